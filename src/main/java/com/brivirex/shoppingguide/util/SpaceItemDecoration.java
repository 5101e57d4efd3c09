/*
 * Adds spacing to RecyclerView items: every item gets space below it, and types 10001 and 10003
 * also split the gap between two columns.
 */
package com.brivirex.shoppingguide.util;

import android.content.res.Resources;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表间隔：10010 列表（每项下方留白），10001 与 10003 两列网格（列间与行间留白）
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int type;
    private final int space;

    public SpaceItemDecoration(int type, int spaceDp) {
        this.type = type;
        // Converts dp to pixels with the system density; for example, 10dp at density 3.0 gives
        // 30px.
        this.space = Math.round(spaceDp * Resources.getSystem().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = space;
        if (type == 10001 || type == 10003) {
            // Even adapter positions form the left column. With space 30, position 4 gets right 15
            // and position 5 gets left 15, so together they make one full gap; an odd space loses
            // a pixel.
            boolean left = parent.getChildAdapterPosition(view) % 2 == 0;
            outRect.left = left ? 0 : space / 2;
            outRect.right = left ? space / 2 : 0;
        }
    }
}
