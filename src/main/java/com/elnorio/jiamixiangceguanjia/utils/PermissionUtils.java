/*
 * Checks and requests Android runtime permissions through AndPermission, and reports the result to
 * a PermissionListener with the caller's Context passed back. Both overloads take the same path.
 * Below API 23, or when every permission is already held, onSuccess is called at once. Otherwise a
 * runtime request starts, and its granted and denied callbacks map to onSuccess and onFailed.
 */
package com.elnorio.jiamixiangceguanjia.utils;

import android.content.Context;
import android.os.Build;

import com.yanzhenjie.permission.AndPermission;

public class PermissionUtils {

    //申請完成回掉接口
    public interface PermissionListener{
        /**
         * Called on grant, when the permissions are already held, or below API 23.
         */
        void onSuccess(Context context);
        /**
         * Called only from the denied callback of a runtime request.
         */
        void onFailed(Context context);
    }

    /**
     * 判断是否有权限
     * @param permissions 权限
     */
    public static void applicationPermissions(final Context context, final PermissionUtils.PermissionListener listener, String[]... permissions) {
        // This overload takes permission groups and requests them from M upward; older versions
        // grant them at install, so success is reported directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!AndPermission.hasPermissions(context, permissions)) {
                AndPermission.with(context)
                        .runtime()
                        .permission(permissions)
                        .rationale((context1, data, executor) -> executor.execute())
                        .onGranted(permissions1 -> listener.onSuccess(context))
                        .onDenied(permissions1 -> listener.onFailed(context))
                        .start();
            } else {
                listener.onSuccess(context);
            }
        } else {
            listener.onSuccess(context);
        }
    }

    /**
     * 判断是否有权限
     * @param permissions 权限
     */
    public static void applicationPermissions(final Context context, final PermissionUtils.PermissionListener listener, String... permissions) {
        // LOLLIPOP_MR1 is API 22, so this is the same API 23 cut as the other overload's check
        // against M.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            if (!AndPermission.hasPermissions(context, permissions)) {
                // The rationale lambda calls executor.execute() at once, so the request goes on
                // without showing a rationale.
                AndPermission.with(context)
                        .runtime()
                        .permission(permissions)
                        .rationale((context1, data, executor) -> executor.execute())
                        .onGranted(permissions1 -> listener.onSuccess(context))
                        .onDenied(permissions1 -> listener.onFailed(context))
                        .start();
            } else {
                listener.onSuccess(context);
            }
        }else {
            listener.onSuccess(context);
        }
    }

}
