/*
 * Shows one tab's goods list and reports page-view statistics for it. The list is attached to its
 * presenter lazily, the first time the page is visible after its views exist, and the floating
 * button views are borrowed from IndexNineNineFragment. Statistics start when the page becomes
 * visible while the parent tab is visible, or when the parent calls onTabVisible, and they end
 * when the page goes invisible. isPageStarted pairs each onPageStart with one onPageEnd.
 */
package com.brivirex.shoppingguide.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.brivirex.shoppingguide.presenter.fpresenter.GoodsListPresenter;
import com.brivirex.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.brivirex.shoppingguide.ui.fragment.index.IndexNineNineFragment;
import com.brivirex.shoppingguide.ui.widget.BetterRecyclerView;
import com.brivirex.shoppingguide.util.SpaceItemDecoration;
import com.xckj.stat.sdk.agent.StatAgent;
import com.yuandianvip.R;

/**
 * 9.9 的一个 Tab：该 Tab 名称下的商品列表，及其页面统计
 */
public class NineNineListFragment extends BaseChildFragment implements OnRefreshListener {

    /**
     * 当前可见的 9.9 列表页
     */
    private static NineNineListFragment shownPage;

    /**
     * One presenter per page; after attach it holds this page's key and views.
     */
    private final GoodsListPresenter presenter = new GoodsListPresenter();
    private BetterRecyclerView recyclerGoodsList;
    private SwipeToLoadLayout mSwipeToLoadLayout;
    private boolean isPageStarted;

    public static NineNineListFragment newInstance(String tabName) {
        Bundle bundle = new Bundle();
        bundle.putString("tabName", tabName);
        NineNineListFragment fragment = new NineNineListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 9.9 Tab 再次可见时，子页面收不到通知，由此重新开始当前列表页的统计
     */
    public static void onTabVisible() {
        if (shownPage != null) {
            shownPage.startPageStat();
        }
    }

    private String getTabName() {
        return getArguments().getString("tabName");
    }

    private void startPageStat() {
        // The stat name joins the class name and the tab name, so tab "A" gives
        // NineNineListFragment_A.
        StatAgent.onPageStart("NineNineListFragment_" + getTabName());
        // Marks the start so that onInvisible ends it exactly once.
        isPageStarted = true;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected void initRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_ddq_goods_list, container, false);
        recyclerGoodsList = (BetterRecyclerView) rootView.findViewById(R.id.swipe_target);
        mSwipeToLoadLayout = (SwipeToLoadLayout) rootView.findViewById(R.id.swipeToLoadLayout);
    }

    @Override
    protected void initView() {
        recyclerGoodsList.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(10010, 8));
        mSwipeToLoadLayout.setOnRefreshListener(this);
        // Set here, then the load check runs in case the page was already visible before its views
        // existed.
        isViewCreated = true;
        loadDataIfVisible();
    }

    @Override
    protected void loadDataIfVisible() {
        // attach sets an adapter, so a non-null adapter means this page has already loaded and is
        // not attached twice.
        if (isVisible && isViewCreated && recyclerGoodsList.getAdapter() == null) {
            presenter.attach(mActivity, "nine:" + getTabName(), recyclerGoodsList, mSwipeToLoadLayout,
                    rootView.findViewById(R.id.linear_loading), rootView.findViewById(R.id.linear_error_reload),
                    rootView.findViewById(R.id.relative_empty_base), IndexNineNineFragment.getFloatBtnLayout(),
                    IndexNineNineFragment.getLinearFloatNum(), IndexNineNineFragment.getTextFloatNumCurrent(),
                    IndexNineNineFragment.getTextFloatNumTotal(), IndexNineNineFragment.getLinearFloatToTop());
            // 70004 is a first load, so the loading layout is shown.
            presenter.loadData(70004);
        }
    }

    @Override
    public void onRefresh() {
        // The refresh type skips the loading layout, and the SwipeToLoadLayout spinner shows
        // instead.
        presenter.loadData(GoodsListPresenter.LOAD_REFRESH);
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        shownPage = this;
        // While the parent 9.9 tab is hidden, only shownPage is updated, and onTabVisible starts
        // the statistics later.
        if (IndexNineNineFragment.tabVisible) {
            startPageStat();
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // Ends only a page that was started, so going invisible without a prior start reports
        // nothing.
        if (isPageStarted) {
            StatAgent.onPageEnd();
            isPageStarted = false;
        }
    }
}
