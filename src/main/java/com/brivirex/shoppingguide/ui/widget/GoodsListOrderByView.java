/*
 * Builds a row of equal-width order labels from an array of names. Tapping a label highlights it
 * through CustomTabLayout.select and reports its index to the listener. At setup the first label
 * is highlighted without calling the listener.
 */
package com.brivirex.shoppingguide.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.brivirex.shoppingguide.ui.widget.tablayout.CustomTabLayout;

/**
 * 商品列表排序栏：一行排序项，选中项高亮并通知监听者
 */
public class GoodsListOrderByView extends LinearLayout {

    public interface OnOrderChangedListener {
        void onOrderChanged(int order);
    }

    public GoodsListOrderByView(Context context) {
        super(context);
    }

    public GoodsListOrderByView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOrders(String[] names, final OnOrderChangedListener listener) {
        // A second call replaces every label; an empty array leaves the row empty, and
        // select(this, 0) then changes nothing.
        removeAllViews();
        for (int i = 0; i < names.length; i++) {
            final int order = i;
            View item = CustomTabLayout.newLabel(getContext(), names[i]);
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CustomTabLayout.select(GoodsListOrderByView.this, order);
                    // The highlight changes before the listener hears of it, so the row already
                    // shows the new order while the listener reloads.
                    listener.onOrderChanged(order);
                }
            });
            // Width 0 with weight 1 splits the row evenly; for example, three names get a third of
            // the width each.
            addView(item, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        CustomTabLayout.select(this, 0);
    }
}
