/*
 * One page of a picture pager. getInstance attaches a PicInfoBean, and once the view exists
 * setData has Glide load that bean's file into the ImageView.
 */
package com.elnorio.jiamixiangceguanjia.appui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.elnorio.jiamixiangceguanjia.R;
import com.elnorio.jiamixiangceguanjia.base.BaseFragment;
import com.elnorio.jiamixiangceguanjia.model.entity.PicInfoBean;

/**
 * 滑动浏览中的一页图片
 */
public class PicInfoFragment extends BaseFragment {

    private PicInfoBean mPicInfoBean;

    public static PicInfoFragment getInstance(PicInfoBean bean) {
        PicInfoFragment picInfoFragment = new PicInfoFragment();
        // The bean lives only in this field, not in the fragment arguments, so it must be set
        // through getInstance before the view is created.
        picInfoFragment.mPicInfoBean = bean;
        return picInfoFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_pic_info, container, false);
    }

    @Override
    public void setData(View view) {
        ImageView img = view.findViewById(R.id.img);
        // Binding Glide to this fragment ties the load to the fragment's lifecycle.
        Glide.with(this).load(mPicInfoBean.getFile()).into(img);
    }

    @Override
    public void setListener(View view) {

    }
}
