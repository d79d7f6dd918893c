/*
 * Password settings screen. It reads the "pwd" string from SPUtils and shows the edit label and
 * the close-password entry only when a password exists. Each of its three click targets opens
 * another screen. Closing the password goes through CheckPwdActivity with "close_pwd" set to true,
 * which checks the current password, clears it and finishes this activity on success.
 */
package com.elnorio.jiamixiangceguanjia.appui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.elnorio.jiamixiangceguanjia.R;
import com.elnorio.jiamixiangceguanjia.base.BaseActivity;
import com.flyco.roundview.RoundLinearLayout;

/**
 * 解锁密码
 */
public class DeblockActivity extends BaseActivity {

    @BindView(R.id.tv_edit)
    TextView mTvEdit;
    @BindView(R.id.ll_setting)
    RoundLinearLayout mLlSetting;
    @BindView(R.id.ll_forget_pwd)
    LinearLayout mLlForgetPwd;
    @BindView(R.id.tv_close_pwd)
    TextView mTvClosePwd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deblock);
        ButterKnife.bind(this);
    }

    @Override
    protected void setData() {
        setTitle("解锁密码");
        hideLine();

        String pwd = SPUtils.getInstance().getString("pwd");
        // TextUtils.isEmpty treats both null and "" as no password. Both views are then hidden but
        // keep their layout space.
        if (TextUtils.isEmpty(pwd)){
            mTvEdit.setVisibility(View.INVISIBLE);
            mTvClosePwd.setVisibility(View.INVISIBLE);
        }else {
            mTvEdit.setVisibility(View.VISIBLE);
            mTvClosePwd.setVisibility(View.VISIBLE);
        }
    }


    @OnClick({R.id.ll_setting, R.id.ll_forget_pwd,R.id.tv_close_pwd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_setting:
                openActivity(SetPwdActivity.class);
                break;
            case R.id.ll_forget_pwd:
                openActivity(ForgetNormalPwdActivity.class);
                break;
            // The check screen itself clears the password, so nothing here changes stored data.
            case R.id.tv_close_pwd:
                Bundle bundle = new Bundle();
                bundle.putBoolean("close_pwd",true);
                openActivity(CheckPwdActivity.class,bundle);
                break;
        }
    }

    @Override
    protected void setListener() {

    }
}
