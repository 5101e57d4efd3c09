package com.brivirex.shoppingguide;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.brivirex.shoppingguide.ui.activity.MainActivity;
import com.brivirex.shoppingguide.ui.fragment.index.IndexDdqFragment;
import com.brivirex.shoppingguide.ui.fragment.index.IndexEditorSayFragment;
import com.brivirex.shoppingguide.ui.fragment.index.IndexNineNineFragment;
import com.brivirex.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;
import com.yuandianvip.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;
    private ViewPager pager;
    private View tabs;

    @Before
    public void setUp() throws Exception {
        Host.startServer();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        pager = (ViewPager) activity.findViewById(R.id.main_viewpager);
        tabs = activity.findViewById(R.id.main_tab);
        Host.waitFor(() -> true);
    }

    private Object page(int position) {
        return Host.page(activity.getSupportFragmentManager(), R.id.main_viewpager, position);
    }

    @Test
    public void startsWithFourPagesAndTabsThatReachThePagesVisibility() throws Exception {
        assertTrue(page(0) instanceof IndexTodayNewsFragment);
        assertTrue(page(1) instanceof IndexDdqFragment);
        assertTrue(page(2) instanceof IndexNineNineFragment);
        assertTrue(page(3) instanceof IndexEditorSayFragment);
        assertEquals(asList("首页", "咚咚抢", "9.9", "小编说"), Host.texts(tabs));
        assertTrue(Host.statLog().contains("STAT_LOG_TAG-START->tab_today"));
        // the pager told the 9.9 page "not visible" before it was ever shown: no END for it
        assertFalse(Host.statLog().contains("STAT_LOG_TAG-END->tab_nine"));

        Host.tapTab(tabs, 2);
        assertEquals(2, pager.getCurrentItem());
        assertTrue(Host.statLog().containsAll(asList("STAT_LOG_TAG-END->tab_today", "STAT_LOG_TAG-START->tab_nine")));
        Host.tapTab(tabs, 3);
        assertEquals(3, pager.getCurrentItem());
    }

    @Test
    public void backOnAPageThatDoesNotTakeItFinishes() throws Exception {
        Host.tapTab(tabs, 2);
        Host.back(activity);
        assertTrue(activity.isFinishing());
    }
}
