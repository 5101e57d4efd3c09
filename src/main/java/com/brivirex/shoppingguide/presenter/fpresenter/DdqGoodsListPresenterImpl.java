/*
 * Binds one list page to the shared goods-list logic, using the view's type tag as the request
 * key.
 */
package com.brivirex.shoppingguide.presenter.fpresenter;

import com.brivirex.shoppingguide.presenter.fpresenter.contract.DdqGoodsListPresenter;
import com.brivirex.shoppingguide.ui.fragment.view.DdqGoodsListView;

/**
 * DdqActivity 商品列表：按 typeTag 加载，悬浮按钮取自 DdqActivity
 */
public class DdqGoodsListPresenterImpl extends GoodsListPresenter implements DdqGoodsListPresenter {

    private final DdqGoodsListView view;

    public DdqGoodsListPresenterImpl(DdqGoodsListView view) {
        this.view = view;
    }

    @Override
    public void init() {
        // The key is "type:" plus the tag, so tag 1 gives "type:1". It goes through Api.encode on
        // every load.
        attach(view, "type:" + view.getTypeTag());
    }
}
