/*
 * New-arrival list calls; initList must run before loadGoodsList.
 */
package com.brivirex.shoppingguide.presenter.fpresenter.contract;

/**
 * 首页新货商品列表
 */
public interface IndexTodayNewsArrivalPresenter {

    void initList();

    void loadGoodsList();

    void setCurrentPosition(int position);
}
