/*
 * Shows the account line and a three-column grid of menu entries. The entries depend on whether
 * the logged-in account has a vip type other than NORMAL. refresh rebuilds both when the view is
 * set up, on every resume and on each LoginStatusEvent. A tapped item opens the activity at the
 * same index in the matching class list. The "set_logo" and "set_logo_default" strings switch
 * which launcher component is enabled through OfflineActivity.enableComponent. EventBus
 * registration happens in setData and is undone in onDestroy.
 */
package com.elnorio.jiamixiangceguanjia.appui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.elnorio.jiamixiangceguanjia.R;
import com.elnorio.jiamixiangceguanjia.appui.activity.OfflineActivity;
import com.elnorio.jiamixiangceguanjia.appui.adapter.NormalFuncAdapter;
import com.elnorio.jiamixiangceguanjia.base.BaseActivity;
import com.elnorio.jiamixiangceguanjia.base.BaseApplication;
import com.elnorio.jiamixiangceguanjia.base.BaseFragment;
import com.elnorio.jiamixiangceguanjia.constants.DataServer;
import com.elnorio.jiamixiangceguanjia.model.entity.LogoInfoBean;
import com.elnorio.jiamixiangceguanjia.model.entity.Menu;
import com.elnorio.jiamixiangceguanjia.model.event.LoginStatusEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 我的：账号和功能菜单，也负责隐身模式切换时的桌面图标
 */
public class MineFragment extends BaseFragment {

    private TextView mTvAccount;
    private NormalFuncAdapter mAdapter;
    /**
     * Shared with NormalFuncAdapter; refresh refills it in place.
     */
    private List<Menu> mData = new ArrayList<>();
    /** 会员的菜单没有"高级会员"一项 */
    private boolean mIsVip;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mine, container, false);
    }

    @Override
    public void setData(View view) {
        EventBus.getDefault().register(this);
        mTvAccount = view.findViewById(R.id.tv_account);
        RecyclerView rv = view.findViewById(R.id.rv);
        mAdapter = new NormalFuncAdapter(R.layout.item_normal_func, mData);
        rv.setAdapter(mAdapter);
        rv.setLayoutManager(new GridLayoutManager(getContext(), 3));
        refresh();
    }

    @Override
    public void setListener(View view) {
        mTvAccount.setOnClickListener(v -> {
            // A tap on the account line leads to login only while logged out.
            if (!BaseApplication.mInstance.mIsLogin) {
                ((BaseActivity) getActivity()).gotoLogin();
            }
        });
        // The position indexes into a class list that must line up, entry for entry, with the menu
        // list refresh picked; mIsVip, set by refresh, chooses the same pair.
        mAdapter.setOnItemClickListener((adapter, v, position) ->
                openActivity((mIsVip ? DataServer.getMoreFunClazz2() : DataServer.getMoreFunClazz()).get(position)));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resuming picks up login or membership changes made on other screens.
        refresh();
    }

    private void refresh() {
        if (BaseApplication.mInstance.mIsLogin) {
            mTvAccount.setText(SPUtils.getInstance().getString("phone_num", ""));
        } else {
            mTvAccount.setText("登录/注册");
        }
        String vipType = BaseApplication.mInstance.mAccountInfo.mVipType;
        // The account counts as vip only when logged in and the type is neither empty nor
        // "NORMAL". "VIP" counts, but a leftover "VIP" after logout does not.
        mIsVip = BaseApplication.mInstance.mIsLogin && !TextUtils.isEmpty(vipType) && !TextUtils.equals(vipType, "NORMAL");
        mData.clear();
        mData.addAll(mIsVip ? DataServer.getMoreFun2() : DataServer.getMoreFun());
        mAdapter.setNewData(mData);
    }

    @Subscribe
    public void eventBus(LoginStatusEvent event) {
        refresh();
    }

    @Subscribe
    public void eventBus(String msg) {
        if (msg.equals("set_logo")) {
            // 隐身模式开启时桌面入口变为计算器
            if (SPUtils.getInstance().getBoolean("yinshenmoshi", false)) {
                // "set_logo" changes the icon only while the "yinshenmoshi" preference is on;
                // otherwise the event is ignored.
                setLogo("icon_15", R.mipmap.ic_logo_15);
            }
        } else if (msg.equals("set_logo_default")) {
            setLogo("icon_1", R.mipmap.ic_logo_1);
        }
    }

    /**
     * 只启用name对应的入口，并保存logo
     */
    private void setLogo(String name, int resId) {
        // Every known entry is switched and enabled only when its name matches, so the old icon is
        // turned off as the new one is turned on. A name that is not in the list would leave all
        // of them disabled.
        for (LogoInfoBean bean : DataServer.getLogoInfoBeans()) {
            OfflineActivity.enableComponent(bean.getName(), bean.getName().equals(name));
        }
        // The name and the drawable id are saved only after the components are switched.
        SPUtils.getInstance().put("logo", name);
        SPUtils.getInstance().put("logo_res", resId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
