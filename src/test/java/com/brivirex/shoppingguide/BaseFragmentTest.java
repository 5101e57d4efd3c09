/*
 * Drives DdqActivity's tab row under Robolectric and counts lines in Host.statLog. It checks that
 * each showing of a page logs that page's tag with its argument, while the once-per-page entry
 * stays at one per page.
 */
package com.brivirex.shoppingguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brivirex.shoppingguide.ui.activity.DdqActivity;
import com.yuandianvip.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class BaseFragmentTest {

    @Test
    public void firstVisibleRunsOncePerPageAndThePageTagSeesTheArguments() throws Exception {
        Host.startServer();
        DdqActivity activity = Robolectric.buildActivity(DdqActivity.class).setup().get();
        Host.tapTab(activity.findViewById(R.id.ddq_tab), 1);
        // Going to tab 1, then 0, then 1 shows page 1 twice, yet recordPage is expected twice in
        // all, once for each of the two pages. typeTag=0 is only checked for presence, because
        // page 0 is shown both at startup and on the tap back.
        Host.tapTab(activity.findViewById(R.id.ddq_tab), 0);
        Host.tapTab(activity.findViewById(R.id.ddq_tab), 1);

        assertEquals(2, Collections.frequency(Host.statLog(), "recordPage"));
        assertEquals(2, Collections.frequency(Host.statLog(), "setPageTag DdqGoodsListFragment_typeTag=1"));
        assertTrue(Host.statLog().contains("setPageTag DdqGoodsListFragment_typeTag=0"));
    }
}
