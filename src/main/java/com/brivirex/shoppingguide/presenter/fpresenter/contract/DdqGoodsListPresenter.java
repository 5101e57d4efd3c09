/*
 * Presenter calls for a flash-sale list page; init comes before loading.
 */
package com.brivirex.shoppingguide.presenter.fpresenter.contract;

/**
 * DdqActivity 商品列表
 */
public interface DdqGoodsListPresenter {

    void init();

    void loadData(int type);

    void setCurrentPosition(int position);
}
