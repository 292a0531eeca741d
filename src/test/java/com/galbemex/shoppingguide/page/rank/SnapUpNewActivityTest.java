/*
 * Tests SnapUpNewActivity, a rank page whose lists are SnapUpListFragment instances. start
 * launches it with the title 榜单, keeps its controller in a static field for later teardown, and
 * returns the first list fragment once it holds data. The single test checks the list contents,
 * counts page-view log lines, checks that views are released on destroy, and starts again with the
 * server stopped.
 */
package com.galbemex.shoppingguide.page.rank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.galbemex.shoppingguide.Api;
import com.galbemex.shoppingguide.adapter.GoodsListAdapter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SnapUpNewActivityTest {

    @Rule
    public Api api = new Api();

    private static GoodsListAdapter listOf(SnapUpListFragment page) {
        return (GoodsListAdapter) page.getRecyclerView().getAdapter();
    }

    /**
     * Static so that the static start can hand it back to the test; it holds only the latest
     * started activity.
     */
    private static ActivityController<SnapUpNewActivity> controller;

    private static SnapUpListFragment start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SnapUpNewActivity.class)
                .putExtra("intent_title", "榜单");
        controller = Robolectric.buildActivity(SnapUpNewActivity.class, intent).setup();
        SnapUpNewActivity activity = controller.get();
        // The wait allows for getFragments returning null as well as empty.
        Api.waitFor(() -> activity.getSupportFragmentManager().getFragments() != null
                && !activity.getSupportFragmentManager().getFragments().isEmpty());
        SnapUpListFragment first = (SnapUpListFragment) activity.getSupportFragmentManager().getFragments().get(0);
        Api.waitFor(() -> listOf(first) != null && !listOf(first).getData().isEmpty());
        assertEquals("榜单", activity.tv_snap_up_new_title.getText().toString());
        return first;
    }

    @Test
    public void listsFirstCategoryThenShowsItFromCacheOffline() {
        SnapUpListFragment first = start();
        assertEquals(10, listOf(first).getData().size());
        assertEquals("加厚抽纸家庭装24包", listOf(first).getData().get(0).getTitle());
        assertEquals("10", SnapUpNewActivity.getTvFloatBtnNumTotal().getText().toString());
        // one page view from the activity, one from the shown list
        int views = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("StatAgent")) {
            // Only messages exactly equal to event page_view 榜单 under tag StatAgent, read through
            // Robolectric's ShadowLog, are counted.
            views += item.msg.equals("event page_view 榜单") ? 1 : 0;
        }
        assertEquals(2, views);
        // a closed rank page lets go of its views
        controller.pause().stop().destroy();
        // getTvFloatBtnNumTotal is static, so null after destroy shows the activity has released
        // it.
        assertNull(SnapUpNewActivity.getTvFloatBtnNumTotal());

        // With the server stopped, a second start must still list the same 10 goods, so they come
        // from what the first run stored.
        api.server.stop();
        assertEquals(10, listOf(start()).getData().size());
    }
}
