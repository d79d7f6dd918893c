/*
 * Collects feedback text for a topic passed in the "title" extra and posts it through
 * mRequestManager. The submit button stays disabled until the text watcher sees at least four
 * characters. onViewClicked checks the same rules again before addFeedBack builds FeedBackParams,
 * using a type looked up from DataServer.getTypes by that title.
 */
package com.elnorio.jiamixiangceguanjia.appui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elnorio.jiamixiangceguanjia.R;
import com.elnorio.jiamixiangceguanjia.base.BaseActivity;
import com.elnorio.jiamixiangceguanjia.constants.DataServer;
import com.elnorio.jiamixiangceguanjia.ilistener.IRequestListener;
import com.elnorio.jiamixiangceguanjia.model.params.FeedBackParams;

/**
 * 具体反馈信息
 */
public class FeedBackInfoActivity extends BaseActivity {

    @BindView(R.id.ed_content)
    EditText mEdContent;
    @BindView(R.id.btn_submit)
    Button mBtnSubmit;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_second_title)
    TextView mTvSecondTitle;

    /**
     * Topic string from the intent. It is shown as the subtitle and is also the key into
     * DataServer.getTypes when sending.
     */
    private String mTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back_info);
        ButterKnife.bind(this);

    }

    @Override
    protected void setData() {
        mTitle = getIntent().getStringExtra("title");
        setTitle("帮助与反馈");
        mTvSecondTitle.setText(mTitle);
        // Starts disabled because the field is empty when the screen opens.
        mBtnSubmit.setSelected(false);
        mBtnSubmit.setEnabled(false);

    }

    @Override
    protected void setListener() {
        mEdContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: "abc" keeps the button disabled and "abcd" enables it. Deleting back to
                // three characters disables it again, and spaces count as characters.
                if (s.toString().length() >= 4){
                    mBtnSubmit.setSelected(true);
                    mBtnSubmit.setEnabled(true);
                }else {
                    mBtnSubmit.setSelected(false);
                    mBtnSubmit.setEnabled(false);
                }
            }
        });
    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked() {
        String content = mEdContent.getText().toString();

        // Repeats the watcher's rules in the click handler, with a separate message for an empty
        // field.
        if (TextUtils.isEmpty(content)){
            Toast.makeText(this, "不能为空～", Toast.LENGTH_SHORT).show();
            return;
        }
        if (content.length() < 4){
            Toast.makeText(this, "至少输入4个字符～", Toast.LENGTH_SHORT).show();
            return;
        }

        addFeedBack(content);
    }

    /**
     * 发送反馈
     */
    private void addFeedBack(String content) {
        FeedBackParams params = new FeedBackParams(this,content, DataServer.getTypes().get(mTitle));
        // On success a thank-you toast is shown and the screen closes. onRequestExpired calls
        // addFeedBack again with the same captured content, building fresh params each time.
        mRequestManager.doPost(this,"https://api.example/safe-photo/common/addFeedback",params.toBody(),new IRequestListener(){

            @Override
            public void onRequestSuccess(String result) {
                Toast.makeText(FeedBackInfoActivity.this, "感谢您的反馈～", Toast.LENGTH_LONG).show();
                closeSelf();
            }

            @Override
            public void onRequestExpired() {
                addFeedBack(content);
            }
        },true);
    }
}
