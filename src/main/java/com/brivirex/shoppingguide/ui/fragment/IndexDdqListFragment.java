/*
 * Shows the goods list for one tab described by a TabItem, acting as the view for
 * IndexDdqPresenterImpl, which loads data and reads views back through the getters here. The
 * lifecycle matches DdqGoodsListFragment: the TabItem travels in the arguments, inflateLayout
 * restores it, onCreateView binds the views, and initView sets up the recycler before the first
 * loadDataIfVisible. This class differs in its item decoration argument, in naming its statistics
 * page tag after the tab, and in keeping its own static pauseState.
 */
package com.brivirex.shoppingguide.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.brivirex.shoppingguide.presenter.fpresenter.GoodsListPresenter;
import com.brivirex.shoppingguide.presenter.fpresenter.IndexDdqPresenterImpl;
import com.brivirex.shoppingguide.presenter.fpresenter.contract.IndexDdqPresenter;
import com.brivirex.shoppingguide.ui.activity.DdqActivity;
import com.brivirex.shoppingguide.ui.fragment.base.BaseFragment;
import com.brivirex.shoppingguide.ui.fragment.view.IndexDdqView;
import com.brivirex.shoppingguide.ui.widget.BetterRecyclerView;
import com.brivirex.shoppingguide.ui.widget.tablayout.TabItem;
import com.brivirex.shoppingguide.util.SpaceItemDecoration;
import com.brivirex.shoppingguide.util.log.StatLogger;
import com.xckj.stat.sdk.agent.StatAgent;
import com.yuandianvip.R;

public class IndexDdqListFragment extends BaseFragment implements OnRefreshListener,
        OnItemClickListener, IndexDdqView {

    /**
     * The generated ViewBinder assigns these package-private fields. They are null before binding
     * and after onDestroyView.
     */
    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;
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
    @Bind(R.id.relative_empty_base)
    RelativeLayout relativeEmptyBase;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    /**
     * Set in initView and read by loadDataIfVisible to restore the first visible row.
     */
    private LinearLayoutManager layoutManager;

    /****************  全局状态  *************************************************************************************************/
    // 页面状态
    public static int pauseState = 0;



    /****************  全局参数  *************************************************************************************************/
    private IndexDdqPresenter presenter;


    /**
     * Starts as an empty TabItem, but inflateLayout replaces it with the argument. If the bundle
     * has no "indicator", the cast yields null and the default is lost.
     */
    private TabItem indicator = new TabItem();
    private int page = 0;

    /**
     * putSerializable keeps the TabItem in the arguments, so it survives recreation of the
     * fragment.
     */
    public static IndexDdqListFragment newInstance(TabItem indicator) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("indicator", indicator);
        IndexDdqListFragment fragment = new IndexDdqListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();
        if (isFirstVisible) {
            // 第一次可见进行页面数据记录
            StatAgent.recordPage();
        }
    }

    /**
     * Same flow as the other list fragment. Without an adapter it calls init and then the first
     * load (only when activity is set); with an adapter it replaces position 1 with the first
     * visible row.
     */
    @Override
    protected void loadDataIfVisible() {
        StatLogger.debug("isVisible-->" + isVisible);
        if (isVisible && isViewCreated) {
            // 初始化-如果适配器为空，才进行下面的数据内容初始化。 避免多次重复执行
            presenter.setCurrentPosition(1);
            if (recyclerGoodsList.getAdapter() == null) {
                if (activity != null) {
                    presenter.init();
                    // 默认加载第一页数据
                    presenter.loadData(70004);
                }
            } else
                presenter.setCurrentPosition(layoutManager.findFirstVisibleItemPosition());
        }
    }

    /**
     * Passes 0 instead of 8 as the decoration's second argument. isViewCreated must be set before
     * loadDataIfVisible, or that method's guard skips the first load.
     */
    @Override
    protected void initView() {
        // 初始化当前配置,设置recyclerGoodsList
        recyclerGoodsList.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        recyclerGoodsList.setLayoutManager(layoutManager);
        // 添加item间隔
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(10010, 0));
        // 布局加载完成后进行的相关操作
        isViewCreated = true;
        loadDataIfVisible();
        mSwipeToLoadLayout.setOnRefreshListener(this);


    }

    /**
     * Must run before loadDataIfVisible or onRefresh, because both use the presenter without
     * checking it for null.
     */
    @Override
    public void initPresenter() {
        presenter = new IndexDdqPresenterImpl(this);

    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public BetterRecyclerView getRecyclerGoodsList() {
        return recyclerGoodsList;
    }


    /**
     * Returns the TabItem restored in inflateLayout, which the presenter can use to tell which tab
     * to load.
     */
    @Override
    public TabItem getIndicator() {
        return indicator;
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }

    @Override
    public RelativeLayout getEmptyBaseView() {
        return relativeEmptyBase;
    }

    /**
     * The float-button getters return DdqActivity's views through its static getters, not views
     * from this fragment's layout.
     */
    @Override
    public RelativeLayout getRelativeFloatBtn() {
        return DdqActivity.getRelativeFloatBtn();
    }

    @Override
    public LinearLayout getLinearFloatBtnNum() {
        return DdqActivity.getLinearFloatBtnNum();
    }

    @Override
    public TextView getTvFloatBtnNumCurrent() {
        return DdqActivity.getTvFloatBtnNumCurrent();
    }

    @Override
    public TextView getTvFloatBtnNumTotal() {
        return DdqActivity.getTvFloatBtnNumTotal();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onItemClick(int position) {
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public LinearLayout getLinearFloatBtnToTop() {
        return DdqActivity.getLinearFloatBtnToTop();
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    /**
     * The same layout as DdqGoodsListFragment is inflated unattached, and the tab description is
     * restored from the arguments at the same point.
     */
    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_ddq_goods_list, container, false);
        indicator = (TabItem) getArguments().getSerializable("indicator");

    }

    /**
     * Triggered by a pull-down on the SwipeToLoadLayout once initView has registered this fragment
     * as listener.
     */
    @Override
    public void onRefresh() {
        // 刷新
        presenter.loadData(GoodsListPresenter.LOAD_REFRESH);
    }

    /**
     * For a tab named "Sale" the tag is "IndexDdqListFragment_Sale". indicator must be non-null
     * here, or getName throws.
     */
    @Override
    protected void logPageTag() {
        super.logPageTag();
        StatAgent.setPageTag(this.getClass().getSimpleName() + "_" + indicator.getName());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views after the base teardown, so the getters return null from then on.
        ButterKnife.unbind(this);

    }

    @Override
    public void onResume() {
        super.onResume();
        // This static field belongs to this class, separate from DdqGoodsListFragment.pauseState.
        // All instances of this class share it: 0 after the latest resume, 1 after the latest
        // pause.
        pauseState = 0;
    }

    @Override
    public void onPause() {
        super.onPause();
        pauseState = 1;
    }
}
