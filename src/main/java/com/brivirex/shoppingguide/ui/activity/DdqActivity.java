/*
 * Shows two goods lists in a pager with tabs, and exposes the floating button views through static
 * getters so the list pages can attach them. The static fields are filled in onCreate before the
 * adapter and pages are created, and are overwritten each time the activity is created again. Tab
 * titles come from a string array, and the pages are DdqGoodsListFragment instances for indices 0
 * and 1.
 */
package com.brivirex.shoppingguide.ui.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivirex.shoppingguide.adapter.BaseChildFragmentAdapter;
import com.brivirex.shoppingguide.ui.fragment.DdqGoodsListFragment;
import com.brivirex.shoppingguide.ui.widget.HackyViewPager;
import com.brivirex.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.brivirex.shoppingguide.ui.widget.tablayout.TabItem;
import com.yuandianvip.R;

import java.util.Arrays;
import java.util.List;

/**
 * 咚咚抢：正在疯抢与即将开抢两个商品列表，及列表共用的悬浮按钮
 */
public class DdqActivity extends FragmentActivity {

    /**
     * Static so list fragments can reach them without a reference to the activity; they are set
     * only once onCreate has run.
     */
    private static RelativeLayout relativeFloatBtn;
    private static LinearLayout linearFloatBtnNum;
    private static TextView tvFloatBtnNumCurrent;
    private static TextView tvFloatBtnNumTotal;
    private static LinearLayout linearFloatBtnToTop;

    public static RelativeLayout getRelativeFloatBtn() {
        return relativeFloatBtn;
    }

    public static LinearLayout getLinearFloatBtnNum() {
        return linearFloatBtnNum;
    }

    public static TextView getTvFloatBtnNumCurrent() {
        return tvFloatBtnNumCurrent;
    }

    public static TextView getTvFloatBtnNumTotal() {
        return tvFloatBtnNumTotal;
    }

    public static LinearLayout getLinearFloatBtnToTop() {
        return linearFloatBtnToTop;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ddq);
        // Assigned before the pages are built, so the pages find them already set.
        relativeFloatBtn = (RelativeLayout) findViewById(R.id.relative_float_btn);
        linearFloatBtnNum = (LinearLayout) findViewById(R.id.linear_float_btn_num);
        tvFloatBtnNumCurrent = (TextView) findViewById(R.id.tv_float_btn_num_current);
        tvFloatBtnNumTotal = (TextView) findViewById(R.id.tv_float_btn_num_total);
        linearFloatBtnToTop = (LinearLayout) findViewById(R.id.linear_float_btn_to_top);

        HackyViewPager viewPager = (HackyViewPager) findViewById(R.id.ddq_viewpager);
        List<String> titles = Arrays.asList(getResources().getStringArray(R.array.ddq_tab_name));
        BaseChildFragmentAdapter adapter = new BaseChildFragmentAdapter(getSupportFragmentManager(), this);
        // The pager counts pages, not titles, so it always has two pages, and the string array
        // needs at least two entries to title them.
        adapter.setData(titles, Arrays.asList(DdqGoodsListFragment.newInstance(0), DdqGoodsListFragment.newInstance(1)));
        viewPager.setAdapter(adapter);
        ((CustomTabLayout) findViewById(R.id.ddq_tab)).setViewPager(viewPager, TabItem.listOf(titles));
    }
}
