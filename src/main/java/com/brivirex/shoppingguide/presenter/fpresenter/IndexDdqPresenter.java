/*
 * Loads the flash-sale slots from the "ddq" endpoint, builds one tab and one list page per slot,
 * and then selects the latest slot whose title marks it as started. Slot tab items are written
 * into IndexDdqFragment's static tabItems list, which the tab layout is bound to. A failed request
 * only hides the loading layout and leaves any earlier tabs in place.
 */
package com.brivirex.shoppingguide.presenter.fpresenter;

import android.view.View;

import com.brivirex.shoppingguide.adapter.BaseChildFragmentAdapter;
import com.brivirex.shoppingguide.presenter.fpresenter.contract.IIndexDdqPresenter;
import com.brivirex.shoppingguide.ui.fragment.IndexDdqListFragment;
import com.brivirex.shoppingguide.ui.fragment.index.IndexDdqFragment;
import com.brivirex.shoppingguide.ui.fragment.view.IndexDdqListener;
import com.brivirex.shoppingguide.ui.widget.tablayout.TabItem;
import com.brivirex.shoppingguide.util.Api;
import com.yuandianvip.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页咚咚抢：按服务器的场次建立 Tab 与场次列表页，并显示最近已开抢的场次
 */
public class IndexDdqPresenter implements IIndexDdqPresenter {

    private final IndexDdqListener listener;

    public IndexDdqPresenter(IndexDdqListener listener) {
        this.listener = listener;
    }

    @Override
    public void initTabData() {
        listener.getLoadingLayout().setVisibility(View.VISIBLE);
        Api.get(listener.getHostActivity(), "ddq", new Api.Callback() {
            @Override
            public void onResult(JSONObject result) {
                // Hidden before the null check, so a failure does not leave the loading layout
                // visible.
                listener.getLoadingLayout().setVisibility(View.GONE);
                if (result != null) {
                    showSlots(result.optJSONArray("slots"));
                }
            }
        });
    }

    private void showSlots(JSONArray slots) {
        // The shared list is cleared and refilled in place, so anything holding it sees the new
        // slots.
        List<TabItem> tabItems = IndexDdqFragment.tabItems;
        tabItems.clear();
        List<String> titles = new ArrayList<>();
        List<IndexDdqListFragment> pages = new ArrayList<>();
        for (int i = 0; i < slots.length(); i++) {
            TabItem item = new TabItem();
            // The name labels the tab and page; the title is what startedSlot compares with the
            // started text.
            item.setName(slots.optJSONObject(i).optString("name"));
            item.setTitle(slots.optJSONObject(i).optString("title"));
            tabItems.add(item);
            titles.add(item.getName());
            pages.add(IndexDdqListFragment.newInstance(item));
        }
        // Each load creates a new adapter on the host fragment's child manager, since the pages
        // are nested in that fragment.
        BaseChildFragmentAdapter adapter = new BaseChildFragmentAdapter(
                listener.getBaseFragment().getChildFragmentManager(), listener.getHostActivity());
        adapter.setData(titles, pages);
        listener.getViewPager().setAdapter(adapter);
        // Bound after the adapter is set, so the tab layout sees the new pages.
        IndexDdqFragment.getTabLayout().setViewPager(listener.getViewPager(), tabItems);
        listener.getViewPager().setCurrentItem(startedSlot(tabItems, listener.getHostActivity().getString(R.string.ddq_slot_started)));
    }

    /**
     * 最后一个已开抢的场次；都未开抢时为第一个
     */
    public static int startedSlot(List<TabItem> slots, String startedTitle) {
        // Each match overwrites the previous one, so the last match wins. Titles started, started,
        // upcoming give 1, and no match gives 0.
        int started = 0;
        for (int i = 0; i < slots.size(); i++) {
            if (startedTitle.equals(slots.get(i).getTitle())) {
                started = i;
            }
        }
        return started;
    }
}
