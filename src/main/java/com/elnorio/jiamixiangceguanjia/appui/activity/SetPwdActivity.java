/*
 * Runs a four-digit PIN flow on a three-column keypad grid. setData reads the stored "pwd" from
 * SPUtils and either asks for the current PIN first or goes straight to a new one. onItemClick
 * routes each tap to the old, new or confirm buffer according to mIsReset and mIsConfirm. When a
 * buffer reaches four digits, input is locked and message 0, 1 or 2 is posted to mHandler after
 * 300 ms. The handler then verifies the old PIN, moves to confirmation, or compares and saves the
 * new PIN, while the four indicators in mLlDomain mirror the active buffer's length.
 */
package com.elnorio.jiamixiangceguanjia.appui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.elnorio.jiamixiangceguanjia.R;
import com.elnorio.jiamixiangceguanjia.appui.adapter.PwdAdapter;
import com.elnorio.jiamixiangceguanjia.base.BaseActivity;
import com.elnorio.jiamixiangceguanjia.manager.AppManager;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class SetPwdActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.domain_1)
    View mDomain1;
    @BindView(R.id.domain_2)
    View mDomain2;
    @BindView(R.id.domain_3)
    View mDomain3;
    @BindView(R.id.domain_4)
    View mDomain4;
    @BindView(R.id.tv_status)
    TextView mTvStatus;
    @BindView(R.id.ll_domain)
    LinearLayout mLlDomain;
    @BindView(R.id.rv)
    RecyclerView mRv;

    private List<Integer> mData = new ArrayList<>();
    private PwdAdapter mAdapter;
    /**
     * True while the current PIN must be checked first; setData clears it when nothing is stored,
     * and message 0 clears it after a match.
     */
    private boolean mIsReset = true;
    /**
     * Set once the new PIN has four digits and never cleared, so a confirmation mismatch repeats
     * only the confirmation entry.
     */
    private boolean mIsConfirm = false;
    /**
     * False from the fourth digit until mHandler handles the posted message, so taps during the
     * 300 ms pause are ignored; after a successful save it stays false.
     */
    private boolean mCanEdit = true;
    private StringBuffer mSbOldPwd = new StringBuffer();
    private StringBuffer mSbNewPwd = new StringBuffer();
    private StringBuffer mSbConfirmPwd = new StringBuffer();
    /**
     * Defaults to true when the key is absent. While true, the back button is hidden and
     * onBackPressed does nothing, so the first PIN cannot be skipped.
     */
    private boolean mIsFirstSetNormalPwd = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_pwd);
    }

    @Override
    protected void setData() {
        setTitle("设置密码");
        mIsFirstSetNormalPwd = SPUtils.getInstance().getBoolean("is_first_set_normal_pwd", true);
        if (mIsFirstSetNormalPwd) {
            mImgBack.setVisibility(View.INVISIBLE);
        }

        hideLine();
        // isEmpty covers both a missing and a blank stored value; either one starts with a new PIN
        // instead of verification.
        if (TextUtils.isEmpty(SPUtils.getInstance().getString("pwd"))) {
            mIsReset = false;
            mTvStatus.setText("请输入新密码");
        } else {
            mIsReset = true;
            mTvStatus.setText("请输入当前密码");
        }

        // keypad: 1-9, blank (-1), 0, delete (-2)
        for (int i = 1; i <= 9; i++) {
            // Positions 0 to 8 hold 1 to 9, position 9 the blank cell, 10 the digit 0 and 11
            // delete; onItemClick relies on these positions, not on the stored values.
            mData.add(i);
        }
        mData.add(-1);
        mData.add(0);
        mData.add(-2);
        mAdapter = new PwdAdapter(R.layout.item_set_pwd, mData);
        mRv.setAdapter(mAdapter);
        mRv.setLayoutManager(new GridLayoutManager(this, 3));
    }

    @Override
    protected void setListener() {
        // mAdapter is created in setData, so this must run after it.
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (mIsReset) {
            onItemClick(position, mSbOldPwd, 0);
        } else {
            if (mIsConfirm) {
                onItemClick(position, mSbConfirmPwd, 2);
            } else {
                onItemClick(position, mSbNewPwd, 1);
            }
        }
    }

    /**
     * what selects the message posted on completion: 0 verifies the old PIN, 1 moves to
     * confirmation, 2 compares and saves.
     */
    private void onItemClick(int position, StringBuffer sb, int what) {
        if (!mCanEdit) {
            return;
        }
        // Delete on an empty buffer returns early, leaving the indicators unchanged.
        if (position == 11) {
            if (sb.length() == 0) {
                return;
            }
            sb.deleteCharAt(sb.length() - 1);
        } else if (position != 9) {
            sb.append(mData.get(position) + "");
            // Exactly four, because mCanEdit turns false here and blocks a fifth digit until the
            // handler resets it.
            if (sb.length() == 4) {
                mCanEdit = false;
                if (what == 0) {
                    mHandler.sendEmptyMessageDelayed(0, 300);
                } else if (what == 1) {
                    // Switched now rather than in the handler; the lock keeps later taps from
                    // reaching the confirm buffer before the message runs.
                    mIsConfirm = true;
                    mHandler.sendEmptyMessageDelayed(1, 300);
                } else {
                    mHandler.sendEmptyMessageDelayed(2, 300);
                }
            }
        }
        // Selects the first sb.length() indicators: with two digits, children 0 and 1 are selected
        // and 2 and 3 cleared; after the fourth digit all four stay lit during the pause.
        for (int i = 0; i < mLlDomain.getChildCount(); i++) {
            View domainView = mLlDomain.getChildAt(i);
            if (i <= sb.length() - 1) {
                domainView.setSelected(true);
            } else {
                domainView.setSelected(false);
            }
        }
    }

    /**
     * Created with the current thread's looper during activity construction, so messages are
     * handled on the main thread, where the views can be touched.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // On a match the old buffer is left as is, since mIsReset becoming false means
                    // it is not read again.
                    if (mSbOldPwd.toString().equals(SPUtils.getInstance().getString("pwd"))) {
                        for (int i = 0; i < mLlDomain.getChildCount(); i++) {
                            View domainView = mLlDomain.getChildAt(i);
                            domainView.setSelected(false);
                        }
                        mIsReset = false;
                        mTvStatus.setText("请输入新密码");
                    } else {
                        for (int i = 0; i < mLlDomain.getChildCount(); i++) {
                            View domainView = mLlDomain.getChildAt(i);
                            domainView.setSelected(false);
                        }
                        // A wrong PIN empties the buffer, so the next four taps are a fresh
                        // attempt.
                        mSbOldPwd.delete(0, mSbOldPwd.length());
                        Toast.makeText(SetPwdActivity.this, "密码输入错误", Toast.LENGTH_SHORT).show();
                    }
                    mCanEdit = true;
                    break;
                case 1:
                    for (int i = 0; i < mLlDomain.getChildCount(); i++) {
                        View domainView = mLlDomain.getChildAt(i);
                        domainView.setSelected(false);
                    }
                    mTvStatus.setText("请再一次输入密码");
                    mCanEdit = true;
                    break;
                case 2:
                    String newPwd = mSbNewPwd.toString();
                    String confirmPwd = mSbConfirmPwd.toString();
                    if (newPwd.equals(confirmPwd)) {
                        SPUtils.getInstance().put("pwd", confirmPwd);
                        SPUtils.getInstance().put("is_first_set_normal_pwd", false);
                        AppManager.getAppManager().finishActivity(DeblockActivity.class);
                        Toast.makeText(SetPwdActivity.this, "设置成功", Toast.LENGTH_SHORT).show();
                        // The success flag defaults to true, so only the first successful save
                        // opens ForgetNormalPwdActivity after 500 ms, passing whether this was the
                        // initial setup. The flag is written false just below, so later saves
                        // close this screen.
                        if (SPUtils.getInstance().getBoolean("is_first_set_success_normal_pwd", true)) {
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("is_first_set_normal_pwd", mIsFirstSetNormalPwd);
                            openActivityWithDelayed(500, ForgetNormalPwdActivity.class, bundle);
                        } else {
                            closeSelf();
                        }
                        SPUtils.getInstance().put("is_first_set_success_normal_pwd", false);
                    } else {
                        for (int i = 0; i < mLlDomain.getChildCount(); i++) {
                            View domainView = mLlDomain.getChildAt(i);
                            domainView.setSelected(false);
                        }
                        // Only the confirmation is cleared; the new PIN is kept and the flow stays
                        // in the confirm stage.
                        mSbConfirmPwd.delete(0, mSbConfirmPwd.length());
                        Toast.makeText(SetPwdActivity.this, "2次密码输入不一致", Toast.LENGTH_SHORT).show();
                        mCanEdit = true;
                    }
                    break;
            }
        }
    };

    @Override
    public void onBackPressed() {
        if (!mIsFirstSetNormalPwd) {
            super.onBackPressed();
        }
    }
}
