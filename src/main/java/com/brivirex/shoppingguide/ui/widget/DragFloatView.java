/*
 * FrameLayout subclass with only the three standard constructors passed to the parent, so it works
 * both in code and in layout XML; it adds no behavior of its own.
 */
package com.brivirex.shoppingguide.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 首页悬浮窗
 */
public class DragFloatView extends FrameLayout {

    public DragFloatView(Context context) {
        super(context);
    }

    public DragFloatView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DragFloatView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
