/*
 * Returns the id saved under the UUID_STR key through SPUtils. If that is empty, it returns a new
 * random UUID prefixed "bn_", which this code does not save.
 */
package com.elnorio.jiamixiangceguanjia.utils;

import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;

import java.util.UUID;

public class UUidUtils {

    public static final String UUID_STR = "UUID_STR";

    public static String getOaid() {
        // 获取保存的oaid
        String oaid = SPUtils.getInstance().getString(UUID_STR,"");
        if (TextUtils.isEmpty(oaid)) {
            //如果为空随机生产一个uuid
            oaid = "bn_" + UUID.randomUUID().toString();
        }
        return oaid;
    }

}
