/*
 * Shows one goods list tab in a pull-to-refresh recycler and acts as the view for
 * DdqGoodsListPresenterImpl, which drives loading and reads views back through the getters here.
 * newInstance stores typeTag in the arguments, inflateLayout reads it back, and onCreateView binds
 * the views. initView configures the recycler, marks the view as created and calls
 * loadDataIfVisible. That method starts the presenter only while the recycler still has no
 * adapter.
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
import com.brivirex.shoppingguide.presenter.fpresenter.DdqGoodsListPresenterImpl;
import com.brivirex.shoppingguide.presenter.fpresenter.GoodsListPresenter;
import com.brivirex.shoppingguide.presenter.fpresenter.contract.DdqGoodsListPresenter;
import com.brivirex.shoppingguide.ui.activity.DdqActivity;
import com.brivirex.shoppingguide.ui.fragment.base.BaseFragment;
import com.brivirex.shoppingguide.ui.fragment.view.DdqGoodsListView;
import com.brivirex.shoppingguide.ui.widget.BetterRecyclerView;
import com.brivirex.shoppingguide.util.SpaceItemDecoration;
import com.brivirex.shoppingguide.util.log.StatLogger;
import com.xckj.stat.sdk.agent.StatAgent;
import com.yuandianvip.R;

/**
 * Fragment showing one goods list tab; typeTag from the arguments selects the list, and view
 * lookups for the float button are delegated to static getters on DdqActivity.
 */
public class DdqGoodsListFragment extends BaseFragment implements OnRefreshListener,
        OnItemClickListener, DdqGoodsListView {

    /**
     * These fields are filled by the generated ViewBinder, which is why they are package-private.
     * Each one is null before binding and again after onDestroyView.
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
     * Created in initView. loadDataIfVisible asks it for the first visible row whenever the
     * recycler already has an adapter.
     */
    private LinearLayoutManager layoutManager;

    /****************  全局状态  *************************************************************************************************/
    // 页面状态
    public static int pauseState = 0;



    /****************  全局参数  *************************************************************************************************/
    private DdqGoodsListPresenter presenter;


    /**
     * Stays 0 until inflateLayout reads the argument, which also falls back to 0 when the key is
     * absent.
     */
    private int typeTag = 0;
    private int page = 0;

    /**
     * typeTag is kept in the arguments bundle rather than only in a field, so it is still there
     * when the framework recreates the fragment from its saved arguments.
     */
    public static DdqGoodsListFragment newInstance(int typeTag) {
        Bundle bundle = new Bundle();
        bundle.putInt("typeTag", typeTag);
        DdqGoodsListFragment fragment = new DdqGoodsListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The page is recorded only if isFirstVisible is still true after the base call.
     */
    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();
        if (isFirstVisible) {
            // 第一次可见进行页面数据记录
            StatAgent.recordPage();
        }
    }

    /**
     * Both flags must be true, so a call made before initView or while the fragment is hidden does
     * nothing. With no adapter, the presenter is initialised and the first load is requested. If
     * activity is null nothing loads, and nothing here sets an adapter, so the next call takes
     * this branch again. With an adapter present, the position set to 1 is overwritten by the
     * first visible row: for example, 12 when row 12 is at the top.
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
     * isViewCreated must be set before loadDataIfVisible, or that method's guard would skip the
     * first load. The refresh listener is attached only after that first load has started.
     */
    @Override
    protected void initView() {
        // 初始化当前配置,设置recyclerGoodsList
        recyclerGoodsList.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        recyclerGoodsList.setLayoutManager(layoutManager);
        // 添加item间隔
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(10010, 8));
        // 布局加载完成后进行的相关操作
        isViewCreated = true;
        loadDataIfVisible();
        mSwipeToLoadLayout.setOnRefreshListener(this);


    }

    /**
     * loadDataIfVisible and onRefresh call the presenter without a null check, so this must run
     * before either of them.
     */
    @Override
    public void initPresenter() {
        presenter = new DdqGoodsListPresenterImpl(this);

    }

    /**
     * These getters give the presenter the host activity and this fragment's bound views. The
     * views are null after onDestroyView.
     */
    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public BetterRecyclerView getRecyclerGoodsList() {
        return recyclerGoodsList;
    }


    @Override
    public int getTypeTag() {
        return typeTag;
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

    @Override
    public RelativeLayout getRelativeFloatBtn() {
        // These float-button views belong to the activity and are fetched through static getters,
        // so they are only valid while that DdqActivity is showing them.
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
        // Binding happens after the base class has created the view, which calls
        // inflateLayout to set rootView.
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
     * The layout is inflated with attachToRoot false, because the fragment framework adds the
     * returned view itself. getArguments is non-null only when the fragment was built through
     * newInstance.
     */
    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_ddq_goods_list, container, false);
        typeTag = getArguments().getInt("typeTag", 0);

    }

    /**
     * SwipeToLoadLayout calls this on a pull-down once initView has registered the fragment. The
     * presenter then reloads in refresh mode.
     */
    @Override
    public void onRefresh() {
        // 刷新
        presenter.loadData(GoodsListPresenter.LOAD_REFRESH);
    }

    /**
     * For typeTag 3 the tag becomes "DdqGoodsListFragment_typeTag=3", so each tab is logged
     * separately.
     */
    @Override
    protected void logPageTag() {
        super.logPageTag();
        StatAgent.setPageTag(this.getClass().getSimpleName() + "_typeTag=" + typeTag);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after the base teardown nulls every bound view field, so later calls through
        // the getters return null.
        ButterKnife.unbind(this);

    }

    @Override
    public void onResume() {
        super.onResume();
        // pauseState is static, so every instance of this class shares it. The latest onResume or
        // onPause from any instance sets it: 0 after resume, 1 after pause.
        pauseState = 0;
        StatLogger.debug("onFragment--->onResume" + pauseState);
    }

    @Override
    public void onPause() {
        super.onPause();
        pauseState = 1;
        StatLogger.debug("onFragment--->onPause" + pauseState);
    }
}
