/*
 * Horizontally scrolling tab row kept in step with a ViewPager. setViewPager builds one vertical
 * tab per TabItem, a tap sets the pager's current page, and the page-change listener highlights
 * the tab at the selected position. Highlighting is only the selected state of each child;
 * newLabel gives each label a color state list, so the text color follows that state. select and
 * newLabel are static, so GoodsListOrderByView reuses them for its order row.
 */
package com.brivirex.shoppingguide.ui.widget.tablayout;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yuandianvip.R;

import java.util.List;

/**
 * 与 ViewPager 联动的 Tab 栏：每项显示标题（及名称），点击切换页面，当前页的 Tab 高亮
 */
public class CustomTabLayout extends HorizontalScrollView {

    /**
     * The single child a HorizontalScrollView allows; every tab is added here.
     */
    private final LinearLayout tabs;
    private ViewPager viewPager;
    /**
     * Kept in a field so that this same instance can be removed when another pager is attached.
     */
    private final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            select(tabs, position);
        }
    };

    public CustomTabLayout(Context context) {
        this(context, null);
    }

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fill viewport stretches the row to the full width when the tabs are narrower, so the
        // weight-1 tabs spread across it.
        setFillViewport(true);
        tabs = new LinearLayout(context);
        addView(tabs, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager pager, List<TabItem> items) {
        if (viewPager != null) {
            // Unhooks the old pager so its page changes no longer move this row's highlight.
            viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        viewPager = pager;
        viewPager.addOnPageChangeListener(pageChangeListener);
        tabs.removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            final int position = i;
            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(LinearLayout.VERTICAL);
            tab.setGravity(Gravity.CENTER);
            tab.addView(newLabel(getContext(), items.get(i).getTitle()));
            // The name line is added only when it is set; TabItem.listOf leaves it null, which
            // gives one-line tabs.
            if (items.get(i).getName() != null) {
                tab.addView(newLabel(getContext(), items.get(i).getName()));
            }
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(position);
                }
            });
            tabs.addView(tab, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        // Matches the highlight to the pager's current page at setup, because onPageSelected fires
        // only on later changes.
        select(tabs, viewPager.getCurrentItem());
    }

    /**
     * 高亮第 position 项，其余恢复
     */
    public static void select(ViewGroup row, int position) {
        // A position outside 0 to count-1 deselects every child.
        for (int i = 0; i < row.getChildCount(); i++) {
            row.getChildAt(i).setSelected(i == position);
        }
    }

    /**
     * Tab 与排序项共用的文字样式：选中时高亮
     */
    public static TextView newLabel(Context context, String text) {
        TextView label = new TextView(context);
        label.setText(text);
        label.setGravity(Gravity.CENTER);
        label.setTextColor(ContextCompat.getColorStateList(context, R.color.tab_text));
        int padding = context.getResources().getDimensionPixelSize(R.dimen.tab_padding);
        // Horizontal padding is the full dimension and vertical padding is half of it; for
        // example, 12px gives 12 left and right and 6 top and bottom.
        label.setPadding(padding, padding / 2, padding, padding / 2);
        return label;
    }
}
