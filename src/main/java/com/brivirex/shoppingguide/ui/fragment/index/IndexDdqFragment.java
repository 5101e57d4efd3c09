/*
 * Shows the rush-hour deals screen. initRootView inflates the layout and caches the
 * floating-button views in static fields, then initView sets the title, inflates the custom tab
 * strip into the tab container and asks the presenter to build the tab data. The presenter reaches
 * the pager, tab background, loading layout and host activity back through the IndexDdqListener
 * getters. initPresenter must therefore have run before initView, or initTabData is called on
 * null.
 */
package com.brivirex.shoppingguide.ui.fragment.index;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brivirex.shoppingguide.presenter.fpresenter.IndexDdqPresenter;
import com.brivirex.shoppingguide.presenter.fpresenter.contract.IIndexDdqPresenter;
import com.brivirex.shoppingguide.ui.fragment.base.BaseFragment;
import com.brivirex.shoppingguide.ui.fragment.view.IndexDdqListener;
import com.brivirex.shoppingguide.ui.widget.HackyViewPager;
import com.brivirex.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.brivirex.shoppingguide.ui.widget.tablayout.TabItem;
import com.yuandianvip.R;

import java.util.ArrayList;
import java.util.List;

public class IndexDdqFragment extends BaseFragment implements IndexDdqListener {

    /**
     * Static, so getTabLayout returns the tab strip of whichever instance ran initView last, and
     * null before any instance has.
     */
    static CustomTabLayout tabLayout;
    public static List<TabItem> tabItems = new ArrayList<>();
    @Bind(R.id.viewpager)
    HackyViewPager viewpager;
    @Bind(R.id.tab)
    FrameLayout tab;
    @Bind(R.id.relative_tab_bac)
    RelativeLayout relativeTabBac;
    @Bind(R.id.tv_title_rush_buy)
    TextView tvTitleRushBuy;

    private IIndexDdqPresenter presenter;

    private String title = "Title";
    private static TextView textFloatNumCurrent;
    private static TextView textFloatNumTotal;
    private static LinearLayout linearFloatNum;
    private static LinearLayout linearFloatToTop;
    private static RelativeLayout relativeFloatBtn;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;

    public static CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    /**
     * 返回键时返回 false
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        // Only KEYCODE_BACK yields false; every other key code, such as a volume key, yields true.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return true;
    }

    public static IndexDdqFragment newInstance(String tag) {
        // The tag goes into the arguments Bundle so it is still there when the system recreates
        // the fragment through its no-argument constructor.
        Bundle bundle = new Bundle();
        bundle.putString("tag", tag);
        IndexDdqFragment fragment = new IndexDdqFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void lazyLoad() {
    }

    @Override
    protected void initRootView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_index_ddq, container, false);
        // The float views are looked up directly in rootView and stored statically, so they always
        // refer to the most recently inflated layout.
        textFloatNumCurrent = (TextView) rootView.findViewById(R.id.tv_float_btn_num_current);
        textFloatNumTotal = (TextView) rootView.findViewById(R.id.tv_float_btn_num_total);
        linearFloatNum = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_num);
        linearFloatToTop = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_to_top);
        relativeFloatBtn = (RelativeLayout) rootView.findViewById(R.id.relative_float_btn);
    }

    @Override
    protected void initView() {
        title = "整点限时抢-咚咚抢";
        tvTitleRushBuy.setText(title);
        // The tab strip layout is inflated into the tab FrameLayout. The CustomTabLayout must then
        // be found inside tab, since it is not part of the fragment's own layout.
        tab.addView(LayoutInflater.from(getContext()).inflate(R.layout
                .layout_indicator_custom_tab_rush_hour, tab, false));
        tabLayout = (CustomTabLayout) tab.findViewById(R.id.custom_smart_text_tab_rush_hour);
        // Called after tabLayout is assigned, so the presenter can already reach the strip through
        // getTabLayout.
        presenter.initTabData();
    }

    @Override
    public void initPresenter() {
        presenter = new IndexDdqPresenter(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields so the listener getters return null once the view is gone. The
        // static float views and tabLayout are not cleared here.
        ButterKnife.unbind(this);
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewpager;
    }

    @Override
    public Activity getHostActivity() {
        return mActivity;
    }

    @Override
    public RelativeLayout getTabBackground() {
        return relativeTabBac;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public BaseFragment getBaseFragment() {
        return this;
    }

}
