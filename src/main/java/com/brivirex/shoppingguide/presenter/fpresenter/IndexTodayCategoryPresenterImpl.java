/*
 * Binds one category's list to the shared goods-list logic, keyed by its category id, and reloads
 * it when the user picks a sort order.
 */
package com.brivirex.shoppingguide.presenter.fpresenter;

import com.brivirex.shoppingguide.presenter.fpresenter.contract.IndexTodayCategoryPresenter;
import com.brivirex.shoppingguide.ui.fragment.contract.IndexTodayView;
import com.brivirex.shoppingguide.ui.widget.GoodsListOrderByView;
import com.yuandianvip.R;

/**
 * 首页分类商品列表（两列），可按综合、最新、销量、价格排序
 */
public class IndexTodayCategoryPresenterImpl extends GoodsListPresenter implements IndexTodayCategoryPresenter {

    private final IndexTodayView view;

    public IndexTodayCategoryPresenterImpl(IndexTodayView view) {
        this.view = view;
    }

    @Override
    public void initList() {
        // Uses the page's own list and loading views, so no empty view is ever shown.
        attach(view, view.getRecyclerGoodsList(), view.getLinearLoading(), "cid:" + view.getCid());
    }

    @Override
    public void initOrderView() {
        String[] orders = view.getHostActivity().getResources().getStringArray(R.array.goods_order_name);
        view.getOrderView().setOrders(orders, new GoodsListOrderByView.OnOrderChangedListener() {
            @Override
            public void onOrderChanged(int order) {
                // The order is stored first so the reload below sends it.
                setOrder(order);
                // 70002 is not a refresh, so the loading layout covers the list while the
                // reordered goods load.
                loadData(70002);
            }
        });
    }

    @Override
    public void loadGoodsList(int type) {
        loadData(type);
    }
}
