/*
 * Lets the user disguise the app either by switching its launcher icon to one of the logos from
 * DataServer or by turning on a calculator mode protected by a stored password. An icon change
 * enables the component whose name matches the chosen logo under the app package and disables
 * every other logo's component, then saves the logo name, its resource id and the disguise flag in
 * SharedPreferences. Choosing any logo but the first needs a logged-in account whose vip type is
 * neither empty nor NORMAL; otherwise the VIP screen opens. onResume picks the visible panel from
 * the vip type, the change_logo extra and the stored flag, and leaving posts a set_logo event only
 * when the stored flag differs from its value at setup.
 */
package com.elnorio.jiamixiangceguanjia.appui.activity;

import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.elnorio.jiamixiangceguanjia.R;
import com.elnorio.jiamixiangceguanjia.appui.adapter.LogoAdapter;
import com.elnorio.jiamixiangceguanjia.base.BaseActivity;
import com.elnorio.jiamixiangceguanjia.base.BaseApplication;
import com.elnorio.jiamixiangceguanjia.constants.DataServer;
import com.elnorio.jiamixiangceguanjia.model.entity.LogoInfoBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.roundview.RoundFrameLayout;
import com.flyco.roundview.RoundLinearLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OfflineActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {


    @BindView(R.id.ll_genghuantubiao)
    LinearLayout mLlGenghuantubiao;
    @BindView(R.id.ll_jisuanqi)
    LinearLayout mLlJisuanqi;
    @BindView(R.id.tv_wenxintishi)
    TextView mTvWenxintishi;
    @BindView(R.id.ll_pwd)
    RoundLinearLayout mLlPwd;
    @BindView(R.id.tv_pwd)
    TextView mTvPwd;
    @BindView(R.id.ll_set_pwd)
    RoundLinearLayout mLlSetPwd;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.fl_rv)
    RoundFrameLayout mFlRv;
    @BindView(R.id.img_jisuanqi)
    ImageView mImgJisuanqi;
    @BindView(R.id.v_jisuanqi)
    View mVJisuanqi;

    private LogoAdapter mAdapter;
    private List<LogoInfoBean> mData = new ArrayList<>();
    /**
     * Read from the change_logo extra on each onResume; when true, a VIP user sees the logo grid
     * even with calculator mode on.
     */
    private boolean mChangeLogo = false;//true为更换logo，false为隐身模式
    /**
     * Snapshot of the stored disguise flag taken in setData; compared on exit to decide whether to
     * post set_logo.
     */
    private boolean mIsYinshenmoshi = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline);
        ButterKnife.bind(this);
    }

    @Override
    protected void setListener() {
        mImgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Listeners of set_logo are told only when this visit changed the stored flag.
                if (SPUtils.getInstance().getBoolean("yinshenmoshi", false) != mIsYinshenmoshi) {
                    EventBus.getDefault().post("set_logo");

                }
                closeSelf();
            }
        });
        mAdapter.setOnItemClickListener(this);
    }


    @Override
    protected void setData() {
        setTitle("隐身模式");
        hideLine();
        mIsYinshenmoshi = SPUtils.getInstance().getBoolean("yinshenmoshi", false);
        mData.clear();
        List<LogoInfoBean> logoInfoBeans = DataServer.getLogoInfoBeans();
        mData.addAll(logoInfoBeans);

        // Only entries whose name equals the stored logo are marked selected; with nothing saved,
        // the default icon_1 is matched.
        String logo = SPUtils.getInstance().getString("logo", "icon_1");
        for (int i = 0; i < mData.size(); i++) {
            if (TextUtils.equals(logo, mData.get(i).getName())) {
                mData.get(i).setSelected(true);
            } else {
                mData.get(i).setSelected(false);
            }
        }

        mAdapter = new LogoAdapter(R.layout.item_logo, mData);

        mRv.setAdapter(mAdapter);
        // Five columns: for example, a list of 12 logos fills two full rows and two cells of a
        // third.
        mRv.setLayoutManager(new GridLayoutManager(this, 5));
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Example: a logged-in user with vip type NORMAL tapping position 3 lands on
        // OpenVipActivity, while a user with any other non-empty type gets logo 3 applied at once.
        if (position == 0) {
            setLogo(position);
        } else {
            //需要升级会员才可以使用
            if (BaseApplication.mInstance.mIsLogin) {
                if (TextUtils.isEmpty(BaseApplication.mInstance.mAccountInfo.mVipType)) {
                    //去开通会员
                    openActivity(OpenVipActivity.class);
                } else {
                    if (!TextUtils.equals(BaseApplication.mInstance.mAccountInfo.mVipType, "NORMAL")) {
                        setLogo(position);
                    } else {
                        openActivity(OpenVipActivity.class);
                    }
                }
            } else {
                //去开通会员
                openActivity(OpenVipActivity.class);
            }
        }
    }

    /**
     * Marks only the chosen entry selected and refreshes the grid. Then, for every logo, it
     * enables the component whose name equals the chosen one and disables the rest. Saving
     * yinshenmoshi as false turns calculator mode off whenever a plain logo is picked, and the
     * screen then closes.
     */
    private void setLogo(int position) {
        for (int j = 0; j < mData.size(); j++) {
            mData.get(j).setSelected(false);
        }
        mData.get(position).setSelected(true);
        mAdapter.setNewData(mData);

        for (int j = 0; j < mData.size(); j++) {
            enableComponent(mData.get(j).getName(), mData.get(j).getName().equals(mData.get(position).getName()));
        }
        SPUtils.getInstance().put("logo", mData.get(position).getName());
        SPUtils.getInstance().put("logo_res", mData.get(position).getResId());
        SPUtils.getInstance().put("yinshenmoshi", false);
        Toast.makeText(OfflineActivity.this, "设置成功", Toast.LENGTH_SHORT).show();
        closeSelf();
    }

    /**
     * Builds the component name by joining the package name and the logo name with a dot, then
     * sets it enabled or disabled. It returns early when the component already has the wanted
     * state, so unchanged entries cause no write. A component never changed reports the default
     * state, which equals neither value, so its first call always writes. DONT_KILL_APP keeps the
     * process running through the switch, and exceptions from the change itself are printed and
     * swallowed.
     */
    public static void enableComponent(String className, boolean enabled) {
        ComponentName componentName = new ComponentName(BaseApplication.mInstance, BaseApplication.mInstance.getPackageName() + "." + className);
        int state = enabled ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED : PackageManager.COMPONENT_ENABLED_STATE_DISABLED;
        if (BaseApplication.mInstance.getPackageManager().getComponentEnabledSetting(componentName) == state) {
            return;
        }

        try {
            BaseApplication.mInstance.getPackageManager().setComponentEnabledSetting(componentName, state, PackageManager.DONT_KILL_APP);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read here rather than in setData, so it is refreshed on every resume.
        mChangeLogo = getIntent().getBooleanExtra("change_logo", false);
        String pwd = SPUtils.getInstance().getString("jisuanqi_pwd", "");
        // Shows the stored calculator password as plain text; it is empty when none is set.
        mTvPwd.setText(pwd);
        // An empty or NORMAL vip type counts as non-VIP: the logo grid shows, the calculator image
        // shows its closed state and the v_jisuanqi overlay becomes visible, and a click on that
        // overlay opens the VIP screen.
        if (TextUtils.isEmpty(BaseApplication.mInstance.mAccountInfo.mVipType) || TextUtils.equals(BaseApplication.mInstance.mAccountInfo.mVipType, "NORMAL")) {
            //非会员显示的界面
            mLlGenghuantubiao.setSelected(true);
            mLlJisuanqi.setSelected(false);
            mTvWenxintishi.setText("1.成功开启后，变身其他logo,让其他人找不到你的App\n2.设置成功后，需要耐心等待3-10秒,即可生效");
            mLlPwd.setVisibility(View.GONE);
            mFlRv.setVisibility(View.VISIBLE);
            mImgJisuanqi.setImageResource(R.mipmap.ic_jisuanqi_close);
            mVJisuanqi.setVisibility(View.VISIBLE);
        } else {
            mImgJisuanqi.setImageResource(R.mipmap.bg_jisuanqi);
            mVJisuanqi.setVisibility(View.GONE);
            // For VIP users the change_logo extra forces the logo panel; otherwise the stored flag
            // chooses between the calculator panel with its password row and the logo panel.
            if (mChangeLogo) {
                mLlGenghuantubiao.setSelected(true);
                mLlJisuanqi.setSelected(false);
                mTvWenxintishi.setText("1.成功开启后，变身其他logo,让其他人找不到你的App\n2.设置成功后，需要耐心等待3-10秒,即可生效");
                mLlPwd.setVisibility(View.GONE);
                mFlRv.setVisibility(View.VISIBLE);
            } else {
                if (SPUtils.getInstance().getBoolean("yinshenmoshi")) {
                    mLlJisuanqi.setSelected(true);
                    mLlGenghuantubiao.setSelected(false);
                    mTvWenxintishi.setText("1.成功开启后，变身为“计算器”,视频/图片将会彻底隐身\n2.设置成功后，需要耐心等待3-10秒,即可生效");
                    mLlPwd.setVisibility(View.VISIBLE);
                    mFlRv.setVisibility(View.GONE);
                } else {
                    mLlGenghuantubiao.setSelected(true);
                    mLlJisuanqi.setSelected(false);
                    mTvWenxintishi.setText("1.成功开启后，变身其他logo,让其他人找不到你的App\n2.设置成功后，需要耐心等待3-10秒,即可生效");
                    mLlPwd.setVisibility(View.GONE);
                    mFlRv.setVisibility(View.VISIBLE);
                }
            }
        }
        // Redraws the grid after the panel has been chosen.
        mAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.ll_genghuantubiao, R.id.ll_jisuanqi, R.id.ll_set_pwd, R.id.v_jisuanqi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Only switches the visible panel; nothing is stored until a logo is tapped.
            case R.id.ll_genghuantubiao:
                mLlGenghuantubiao.setSelected(true);
                mLlJisuanqi.setSelected(false);
                mTvWenxintishi.setText("1.成功开启后，变身其他logo,让其他人找不到你的App\n2.设置成功后，需要耐心等待3-10秒,即可生效");
                mLlPwd.setVisibility(View.GONE);
                mFlRv.setVisibility(View.VISIBLE);

                break;

            case R.id.ll_set_pwd:
                openActivity(SetCalculatePwdActivity.class);
                break;
            case R.id.v_jisuanqi:
                //显示开通会员页面
                openActivity(OpenVipActivity.class);
                break;
            case R.id.ll_jisuanqi:
                //先判断有没有设置密码，如果有，就直接变身计算器，没有，就跳转到设置密码的界面
                SPUtils.getInstance().put("yinshenmoshi", true);
                String pwd = SPUtils.getInstance().getString("jisuanqi_pwd", "");
                if (TextUtils.isEmpty(pwd)) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("jump_use_pwd", true);
                    openActivity(SetCalculatePwdActivity.class, bundle);

                } else {

                    int meRes = SPUtils.getInstance().getInt("logo_res", R.mipmap.ic_logo_1);//拿到当前的logo
                    if (meRes == R.mipmap.ic_logo_15) {//如果当前的logo就是计算器，那么直接打开计算器即可，不需要该改变其他的组件使能
                        openActivityAndCloseThis(UseCalculatePwdActivity.class);
                        return;
                    }

                    // Enables only the icon_15 component among all logos and disables the others,
                    // the same switch setLogo performs, and then records icon_15 and its resource
                    // id as the current logo.
                    List<LogoInfoBean> logoInfoBeans = DataServer.getLogoInfoBeans();
                    for (int i = 0; i < logoInfoBeans.size(); i++) {
                        enableComponent(logoInfoBeans.get(i).getName(), logoInfoBeans.get(i).getName().equals("icon_15"));
                    }
                    //存取起来，表示开启隐身模式,并且，存取了计算器的logo
                    SPUtils.getInstance().put("logo", "icon_15");
                    SPUtils.getInstance().put("logo_res", R.mipmap.ic_logo_15);
                }
                // Reached after either branch, so the calculator panel shows whether or not a
                // password exists yet.
                mLlJisuanqi.setSelected(true);
                mLlGenghuantubiao.setSelected(false);
                mTvWenxintishi.setText("1.成功开启后，变身为“计算器”,视频/图片将会彻底隐身\n2.设置成功后，需要耐心等待3-10秒,即可生效");
                mLlPwd.setVisibility(View.VISIBLE);
                mFlRv.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Runs the superclass handling first, then posts set_logo under the same changed-flag rule
        // as the back arrow.
        super.onBackPressed();
        if (SPUtils.getInstance().getBoolean("yinshenmoshi", false) != mIsYinshenmoshi) {
            EventBus.getDefault().post("set_logo");

        }
    }
}
