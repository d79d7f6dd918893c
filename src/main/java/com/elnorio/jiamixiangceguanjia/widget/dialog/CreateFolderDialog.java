/*
 * Builds a full-width dialog anchored to the bottom of the screen with three choices, each
 * forwarding to one ICreateFolderListener method and then closing the dialog. The listener is
 * stored at construction and shared by all three click handlers, and show() and dismiss() forward
 * to the wrapped Dialog. Closing by back or by an outside tap calls no listener method.
 */
package com.elnorio.jiamixiangceguanjia.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.elnorio.jiamixiangceguanjia.R;
import com.elnorio.jiamixiangceguanjia.ilistener.ICreateFolderListener;

public class CreateFolderDialog {
    private Dialog mDialog;
    private ICreateFolderListener mListener;

    public CreateFolderDialog(Context context, ICreateFolderListener listener) {
        mListener = listener;
        mDialog = new Dialog(context, R.style.style_anim_bottom);
        View view = View.inflate(context, R.layout.dialog_create_folder, null);
        mDialog.setContentView(view);
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(true);
        // The window attributes are changed after setContentView so the sheet fills the screen
        // width, sizes its height to its content and sits at the bottom edge.
        Window window = mDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setGravity(Gravity.BOTTOM);
        window.setAttributes(params);
        LinearLayout ll_new_folder = view.findViewById(R.id.ll_new_folder);
        LinearLayout ll_import = view.findViewById(R.id.ll_import);
        LinearLayout ll_camera = view.findViewById(R.id.ll_camera);

        ll_new_folder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each handler calls its listener method first and dismisses afterwards, so the
                // listener runs before the dialog is gone.
                mListener.createFolder();
                mDialog.dismiss();
            }
        });
        ll_import.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mListener.importFile();
                mDialog.dismiss();
            }
        });

        ll_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mListener.makeCamera();
                mDialog.dismiss();
            }
        });
    }

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }
}
