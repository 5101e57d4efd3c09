/*
 * Shows the 9.9 deals page as a ViewPager of two NineNineListFragment pages, driven by a custom
 * tab strip. initRootView inflates the layout and publishes the floating-button views through
 * static getters. onCreateView binds the annotated fields, and initView builds the pages, adapter
 * and tab items. Visibility and lifecycle callbacks log statistics tags, keep the static
 * tabVisible flag current and notify the list fragments when the tab is shown.
 */
package com.brivirex.shoppingguide.ui.fragment.index;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brivirex.shoppingguide.adapter.BaseChildFragmentAdapter;
import com.brivirex.shoppingguide.ui.fragment.NineNineListFragment;
import com.brivirex.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.brivirex.shoppingguide.ui.fragment.base.BaseFragment;
import com.brivirex.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.brivirex.shoppingguide.ui.widget.tablayout.TabItem;
import com.brivirex.shoppingguide.util.log.StatLogger;
import com.yuandianvip.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class IndexNineNineFragment extends BaseFragment implements View.OnClickListener {


    /**
     * Set to true in onVisible, and reset to false in onInvisible only once the fragment is
     * started.
     */
    public static boolean tabVisible = false;
    @Bind(R.id.tab)
    FrameLayout tab;
    @Bind(R.id.view_cut_line)
    View viewCutLine;
    @Bind(R.id.linear_tab)
    LinearLayout linearTab;
    @Bind(R.id.viewpager)
    ViewPager viewpager;
    private CustomTabLayout tabLayout;
    private BaseChildFragmentAdapter adapter;
    private String[] tabNames;
    private List<TabItem> tabItems = new ArrayList<>();
    private List<BaseChildFragment> childFragments = new ArrayList<>();
    private static TextView textFloatNumCurrent;
    private static TextView textFloatNumTotal;
    private static LinearLayout linearFloatNum;
    private static LinearLayout linearFloatToTop;
    private static RelativeLayout relativeFloatBtn;

    /**
     * These static getters return views from the most recently inflated root view, and null before
     * initRootView has run.
     */
    public static RelativeLayout getFloatBtnLayout() {
        return relativeFloatBtn;
    }

    public static TextView getTextFloatNumCurrent() {
        return textFloatNumCurrent;
    }

    public static TextView getTextFloatNumTotal() {
        return textFloatNumTotal;
    }

    public static LinearLayout getLinearFloatToTop() {
        return linearFloatToTop;
    }

    public static LinearLayout getLinearFloatNum() {
        return linearFloatNum;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding is done on the view returned by the base class, so the annotated fields are only
        // valid after this call.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void lazyLoad() {
    }

    @Override
    protected void initRootView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_index_nine_nine, container, false);
        textFloatNumCurrent = (TextView) rootView.findViewById(R.id.tv_float_btn_num_current);
        textFloatNumTotal = (TextView) rootView.findViewById(R.id.tv_float_btn_num_total);
        linearFloatNum = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_num);
        linearFloatToTop = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_to_top);
        relativeFloatBtn = (RelativeLayout) rootView.findViewById(R.id.relative_float_btn);
    }

    @Override
    protected void initView() {

        tab.addView(LayoutInflater.from(getContext()).inflate(R.layout.layout_indicator_tab_nine, tab,
                false));
        tabLayout = (CustomTabLayout) tab.findViewById(R.id.custom_smart_text_tab);

        // The array needs at least two entries, since indices 0 and 1 are read directly. Each of
        // those names is passed to its own child fragment.
        tabNames = getResources().getStringArray(R.array.nine_nine_tab_name);
        childFragments.add(NineNineListFragment.newInstance(tabNames[0]));
        childFragments.add(NineNineListFragment.newInstance(tabNames[1]));
        adapter = new BaseChildFragmentAdapter(getChildFragmentManager(), mActivity);
        List<String> names = Arrays.asList(tabNames);
        adapter.setData(names, childFragments);
        viewpager.setAdapter(adapter);
        // One TabItem is built per name, in the same order as the names handed to the adapter.
        for (String name : names) {
            TabItem tabItem = new TabItem();
            tabItem.setTitle(name);
            tabItems.add(tabItem);
        }
        // Called after the adapter is set on the pager, so the tab strip is linked to a populated
        // pager.
        tabLayout.setViewPager(viewpager, tabItems);
        // A limit of 2 keeps up to two pages on each side of the current one alive, so with two
        // pages neither list fragment's page is torn down while swiping.
        viewpager.setOffscreenPageLimit(2);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Each lifecycle hook logs its own tag, so onStart, onResume and onPause can be told apart
        // from the START/END visibility tags in the statistics log.
        StatLogger.log("STAT_LOG_TAG-onResume->tab_nine");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatLogger.log("STAT_LOG_TAG-onPause->tab_nine");
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // While isStarted is false, neither the END tag nor the flag reset happens.
        if (isStarted) {
            StatLogger.log("STAT_LOG_TAG-END->tab_nine");
            tabVisible = false;
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        tabVisible = true;
        StatLogger.log("STAT_LOG_TAG-START->tab_nine");
        // Notifies the list fragments through a static call each time the tab is shown, after
        // tabVisible is already true.
        NineNineListFragment.onTabVisible();
    }

    @Override
    public void onStart() {
        super.onStart();
        StatLogger.log("STAT_LOG_TAG-onStart->tab_nine");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View view) {

    }
}
