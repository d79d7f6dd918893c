/*
 * Feeds a ViewPager from a list of fragments: the page count is the list's size, and each position
 * returns the list item at that index.
 */
package com.elnorio.jiamixiangceguanjia.appui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * ViewPager的页面，每页一个给定的Fragment
 */
public class VpAdapter extends FragmentPagerAdapter {

    /**
     * Holds the caller's list as given, without copying it.
     */
    private List<Fragment> mFragmentList;

    public VpAdapter(FragmentManager fm, List<Fragment> fragmentList) {
        super(fm);
        mFragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }
}
