/*
 * Adds an int type tag to the shared goods-list views.
 */
package com.brivirex.shoppingguide.ui.fragment.view;

/**
 * DdqActivity 的商品列表页
 */
public interface DdqGoodsListView extends GoodsListView {

    int getTypeTag();
}
