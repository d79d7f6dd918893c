/*
 * Shows the address a computer's browser should open, inserted into the second instruction line,
 * with a cancel button that closes the dialog.
 */
package com.elnorio.jiamixiangceguanjia.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.elnorio.jiamixiangceguanjia.R;

public class WifiDialog extends Dialog {
    private TextView tvContent;
    private String ipstr;
    public WifiDialog(Context context,String ipstr) {
        super(context, R.style.style_common_dialog);
        this.ipstr = ipstr;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views are built in onCreate, which runs on the first show, so tvContent stays null
        // until then. ipstr is fixed by the constructor and cannot be changed afterwards.
        setContentView(R.layout.dialog_wifi);
        tvContent = findViewById(R.id.tv_content);
        tvContent.setText("2.打开电脑，在浏览器>搜索栏输入 "+ipstr+" 即可");

        findViewById(R.id.tv_quxiao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
