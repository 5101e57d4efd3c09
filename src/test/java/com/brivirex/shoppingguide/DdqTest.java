/*
 * Robolectric tests of the Ddq screens against the server Host starts. They cover the rush-buy tab
 * on MainActivity, the startedSlot rule, a slot list's error and reload path, and DdqActivity's
 * two tabs with the float counter. SLOT_GOODS holds the titles each time slot should list, and
 * list waits for a RecyclerView to have rows before a test reads them.
 */
package com.brivirex.shoppingguide;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivirex.shoppingguide.presenter.fpresenter.IndexDdqPresenter;
import com.brivirex.shoppingguide.ui.activity.DdqActivity;
import com.brivirex.shoppingguide.ui.activity.MainActivity;
import com.brivirex.shoppingguide.ui.fragment.index.IndexDdqFragment;
import com.brivirex.shoppingguide.ui.widget.tablayout.TabItem;
import com.yuandianvip.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.LocalTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class DdqTest {

    /**
     * Keyed by slot time; each value holds the titles in the order that slot's list shows them.
     */
    static final Map<String, List<String>> SLOT_GOODS = Map.of(
            "08:00", asList("保暖羊毛袜五双装", "每日坚果礼盒"),
            "10:00", asList("纯棉宽松短袖T恤", "高腰显瘦牛仔裤"),
            "12:00", asList("男士休闲夹克", "商务修身衬衫"),
            "15:00", asList("手工牛轧糖", "蓝牙无线耳机", "加厚珊瑚绒毯"),
            "20:00", asList("加厚连帽卫衣", "快充数据线三条装", "桌面迷你风扇"));

    @Before
    public void setUp() throws Exception {
        Host.startServer();
    }

    static RecyclerView list(Fragment page) throws Exception {
        RecyclerView list = (RecyclerView) page.getView().findViewById(R.id.swipe_target);
        // Waits because rows appear only after the list's data arrives, not as soon as the view
        // exists.
        Host.waitFor(() -> list.getChildCount() > 0);
        return list;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theRushBuyTabShowsTheSlotsWithTheLastStartedOneSelectedAndItsGoods() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.tapTab(activity.findViewById(R.id.main_tab), 1);
        IndexDdqFragment ddq = Host.page(activity.getSupportFragmentManager(), R.id.main_viewpager, 1);
        ViewPager pager = (ViewPager) ddq.getView().findViewById(R.id.viewpager);
        Host.waitFor(() -> pager.getAdapter() != null);

        List<String> slots = asList("08:00", "10:00", "12:00", "15:00", "20:00");
        List<String> tabTexts = new ArrayList<>();
        int started = 0;
        // Rebuilds the expected tabs from the clock. Each slot at or before now reads 已开抢 and each
        // later one reads 即将开抢, and started ends on the last past slot, or 0 if none has begun. At
        // 13:30, for example, slots 0 to 2 are past and started is 2.
        for (int i = 0; i < slots.size(); i++) {
            boolean past = !LocalTime.now().isBefore(LocalTime.parse(slots.get(i)));
            started = past ? i : started;
            tabTexts.addAll(asList(past ? "已开抢" : "即将开抢", slots.get(i)));
        }
        assertEquals(tabTexts, Host.texts(IndexDdqFragment.getTabLayout()));
        // The tab row's first child is the inner LinearLayout; its first tab's second label is the
        // time shown under the status.
        ViewGroup slotTab = (ViewGroup) ((ViewGroup) IndexDdqFragment.getTabLayout().getChildAt(0)).getChildAt(0);
        Host.waitFor(() -> slotTab.getHeight() > 0);
        TextView time = (TextView) slotTab.getChildAt(1);
        // Passes when the text's laid-out height plus its vertical padding fits inside the label,
        // so the two-line tab is tall enough.
        assertTrue("the time line is cut", time.getLayout().getHeight() + time.getPaddingTop() + time.getPaddingBottom() <= time.getHeight());
        // The pager is expected to open on the last slot that has begun, the same rule startedSlot
        // applies.
        assertEquals(started, pager.getCurrentItem());
        assertEquals(View.GONE, ddq.getLoadingLayout().getVisibility());
        Fragment slotPage = Host.page(ddq.getChildFragmentManager(), R.id.viewpager, started);
        assertEquals(SLOT_GOODS.get(slots.get(started)), Host.titles(list(slotPage)));
    }

    @Test
    public void theStartedSlotIsTheLastThatHasStartedOrElseTheFirst() {
        // With the first two slots begun the answer is 1, the last begun; with none begun it falls
        // back to 0.
        assertEquals(1, IndexDdqPresenter.startedSlot(TabItem.listOf(asList("已开抢", "已开抢", "即将开抢")), "已开抢"));
        assertEquals(0, IndexDdqPresenter.startedSlot(TabItem.listOf(asList("即将开抢", "即将开抢")), "已开抢"));
    }

    @Test
    public void aSlotListShowsTheErrorLayoutWithTheServerDownAndReloadRecovers() throws Exception {
        // Stopping the server first makes the slot list's fetch fail so the error layout shows;
        // restarting it before the tap lets the reload succeed.
        Host.stopServer();
        View page = GoodsListTest.slotList("10:00");
        View error = page.findViewById(R.id.linear_error_reload);
        Host.waitFor(() -> error.getVisibility() == View.VISIBLE);
        Host.startServer();
        error.findViewById(R.id.btn_error_reload).performClick();
        RecyclerView list = (RecyclerView) page.findViewById(R.id.swipe_target);
        Host.waitFor(() -> list.getChildCount() > 0);
        assertEquals(View.GONE, error.getVisibility());
        assertEquals(SLOT_GOODS.get("10:00"), Host.titles(list));
    }

    @Test
    public void ddqActivityShowsItsTwoTabsTypeListsAndTheFloatCounter() throws Exception {
        DdqActivity activity = Robolectric.buildActivity(DdqActivity.class).setup().get();
        View tabs = activity.findViewById(R.id.ddq_tab);
        assertEquals(asList("正在疯抢", "即将开抢"), Host.texts(tabs));
        RecyclerView list = list(Host.page(activity.getSupportFragmentManager(), R.id.ddq_viewpager, 0));
        assertEquals(asList("纯棉宽松短袖T恤", "高腰显瘦牛仔裤", "男士休闲夹克"), Host.titles(list).subList(0, 3));

        // After a 300px scroll the float counter must show, with current equal to the first
        // visible position plus one and the total expected as 7.
        list.scrollBy(0, 300);
        Host.waitFor(() -> true);
        assertEquals(View.VISIBLE, DdqActivity.getRelativeFloatBtn().getVisibility());
        int first = ((android.support.v7.widget.LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition();
        assertEquals(String.valueOf(first + 1),
                DdqActivity.getTvFloatBtnNumCurrent().getText().toString());
        assertEquals("7", DdqActivity.getTvFloatBtnNumTotal().getText().toString());

        // The second tab has its own list, checked by its first three titles.
        Host.tapTab(tabs, 1);
        RecyclerView second = list(Host.page(activity.getSupportFragmentManager(), R.id.ddq_viewpager, 1));
        assertEquals(asList("加厚连帽卫衣", "针织开衫外套", "运动速干短裤"), Host.titles(second).subList(0, 3));
    }
}
