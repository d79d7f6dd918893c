/*
 * Base for fragments. After a subclass's view is created it binds the ButterKnife fields and then
 * calls setData and setListener in that order. It also offers helpers that start or finish
 * activities with slide animations.
 */
package com.elnorio.jiamixiangceguanjia.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.elnorio.jiamixiangceguanjia.R;

/**
 * Fragment基类
 * <p/>
 * 子类在onCreateView中返回布局，这里绑定控件后依次调用setData和setListener
 */
public abstract class BaseFragment extends Fragment {
    /** 当前是否被隐藏（子类在onHiddenChanged中更新） */
    public boolean mIsHidden;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding comes first so setData can use the injected views. setData runs before
        // setListener so listeners can attach to objects setData created, such as MineFragment's
        // adapter.
        ButterKnife.bind(this, view);
        setData(view);
        setListener(view);
    }

    public abstract void setData(View view);

    public abstract void setListener(View view);

    /**
     * 跳转页面
     */
    public void openActivity(Class<?> clz) {
        openActivity(clz, null);
    }

    /**
     * 跳转页面
     */
    public void openActivity(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent(getActivity(), clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
        // Forward navigation slides the new page in from the right.
        getActivity().overridePendingTransition(R.anim.slide_in_right_2, R.anim.slide_out_left_2);
    }

    /**
     * 关闭所在的Activity
     */
    public void closeSelf() {
        getActivity().finish();
        // Closing uses the opposite slide, so the page leaves to the right.
        getActivity().overridePendingTransition(R.anim.slide_in_left_2, R.anim.slide_out_right_2);
    }
}
