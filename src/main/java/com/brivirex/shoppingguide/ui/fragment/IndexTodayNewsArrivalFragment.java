/*
 * Shows the new-arrivals goods as a two-column grid with pull-to-refresh and an error panel, while
 * the list work goes to an IndexTodayNewsArrivalPresenter. Float buttons, header reset and page
 * reload go through static members of IndexTodayNewsFragment, so that class holds state shared
 * with this page. createRootView inflates the layout and onCreateView binds it. initView then sets
 * up the grid, marks the page prepared, runs loadData and only then attaches the refresh listener.
 * loadData and the visibility callbacks update three flags, which the lifecycle callbacks write to
 * StatLogger.
 */
package com.brivirex.shoppingguide.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.brivirex.shoppingguide.presenter.fpresenter.IndexTodayNewsArrivalPresenterImpl;
import com.brivirex.shoppingguide.presenter.fpresenter.contract.IndexTodayNewsArrivalPresenter;
import com.brivirex.shoppingguide.ui.fragment.contract.IndexTodayNewsArrivalView;
import com.brivirex.shoppingguide.ui.fragment.base.BaseFragment;
import com.brivirex.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;
import com.brivirex.shoppingguide.util.SpaceItemDecoration;
import com.brivirex.shoppingguide.util.log.StatLogger;
import com.xckj.stat.sdk.agent.StatAgent;
import com.yuandianvip.R;

/**
 * 首页-时下新货子页面
 */
public class IndexTodayNewsArrivalFragment extends BaseFragment
        implements ViewPager.OnPageChangeListener,
        AdapterView.OnItemClickListener,
        OnRefreshListener,
        IndexTodayNewsArrivalView {

    @Bind(R.id.swipe_target)
    RecyclerView recyclerNewsArrival;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;
    private IndexTodayNewsArrivalPresenter presenter;
    private GridLayoutManager layoutManager;
    private boolean isOtherBuyTimerStarted = false;
    /**
     * True while the page is shown. loadData and onVisible set it and onInvisible clears it. In
     * this class only the StatLogger lines read it.
     */
    private boolean isShowTop = false;
    private boolean isDataRequested = false;

    //返回一个新的此Fragment对象
    public static IndexTodayNewsArrivalFragment newInstance(String tabName, BaseFragment fragment) {
        // The tab name is stored in the arguments under the key "tag".
        Bundle bundle = new Bundle();
        bundle.putString("tag", tabName);
        IndexTodayNewsArrivalFragment newsArrivalFragment = new IndexTodayNewsArrivalFragment();
        newsArrivalFragment.setArguments(bundle);
        return newsArrivalFragment;
    }

    //通知Fragment隐藏
    @Override
    protected void onInvisible() {
        // Logs before the base call and before isShowTop is cleared, so the record shows the state
        // as it was while the page was visible.
        StatLogger.log("page_status--->onInvisible\nisShowTop--" + isShowTop + "\nisOtherBuyTimerStart--" + isOtherBuyTimerStarted);
        super.onInvisible();
        isShowTop = false;
        if (isPageStatStarted) {
            StatAgent.onPageEnd();
        }
    }

    //数据加载
    @Override
    protected void loadData() {
        // Runs only when the page is both visible and prepared, and isPrepared is set in initView
        // after the grid exists.
        if (isVisibleToUser && isPrepared) {
            presenter.setCurrentPosition(1);
            isOtherBuyTimerStarted = true;
            // These flags are set before the adapter check, so they become true on return visits
            // as well as on the first load.
            isDataRequested = true;
            isShowTop = true;
            // Without an adapter this is the first load: the list is built and goods are
            // requested, here without a load-type argument.
            if (recyclerNewsArrival.getAdapter() == null) {
                presenter.initList();
                presenter.loadGoodsList();
            } else {
                // On later visits only the first visible grid item is recorded as the current
                // position, replacing the 1 set above.
                presenter.setCurrentPosition(layoutManager.findFirstVisibleItemPosition());
            }
        }
    }

    @Override
    protected void initView() {
        recyclerNewsArrival.setHasFixedSize(true);
        layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerNewsArrival.setLayoutManager(layoutManager);
        recyclerNewsArrival.addItemDecoration(new SpaceItemDecoration(10001, 8));
        // Marking the page prepared before loadData lets that call pass its guard when the page is
        // already visible.
        isPrepared = true;
        loadData();
        // Attached after the first loadData call.
        mSwipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    public void initPresenter() {
        presenter = new IndexTodayNewsArrivalPresenterImpl(this);
    }

    @Override
    public Activity getHostActivity() {
        return mActivity;
    }

    @Override
    public RecyclerView getRecyclerNewsArrival() {
        return recyclerNewsArrival;
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public RelativeLayout getRelativeFloatBtn() {
        // These getters use static members of IndexTodayNewsFragment, so they share one set of
        // float-button views rather than a per-instance one.
        return IndexTodayNewsFragment.getRelativeFloatBtn();
    }

    @Override
    public LinearLayout getLinearFloatBtnNum() {
        return IndexTodayNewsFragment.getLinearFloatBtnNum();
    }

    @Override
    public TextView getTvFloatBtnNumCurrent() {
        return IndexTodayNewsFragment.getTvFloatBtnNumCurrent();
    }

    @Override
    public TextView getTvFloatBtnNumTotal() {
        return IndexTodayNewsFragment.getTvFloatBtnNumTotal();
    }

    @Override
    public LinearLayout getLinearFloatBtnToTop() {
        return IndexTodayNewsFragment.getLinearFloatBtnToTop();
    }

    @Override
    public View getFloatBtnRoot() {
        return IndexTodayNewsFragment.getFloatBtnRoot();
    }

    @Override
    public LinearLayout getLinearErrorReload() {
        return linearErrorReload;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void resetHeader() {
        // Acts on IndexTodayNewsFragment through a static call, so it resets that class's shared
        // state rather than anything held by this fragment.
        IndexTodayNewsFragment.resetPresenter();
    }

    @Override
    public GridLayoutManager getLayoutManager() {
        return layoutManager;
    }

    @Override
    protected void createRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reads no arguments, so the stored "tag" is not used by this view.
        rootView = inflater.inflate(R.layout.fragment_today_news_arrival, container, false);
    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh first starts IndexTodayNewsFragment's static page load and then
        // reloads this list through the presenter.
        IndexTodayNewsFragment.loadPageData();
        presenter.loadGoodsList();
    }

    //通知Fragment显示给用户
    @Override
    protected void onVisible() {
        super.onVisible();
        StatLogger.log("page_status--->onVisible\nisShowTop--" + isShowTop + "\nisOtherBuyTimerStart--" + isOtherBuyTimerStarted);
        // Set after the log line, so the log shows the value from before the page appeared.
        isShowTop = true;
        // The page name ends in the fixed text "_cid=shangxin", giving
        // "IndexTodayNewsArrivalFragment_cid=shangxin". It is paired with the onPageEnd in
        // onInvisible.
        StatAgent.onPageStart(this.getClass().getSimpleName() + "_cid=shangxin");

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields after the base teardown, because the fragment can outlive
        // its view.
        ButterKnife.unbind(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs the flags only. They are not changed on resume or pause.
        StatLogger.log("page_status--->onResume\nisShowTop--" + isShowTop + "\nisOtherBuyTimerStart--" + isOtherBuyTimerStarted);
    }

    @Override
    public void onPause() {
        super.onPause();
        StatLogger.log("page_status--->onPause\nisShowTop--" + isShowTop + "\nisOtherBuyTimerStart--" + isOtherBuyTimerStarted);
    }
}
