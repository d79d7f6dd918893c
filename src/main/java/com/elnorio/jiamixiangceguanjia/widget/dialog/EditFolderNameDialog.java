/*
 * Shows a titled dialog with one text field for a folder name; save passes non-empty text to
 * IEditFolderNameListener.save and leaves the dialog open, while the close icon or an outside tap
 * dismisses it. setName and clear let the caller prefill or reset the field between showings,
 * since the same EditText is kept in mEtName.
 */
package com.elnorio.jiamixiangceguanjia.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.elnorio.jiamixiangceguanjia.R;
import com.elnorio.jiamixiangceguanjia.ilistener.IEditFolderNameListener;

public class EditFolderNameDialog extends Dialog {
    private EditText mEtName;
    private Context mContext;
    private IEditFolderNameListener mListener;

    public EditFolderNameDialog(final Context context, IEditFolderNameListener listener, String title) {
        super(context, R.style.style_common_dialog);
        mContext = context;
        mListener = listener;
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_edit_folder_name, null);
        setContentView(root);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        mEtName = root.findViewById(R.id.et_name);
        TextView tvSave = root.findViewById(R.id.tv_save);
        TextView tvTitle = root.findViewById(R.id.tv_title);
        tvTitle.setText(title);
        ImageView imgCancel = root.findViewById(R.id.img_cancel);
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only an empty field is rejected; the text is not trimmed, so a name made of
                // spaces, for example "  ", passes through to save.
                if (TextUtils.isEmpty(mEtName.getText().toString())) {
                    Toast.makeText(context, "相册名称不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    // No dismiss follows, so the dialog stays open after save.
                    mListener.save(mEtName.getText().toString());
                }
            }
        });
        imgCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }


    public void setName(String name) {
        mEtName.setText(name);
    }

    public void clear() {
        mEtName.setText("");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed, so it does not close this dialog even though setCancelable(true) lets
        // an outside tap do so.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            return true;
        }


        return super.onKeyDown(keyCode, event);
    }
}
