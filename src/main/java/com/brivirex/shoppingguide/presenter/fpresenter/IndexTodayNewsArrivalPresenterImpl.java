/*
 * Binds the new-arrival list to the shared goods-list logic with the fixed key "new" and no
 * loading layout.
 */
package com.brivirex.shoppingguide.presenter.fpresenter;

import com.brivirex.shoppingguide.presenter.fpresenter.contract.IndexTodayNewsArrivalPresenter;
import com.brivirex.shoppingguide.ui.fragment.contract.IndexTodayNewsArrivalView;

/**
 * 首页新货商品列表（两列）
 */
public class IndexTodayNewsArrivalPresenterImpl extends GoodsListPresenter implements IndexTodayNewsArrivalPresenter {

    private final IndexTodayNewsArrivalView view;

    public IndexTodayNewsArrivalPresenterImpl(IndexTodayNewsArrivalView view) {
        this.view = view;
    }

    @Override
    public void initList() {
        // With a null loading layout, loadData never shows one for this page, whatever the type.
        attach(view, view.getRecyclerNewsArrival(), null, "new");
    }

    /**
     * 此页没有加载中布局，首次加载与下拉刷新是同一请求
     */
    @Override
    public void loadGoodsList() {
        loadData(LOAD_REFRESH);
    }

    /**
     * 重新加载时首页头部一起重新加载
     */
    @Override
    protected void onReload() {
        super.onReload();
        // Called after the list reload has been requested.
        view.resetHeader();
    }
}
