/*
 * Adds the slot's tab item to the shared goods-list views.
 */
package com.brivirex.shoppingguide.ui.fragment.view;

import com.brivirex.shoppingguide.ui.widget.tablayout.TabItem;

/**
 * 首页咚咚抢场次的商品列表页
 */
public interface IndexDdqView extends GoodsListView {

    TabItem getIndicator();
}
