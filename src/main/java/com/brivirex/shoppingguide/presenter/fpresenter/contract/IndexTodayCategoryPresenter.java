/*
 * Category list calls; initList attaches the list before loadGoodsList or a sort order can load
 * it.
 */
package com.brivirex.shoppingguide.presenter.fpresenter.contract;

/**
 * 首页分类商品列表
 */
public interface IndexTodayCategoryPresenter {

    void initList();

    void initOrderView();

    void loadGoodsList(int type);

    void setCurrentPosition(int position);
}
