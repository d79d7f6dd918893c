/*
 * Update prompt with a version title and scrollable notes, whose button opens a link through
 * ACTION_VIEW. The setters return the dialog for chaining, except setLink, which must run before
 * the user taps update. isForce decides whether the user can leave the prompt without updating.
 */
package com.elnorio.jiamixiangceguanjia.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.method.ScrollingMovementMethod;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elnorio.jiamixiangceguanjia.R;

public class UpdateDialog extends Dialog {

    private TextView mTvVersion, mTvContent, mBtnUpdate;
    private ImageView mImgCancel;
    private String mLinkUrl;

    public UpdateDialog(Context context) {
        super(context, R.style.style_common_dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_update, null);
        setContentView(view);
        mTvVersion = view.findViewById(R.id.tv_version);
        mTvContent = view.findViewById(R.id.tv_content);
        mBtnUpdate = view.findViewById(R.id.btn_update);
        mImgCancel = view.findViewById(R.id.img_cancel);
        // Lets notes longer than the view scroll inside it.
        mTvContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        mBtnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mLinkUrl is read at tap time, so the latest setLink call wins. The dialog stays
                // open after the activity starts.
                Uri uri = Uri.parse(mLinkUrl);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                context.startActivity(intent);
            }
        });
    }


    public UpdateDialog setVersion(String version) {
        mTvVersion.setText(version + "版本升级");
        return this;
    }

    public UpdateDialog setContent(String content) {
        mTvContent.setText(content);
        return this;
    }

    /**
     * When forced, the close icon is hidden and outside touches are ignored, and with Back also
     * swallowed the update button is the user's only option. When not forced, the icon dismisses
     * the dialog and outside touches close it.
     */
    public UpdateDialog isForce(boolean isForce) {
        if (isForce) {
            mImgCancel.setVisibility(View.GONE);
        } else {
            mImgCancel.setVisibility(View.VISIBLE);
            mImgCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
        setCanceledOnTouchOutside(!isForce);
        return this;
    }

    public void setLink(String link) {
        mLinkUrl = link;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
