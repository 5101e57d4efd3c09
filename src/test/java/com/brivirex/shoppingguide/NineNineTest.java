package com.brivirex.shoppingguide;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.view.View;

import com.brivirex.shoppingguide.ui.activity.MainActivity;
import com.yuandianvip.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NineNineTest {

    private MainActivity activity;
    private View mainTabs;

    @Before
    public void setUp() throws Exception {
        Host.startServer();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        mainTabs = activity.findViewById(R.id.main_tab);
        Host.tapTab(mainTabs, 2);
    }

    private Fragment nine() {
        return Host.page(activity.getSupportFragmentManager(), R.id.main_viewpager, 2);
    }

    @Test
    public void theNineTabShowsTwoTabsEachListingItsOwnGoods() throws Exception {
        View tabs = nine().getView().findViewById(R.id.custom_smart_text_tab);
        assertEquals(asList("9.9包邮", "19.9封顶"), Host.texts(tabs));
        assertEquals(asList("手工牛轧糖", "黑糖姜枣茶", "快充数据线三条装", "可爱毛绒钥匙扣"),
                Host.titles(DdqTest.list(Host.page(nine().getChildFragmentManager(), R.id.viewpager, 0))));
        Host.tapTab(tabs, 1);
        assertEquals(asList("运动速干短裤", "保暖羊毛袜五双装", "冻干草莓脆", "磁吸车载手机支架"),
                Host.titles(DdqTest.list(Host.page(nine().getChildFragmentManager(), R.id.viewpager, 1))));
    }

    @Test
    public void leavingTheTabAndComingBackStartsTheShownListsStatisticAgain() throws Exception {
        Host.tapTab(mainTabs, 0);
        Host.tapTab(mainTabs, 2);
        Host.tapTab(nine().getView().findViewById(R.id.custom_smart_text_tab), 1);
        List<String> nineStats = new ArrayList<>();
        for (String message : Host.statLog()) {
            if (message.matches(".*(START|END)->tab_nine|onPage.*")) {
                nineStats.add(message);
            }
        }
        assertEquals(asList("STAT_LOG_TAG-START->tab_nine", "onPageStart NineNineListFragment_9.9包邮",
                "STAT_LOG_TAG-END->tab_nine", "STAT_LOG_TAG-START->tab_nine", "onPageStart NineNineListFragment_9.9包邮",
                "onPageEnd", "onPageStart NineNineListFragment_19.9封顶"),
                nineStats.subList(nineStats.indexOf("STAT_LOG_TAG-START->tab_nine"), nineStats.size()));
    }
}
