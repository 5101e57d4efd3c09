package com.brivirex.shoppingguide;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.brivirex.shoppingguide.ui.activity.MainActivity;
import com.brivirex.shoppingguide.ui.fragment.IndexTodayCategoryFragment;
import com.brivirex.shoppingguide.ui.fragment.IndexTodayNewsArrivalFragment;
import com.brivirex.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;
import com.yuandianvip.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomePageTest {

    static final List<String> TABS = asList("新货", "女装", "男装", "美食", "数码");

    private MainActivity activity;
    private Fragment home;
    private View root;
    private ViewPager pager;

    @Before
    public void setUp() throws Exception {
        Host.startServer();
    }

    private void start() throws Exception {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        home = Host.page(activity.getSupportFragmentManager(), R.id.main_viewpager, 0);
        root = home.getView();
        pager = (ViewPager) root.findViewById(R.id.viewpager);
        Host.waitFor(() -> pager.getAdapter().getCount() == TABS.size());
    }

    @Test
    public void withoutHomeDataTheErrorLayoutShowsAndItsButtonLoadsAgain() throws Exception {
        Host.stopServer();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        IndexTodayNewsFragment home = Host.page(activity.getSupportFragmentManager(), R.id.main_viewpager, 0);
        root = home.getView();
        // the home page's own error layout (the pages inside it have one each too)
        View error = home.getLinearErrorReload();
        Host.waitFor(() -> error.getVisibility() == View.VISIBLE);
        assertEquals(asList("新货"), Host.texts(root.findViewById(R.id.custom_smart_text_tab)));
        assertEquals("搜索商品名称", Host.texts(root.findViewById(R.id.tv_title_today_hot_search_desc)).get(0));

        Host.startServer();
        error.findViewById(R.id.btn_error_reload).performClick();
        Host.waitFor(() -> error.getVisibility() == View.GONE);
        assertEquals(TABS, Host.texts(root.findViewById(R.id.custom_smart_text_tab)));
    }

    @Test
    public void tabsAndPagesListNewArrivalsThenTheCategoriesAndTheHotWordShows() throws Exception {
        start();
        View tabs = root.findViewById(R.id.custom_smart_text_tab);
        assertEquals(TABS, Host.texts(tabs));
        assertEquals("快充数据线三条装", Host.texts(root.findViewById(R.id.tv_title_today_hot_search_desc)).get(0));
        View logoBox = root.findViewById(R.id.linear_index_title_logo);
        assertTrue(logoBox.isShown());
        Drawable logo = ((ImageView) logoBox.findViewById(R.id.image_title_today_logo)).getDrawable();
        int bar = ((ColorDrawable) ((View) logoBox.getParent()).getBackground()).getColor();
        assertNotEquals("the logo is drawn in the bar's colour", bar, ((GradientDrawable) logo).getColor().getDefaultColor());
        assertTrue(Host.page(home.getChildFragmentManager(), R.id.viewpager, 0) instanceof IndexTodayNewsArrivalFragment);
        for (int i = 1; i < TABS.size(); i++) {
            Host.tapTab(tabs, i);
            assertEquals(i, pager.getCurrentItem());
            assertTrue(Host.page(home.getChildFragmentManager(), R.id.viewpager, i) instanceof IndexTodayCategoryFragment);
        }
    }

    @Test
    public void thePopListsTheSameNamesPicksAPageAndTheBackKeyClosesIt() throws Exception {
        start();
        View pop = root.findViewById(R.id.layout_today_pop);
        GridView grid = (GridView) root.findViewById(R.id.grid_today_deploy_pop);
        root.findViewById(R.id.linear_today_deploy).performClick();
        Host.waitFor(() -> true);
        assertTrue(pop.isShown());
        assertEquals(TABS, asList(grid.getAdapter().getItem(0), grid.getAdapter().getItem(1),
                grid.getAdapter().getItem(2), grid.getAdapter().getItem(3), grid.getAdapter().getItem(4)));

        grid.performItemClick(grid.getChildAt(2), 2, 2);
        Host.waitFor(() -> !pop.isShown());
        assertEquals(2, pager.getCurrentItem());

        root.findViewById(R.id.linear_today_deploy).performClick();
        Host.waitFor(pop::isShown);
        Host.back(activity);
        Host.waitFor(() -> !pop.isShown());
        assertFalse(activity.isFinishing());
        Host.back(activity);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void searchOpensTheServersSearchPageForTheHotWord() throws Exception {
        start();
        root.findViewById(R.id.linear_title_search_rec).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertTrue(intent.getDataString().startsWith(System.getProperty("api.base.url") + "search?q="));
        assertEquals("快充数据线三条装", intent.getData().getQueryParameter("q"));
        assertTrue(Host.statLog().contains("click linear_click_index_to_search index_to_search"));
    }
}
