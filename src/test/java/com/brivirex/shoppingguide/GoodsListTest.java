package com.brivirex.shoppingguide;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.brivirex.shoppingguide.ui.activity.MainActivity;
import com.brivirex.shoppingguide.ui.fragment.IndexDdqListFragment;
import com.brivirex.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;
import com.brivirex.shoppingguide.ui.widget.tablayout.TabItem;
import com.yuandianvip.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GoodsListTest {

    static final List<String> NEW_GOODS = asList("纯棉宽松短袖T恤", "高腰显瘦牛仔裤", "针织开衫外套", "男士休闲夹克");

    @Before
    public void setUp() throws Exception {
        Host.startServer();
    }

    /** The home page's sub-page at a position, once its list shows goods. */
    static View homeList(MainActivity activity, int position) throws Exception {
        Fragment home = Host.page(activity.getSupportFragmentManager(), R.id.main_viewpager, 0);
        Host.tapTab(home.getView().findViewById(R.id.custom_smart_text_tab), position);
        View page = ((Fragment) Host.page(home.getChildFragmentManager(), R.id.viewpager, position)).getView();
        RecyclerView list = (RecyclerView) page.findViewById(R.id.swipe_target);
        Host.waitFor(() -> list.getChildCount() > 0);
        return page;
    }

    /** A rush-buy slot's list on its own in an activity, shown as a pager would show it. */
    static View slotList(String slot) throws Exception {
        TabItem item = new TabItem();
        item.setName(slot);
        Fragment fragment = IndexDdqListFragment.newInstance(item);
        fragment.setUserVisibleHint(true);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        activity.getSupportFragmentManager().executePendingTransactions();
        return fragment.getView();
    }

    @Test
    public void newArrivalsShowTheNewGoodsInTwoColumnsAndPullingDownReloads() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View page = homeList(activity, 0);
        RecyclerView list = (RecyclerView) page.findViewById(R.id.swipe_target);
        assertEquals(NEW_GOODS, Host.titles(list).subList(0, 4));
        assertEquals(11, list.getAdapter().getItemCount());
        assertEquals(2, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());

        SwipeToLoadLayout swipe = (SwipeToLoadLayout) page.findViewById(R.id.swipeToLoadLayout);
        swipe.setRefreshing(true);
        Host.waitFor(() -> !swipe.isRefreshing());
        assertEquals(NEW_GOODS, Host.titles(list).subList(0, 4));
    }

    @Test
    public void aCategoryPageShowsItsGoodsAndOrdersThemByPrice() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View page = homeList(activity, 3);
        RecyclerView list = (RecyclerView) page.findViewById(R.id.swipe_target);
        assertEquals(asList("每日坚果礼盒", "手工牛轧糖", "冻干草莓脆", "黑糖姜枣茶"), Host.titles(list));

        ViewGroup orders = (ViewGroup) page.findViewById(R.id.order_view_today_category);
        assertEquals(asList("综合", "最新", "销量", "价格"), Host.texts(orders));
        orders.getChildAt(3).performClick();
        Host.waitFor(() -> Host.titles(list).get(0).equals("手工牛轧糖"));
        assertEquals(asList("手工牛轧糖", "黑糖姜枣茶", "冻干草莓脆", "每日坚果礼盒"), Host.titles(list));
        assertEquals(asList(false, false, false, true), asList(orders.getChildAt(0).isSelected(),
                orders.getChildAt(1).isSelected(), orders.getChildAt(2).isSelected(), orders.getChildAt(3).isSelected()));
    }

    @Test
    public void withTheServerDownTheErrorLayoutShowsAndReloadBringsListAndHeaderBack() throws Exception {
        Host.stopServer();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        IndexTodayNewsFragment home = Host.page(activity.getSupportFragmentManager(), R.id.main_viewpager, 0);
        View homeError = home.getLinearErrorReload();
        View page = ((Fragment) Host.page(home.getChildFragmentManager(), R.id.viewpager, 0)).getView();
        View error = page.findViewById(R.id.linear_error_reload);
        Host.waitFor(() -> error.getVisibility() == View.VISIBLE && homeError.getVisibility() == View.VISIBLE);
        assertEquals(asList("加载失败", "重新加载"), Host.texts(error));

        Host.startServer();
        error.findViewById(R.id.btn_error_reload).performClick();
        RecyclerView list = (RecyclerView) page.findViewById(R.id.swipe_target);
        Host.waitFor(() -> list.getChildCount() > 0 && homeError.getVisibility() == View.GONE);
        assertEquals(View.GONE, error.getVisibility());
        assertEquals(NEW_GOODS, Host.titles(list).subList(0, 4));
        assertEquals("快充数据线三条装", Host.texts(home.getView().findViewById(R.id.tv_title_today_hot_search_desc)).get(0));
    }

    @Test
    public void anEmptyAnswerShowsTheEmptyView() throws Exception {
        View page = slotList("23:59");
        View empty = page.findViewById(R.id.relative_empty_base);
        Host.waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, page.findViewById(R.id.linear_loading).getVisibility());
        assertFalse(page.findViewById(R.id.linear_error_reload).isShown());
    }
}
