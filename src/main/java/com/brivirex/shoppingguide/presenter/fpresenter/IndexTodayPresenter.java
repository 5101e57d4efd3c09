/*
 * Builds the home header from the "index" response: the hot search word feeds the title bar and
 * search, and the category list becomes pages, tabs and a drop-down grid. titles is shared by the
 * pager adapter, tab layout and grid, and always starts with the new-arrival entry, so page i maps
 * to category i-1. loadPages applies a result in a fixed order: pages and adapter first, then
 * tabs, title bar and grid. Existing page fragments are reused by index across reloads.
 */
package com.brivirex.shoppingguide.presenter.fpresenter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ArrayAdapter;

import com.brivirex.shoppingguide.adapter.BaseChildFragmentAdapter;
import com.brivirex.shoppingguide.ui.fragment.IndexTodayCategoryFragment;
import com.brivirex.shoppingguide.ui.fragment.IndexTodayNewsArrivalFragment;
import com.brivirex.shoppingguide.ui.fragment.base.BaseFragment;
import com.brivirex.shoppingguide.ui.fragment.view.IndexTodayView;
import com.brivirex.shoppingguide.ui.widget.tablayout.TabItem;
import com.brivirex.shoppingguide.util.Api;
import com.yuandianvip.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页头部：热搜词、分类 Tab 与页面、分类下拉菜单、搜索
 */
public class IndexTodayPresenter {

    private static final String NEW_ARRIVAL = "新货";

    private final IndexTodayView view;
    /**
     * Empty until a response arrives; refreshTitleBar and toSearch both read it.
     */
    private String hotWord = "";
    private JSONArray categories = new JSONArray();
    private List<String> titles = new ArrayList<>();
    /**
     * Final and changed in place, since the adapter holds this same list.
     */
    private final List<BaseFragment> pages = new ArrayList<>();
    private BaseChildFragmentAdapter adapter;

    public IndexTodayPresenter(IndexTodayView view) {
        this.view = view;
        // Seeds the new-arrival title so the tab bar has one entry before any response.
        titles.add(NEW_ARRIVAL);
    }

    /**
     * Tab 栏：新货在前，其后为各分类，与页面一一对应
     */
    public void initTabLayout() {
        view.getCustomTabLayout().setViewPager(view.getViewPager(), TabItem.listOf(titles));
    }

    /**
     * 向服务器取首页数据（热搜词与分类），再更新页面、Tab、标题栏与分类菜单；取不到时显示错误布局
     */
    public void loadPages() {
        Api.get(view.getHostActivity(), "index", new Api.Callback() {
            @Override
            public void onResult(JSONObject result) {
                View errorLayout = view.getLinearErrorReload();
                // Visibility follows each response, so a later success hides the error layout
                // again.
                errorLayout.setVisibility(result == null ? View.VISIBLE : View.GONE);
                if (result == null) {
                    errorLayout.findViewById(R.id.btn_error_reload).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Retries the whole request; the listener is set again on each
                            // failure.
                            loadPages();
                        }
                    });
                    return;
                }
                hotWord = result.optString("hotSearch");
                categories = result.optJSONArray("categories");
                // Pages and adapter are updated before the tabs are rebound, so initTabLayout
                // reads the new titles while the pager is already filled.
                loadCategories();
                initTabLayout();
                refreshTitleBar();
                loadCategoryGrid();
            }
        });
    }

    public void loadTitleBar() {
        view.getTitleLogoLayout().setVisibility(View.VISIBLE);
        // Placeholder text shown until refreshTitleBar has a hot word.
        view.getTvTitleHotSearchDesc().setText(R.string.hot_search_hint);
    }

    public void refreshTitleBar() {
        // An empty hot word keeps the placeholder.
        if (!hotWord.isEmpty()) {
            view.getTvTitleHotSearchDesc().setText(hotWord);
        }
    }

    /**
     * 页面：新货一页，每个分类一页；已有的页面保留，只更新适配器的数据
     */
    public void loadCategories() {
        List<String> newTitles = new ArrayList<>();
        newTitles.add(NEW_ARRIVAL);
        for (int i = 0; i < categories.length(); i++) {
            newTitles.add(categories.optJSONObject(i).optString("name"));
        }
        titles = newTitles;
        // Trims pages from the end when there are now fewer categories; 5 pages and 3 categories
        // leave 4.
        while (pages.size() > titles.size()) {
            pages.remove(pages.size() - 1);
        }
        for (int i = pages.size(); i < titles.size(); i++) {
            // Index 0 is the new-arrival page; index i uses category i-1 because titles is shifted
            // by that entry.
            pages.add(i == 0 ? IndexTodayNewsArrivalFragment.newInstance(NEW_ARRIVAL, view.getFragment())
                    : IndexTodayCategoryFragment.newInstance(titles.get(i), categories.optJSONObject(i - 1).optString("cid")));
        }
        // The adapter is created and set once; later loads only hand it the new lists.
        if (adapter == null) {
            adapter = new BaseChildFragmentAdapter(view.getFragment().getChildFragmentManager(), view.getHostActivity());
            adapter.setData(titles, pages);
            view.getViewPager().setAdapter(adapter);
        } else {
            adapter.setData(titles, pages);
        }
    }

    /**
     * 下拉菜单：与 Tab 相同的名称与顺序
     */
    public void loadCategoryGrid() {
        // Built from the current titles, so it must be called after loadCategories.
        view.getGridView().setAdapter(new ArrayAdapter<>(view.getHostActivity(), android.R.layout.simple_list_item_1, titles));
    }

    /**
     * 打开服务器的搜索页，搜索热搜词
     */
    public void toSearch() {
        // The hot word is encoded into the query; an empty word sends an empty query.
        String url = Api.baseUrl(view.getHostActivity()) + "search?q=" + Api.encode(hotWord);
        view.getHostActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
