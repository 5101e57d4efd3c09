/*
 * Backs a view pager with two parallel lists, one fragment and one title per index, which callers
 * swap in together through setData.
 */
package com.brivirex.shoppingguide.adapter;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 子页面适配器：一个标题对应一个页面
 */
public class BaseChildFragmentAdapter extends FragmentPagerAdapter {

    private List<String> titles = new ArrayList<>();
    /**
     * Both lists start empty, so the pager sees zero pages until setData runs.
     */
    private List<? extends Fragment> pages = new ArrayList<>();

    public BaseChildFragmentAdapter(FragmentManager fm, Activity activity) {
        super(fm);
    }

    public void setData(List<String> titles, List<? extends Fragment> pages) {
        this.titles = titles;
        this.pages = pages;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return pages.get(position);
    }

    @Override
    public int getCount() {
        // The page count comes from pages alone, so titles must be at least as long or
        // getPageTitle fails for the last indices.
        return pages.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
