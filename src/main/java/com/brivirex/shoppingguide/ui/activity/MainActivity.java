/*
 * Hosts the four main pages in one pager with a bottom tab bar, and routes the back key to the
 * page currently shown. Titles come from a string array, and pages 0, 1 and 3 receive their title.
 * onKeyDown asks the current page's static handler first and falls back to the default behaviour
 * when that returns false.
 */
package com.brivirex.shoppingguide.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;

import com.brivirex.shoppingguide.adapter.BaseChildFragmentAdapter;
import com.brivirex.shoppingguide.ui.fragment.index.IndexDdqFragment;
import com.brivirex.shoppingguide.ui.fragment.index.IndexEditorSayFragment;
import com.brivirex.shoppingguide.ui.fragment.index.IndexNineNineFragment;
import com.brivirex.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;
import com.brivirex.shoppingguide.ui.widget.HackyViewPager;
import com.brivirex.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.brivirex.shoppingguide.ui.widget.tablayout.TabItem;
import com.yuandianvip.R;

import java.util.Arrays;
import java.util.List;

/**
 * 主页：首页、咚咚抢、9.9、小编说四个页面与底部 Tab 栏
 */
public class MainActivity extends FragmentActivity {

    private HackyViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        viewPager = (HackyViewPager) findViewById(R.id.main_viewpager);
        List<String> titles = Arrays.asList(getResources().getStringArray(R.array.main_tab_name));
        // Needs at least four titles, since indices 0, 1 and 3 are read.
        List<Fragment> pages = Arrays.asList(IndexTodayNewsFragment.newInstance(titles.get(0)),
                IndexDdqFragment.newInstance(titles.get(1)), new IndexNineNineFragment(),
                IndexEditorSayFragment.newInstance(titles.get(3)));
        BaseChildFragmentAdapter adapter = new BaseChildFragmentAdapter(getSupportFragmentManager(), this);
        adapter.setData(titles, pages);
        viewPager.setAdapter(adapter);
        // A limit of 3 keeps the other three pages alive whichever page is shown, so none is
        // recreated when switching tabs.
        viewPager.setOffscreenPageLimit(3);
        ((CustomTabLayout) findViewById(R.id.main_tab)).setViewPager(viewPager, TabItem.listOf(titles));
    }

    /**
     * 返回键先交给当前页面处理，页面不处理时执行默认操作
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled;
        switch (viewPager.getCurrentItem()) {
            case 0:
                // The case indexes follow the order of pages above; changing that order means
                // changing these cases.
                handled = IndexTodayNewsFragment.onBackKey(keyCode, event);
                break;
            case 1:
                handled = IndexDdqFragment.isNotBackKey(keyCode, event);
                break;
            case 3:
                handled = IndexEditorSayFragment.onBackKey(keyCode, event);
                break;
            default:
                // Page 2 has no back handler, so the default handling always runs there.
                handled = false;
        }
        // Short-circuits, so the default handling runs only when the page did not handle the key.
        return handled || super.onKeyDown(keyCode, event);
    }
}
