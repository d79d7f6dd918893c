/*
 * Builds a full-width bottom dialog of actions on one picture: detail, rename, move and an
 * optional set-cover, each calling its IFunctionListener method and then closing. showFace decides
 * at construction whether the set-cover row and its divider appear, and nothing changes it later.
 * setName writes the caption into mTvName, which is bound in the constructor, so it may be called
 * before or after show().
 */
package com.elnorio.jiamixiangceguanjia.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.elnorio.jiamixiangceguanjia.R;
import com.elnorio.jiamixiangceguanjia.ilistener.IFunctionListener;

public class MoreDialog {
    private Dialog mDialog;
    private TextView mTvName;

    public MoreDialog(Context context, IFunctionListener listener, boolean showFace) {
        mDialog = new Dialog(context, R.style.style_anim_bottom2);
        View view = View.inflate(context, R.layout.dialog_more, null);
        mDialog.setContentView(view);
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(true);
        // Window attributes are set after setContentView so the sheet spans the screen width,
        // wraps its content height and sits at the bottom.
        Window window = mDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setGravity(Gravity.BOTTOM);
        window.setAttributes(params);
        mTvName = view.findViewById(R.id.tv_name);
        View line = view.findViewById(R.id.line);
        TextView tvDetail = view.findViewById(R.id.tv_detail);
        TextView tvRename = view.findViewById(R.id.tv_rename);
        TextView tvMove = view.findViewById(R.id.tv_move);
        TextView tvFace = view.findViewById(R.id.tv_face);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        // GONE rather than INVISIBLE removes the row and its line from layout, so the sheet gets
        // shorter when showFace is false.
        if (showFace) {
            line.setVisibility(View.VISIBLE);
            tvFace.setVisibility(View.VISIBLE);
        } else {
            line.setVisibility(View.GONE);
            tvFace.setVisibility(View.GONE);
        }

        tvDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.showInfo();
                // dismiss() here is this class's method, which closes mDialog after the listener
                // has run.
                dismiss();
            }
        });
        tvRename.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.rename();
                dismiss();
            }
        });
        tvMove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.move();
                dismiss();
            }
        });
        tvFace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.setCover();
                dismiss();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    public void setName(String name) {
        // The given name is prefixed with the literal "图片", so setName("3") shows "图片3".
        mTvName.setText("图片" + name);
    }

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }
}
