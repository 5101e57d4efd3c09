/*
 * Presenter calls for one slot list; init must come before loadData.
 */
package com.brivirex.shoppingguide.presenter.fpresenter.contract;

/**
 * 首页咚咚抢场次商品列表
 */
public interface IndexDdqPresenter {

    void init();

    void loadData(int type);

    void setCurrentPosition(int position);
}
