/*
 * Shows one category's goods as a two-column grid with pull-to-refresh, an order-by bar, and error
 * and loading panels, while the list work goes to an IndexTodayCategoryPresenter. newInstance puts
 * the cid into the arguments, and createRootView inflates the layout and reads the cid back.
 * onCreateView then binds the views, and initView sets up the grid, marks the page prepared and
 * calls loadData. The presenter reaches the widgets through the getters. The float-button getters
 * forward to a separate IndexTodayNewsFragment instance. Page statistics start in onVisible and
 * end in onInvisible.
 */
package com.brivirex.shoppingguide.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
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
import com.brivirex.shoppingguide.presenter.fpresenter.IndexTodayCategoryPresenterImpl;
import com.brivirex.shoppingguide.presenter.fpresenter.contract.IndexTodayCategoryPresenter;
import com.brivirex.shoppingguide.ui.fragment.contract.IndexTodayView;
import com.brivirex.shoppingguide.ui.fragment.base.BaseFragment;
import com.brivirex.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;
import com.brivirex.shoppingguide.ui.widget.BetterRecyclerView;
import com.brivirex.shoppingguide.ui.widget.GoodsListOrderByView;
import com.brivirex.shoppingguide.util.SpaceItemDecoration;
import com.xckj.stat.sdk.agent.StatAgent;
import com.yuandianvip.R;

/**
 * 首页-时下新货分类子页面
 */

public class IndexTodayCategoryFragment extends BaseFragment
        implements OnRefreshListener,
        OnItemClickListener,
        IndexTodayView {

    /**
     * Held as a plain instance created here, so the float-button getters below return whatever
     * views that instance exposes; it is never attached by this fragment.
     */
    IndexTodayNewsFragment newsFragment = new IndexTodayNewsFragment();
    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.order_view_today_category)
    GoodsListOrderByView orderView;
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    /**
     * Set in initPresenter. loadData and onRefresh both dereference it, so initPresenter has to
     * run before either of them.
     */
    private IndexTodayCategoryPresenter presenter;
    /**
     * Created in initView. loadData reads it only in the branch where the list already has an
     * adapter.
     */
    private GridLayoutManager layoutManager;
    /**
     * Stays empty when the argument is missing or empty. It also forms the stat page name, so cid
     * "12" gives "IndexTodayCategoryFragment_cid=12".
     */
    private String cid = "";

    //返回一个新的此Fragment对象
    public static IndexTodayCategoryFragment newInstance(String tabName, String cid) {
        // The arguments bundle is restored by Android when the fragment is re-created, so storing
        // the cid here keeps it across re-creation, unlike a plain field.
        Bundle bundle = new Bundle();
        bundle.putString("cid", cid);
        IndexTodayCategoryFragment fragment = new IndexTodayCategoryFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    //通知Fragment隐藏
    @Override
    protected void onInvisible() {
        super.onInvisible();
        // Sends a page end only when the base class flag says a start was recorded, which keeps
        // start and end calls paired.
        if (isPageStatStarted) {
            StatAgent.onPageEnd();
        }
    }

    //数据加载
    @Override
    protected void loadData() {
        // Both flags must hold. isPrepared becomes true in initView once the views and layout
        // manager exist, so a visibility change that arrives before that does nothing.
        if (isVisibleToUser && isPrepared) {
            presenter.setCurrentPosition(1);
            // A list without an adapter marks the first load after the view was created. Later
            // visits skip the initial setup and load.
            if (recyclerGoodsList.getAdapter() == null) {
                presenter.initList();
                presenter.initOrderView();
                //首次加载
                presenter.loadGoodsList(70002);
            } else {
                // On a return visit, the position given to the presenter is the first visible grid
                // item instead of 1. For example, after scrolling so that item 14 is on top, it
                // receives 14.
                presenter.setCurrentPosition(layoutManager.findFirstVisibleItemPosition());
            }
        }
    }

    @Override
    protected void initView() {
        recyclerGoodsList.setHasFixedSize(true);
        layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(10003, 8));

        mSwipeToLoadLayout.setOnRefreshListener(this);

        // Setting the flag before calling loadData lets that call pass its guard when the page is
        // already visible.
        isPrepared = true;
        loadData();
    }

    @Override
    public void initPresenter() {
        // Passes this fragment as the view, so the presenter works through the getters below.
        presenter = new IndexTodayCategoryPresenterImpl(this);
    }

    @Override
    public Activity getHostActivity() {
        return mActivity;
    }

    @Override
    public BetterRecyclerView getRecyclerGoodsList() {
        return recyclerGoodsList;
    }

    @Override
    public String getCid() {
        return cid;
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public GridLayoutManager getLayoutManager() {
        return layoutManager;
    }

    @Override
    public RelativeLayout getRelativeFloatBtn() {
        // These float-button getters all read from newsFragment; if its views are not yet created
        // they may be null.
        return newsFragment.getRelativeFloatBtn();
    }

    @Override
    public LinearLayout getLinearFloatBtnNum() {
        return newsFragment.getLinearFloatBtnNum();
    }

    @Override
    public TextView getTvFloatBtnNumCurrent() {
        return newsFragment.getTvFloatBtnNumCurrent();
    }

    @Override
    public TextView getTvFloatBtnNumTotal() {
        return newsFragment.getTvFloatBtnNumTotal();
    }

    @Override
    public LinearLayout getLinearFloatBtnToTop() {
        return newsFragment.getLinearFloatBtnToTop();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // Binding has to follow the base call, because that call returns the root view in which
        // the @Bind ids are looked up.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public LinearLayout getLinearErrorReload() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getLinearLoading() {
        return linearLoading;
    }

    @Override
    public GoodsListOrderByView getOrderView() {
        return orderView;
    }

    @Override
    public Button getBtnErrorReload() {
        return btnErrorReload;
    }

    @Override
    public View getFloatBtnRoot() {
        // Forwards to the same newsFragment instance as the other float-button getters.
        return newsFragment.getFloatBtnRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected void createRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with attachToRoot false uses the container only for layout parameters. The
        // base class attaches the returned root.
        rootView = inflater.inflate(R.layout.fragment_toady_category, container, false);
        // Requires arguments, as newInstance sets them. A fragment built without arguments would
        // throw here.
        String cidFromBundle = getArguments().getString("cid");
        // A null or empty value leaves cid at its empty default.
        if (!TextUtils.isEmpty(cidFromBundle)) {
            cid = cidFromBundle;
        }
        Log.e("tabName------------>>>", "cid" + cid);
    }

    //下拉刷新
    @Override
    public void onRefresh() {
        // Pull-to-refresh uses LOAD_REFRESH, while the first load uses 70002, so the presenter can
        // tell a refresh from an initial load.
        presenter.loadGoodsList(GoodsListPresenter.LOAD_REFRESH);
    }

    //通知Fragment显示到用户面前
    @Override
    protected void onVisible() {
        super.onVisible();
        // The page name joins the class name and cid, matching the onPageEnd in onInvisible.
        StatAgent.onPageStart(getClass().getSimpleName() + "_cid=" + cid);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the base teardown and nulls the bound fields through the binder, because the
        // fragment can outlive its view.
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
