/*
 * Binds one slot's list page to the shared goods-list logic, keyed by the slot name.
 */
package com.brivirex.shoppingguide.presenter.fpresenter;

import com.brivirex.shoppingguide.ui.fragment.view.IndexDdqView;

/**
 * 首页咚咚抢一个场次的商品列表
 */
public class IndexDdqPresenterImpl extends GoodsListPresenter
        implements com.brivirex.shoppingguide.presenter.fpresenter.contract.IndexDdqPresenter {

    private final IndexDdqView view;

    public IndexDdqPresenterImpl(IndexDdqView view) {
        this.view = view;
    }

    @Override
    public void init() {
        // The key is "slot:" plus the slot's name, the same name shown on its tab.
        attach(view, "slot:" + view.getIndicator().getName());
    }
}
