/*
 * Tests IndexHomeFragment, the tabbed home page whose ViewPager holds a GoodsListFragment per tab.
 * show builds an activity and commits the fragment, and loaded waits for more than one page, which
 * marks the tab list as fetched. The tests check the page titles and tab strip, the picks on page
 * 0 and where its number panel sits, switching pages from the grid menu, type 13 push intents, and
 * the error view with reload.
 */
package com.galbemex.shoppingguide.page.index.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app104228.R;
import com.galbemex.shoppingguide.Api;
import com.galbemex.shoppingguide.aapush.bean.IntentDataBean;
import com.galbemex.shoppingguide.adapter.GoodsListAdapter;
import com.galbemex.shoppingguide.page.goodslist.GoodsListFragment;
import com.galbemex.shoppingguide.ui.widget.MyGridView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class IndexHomeFragmentTest {

    @Rule
    public Api api = new Api();

    private IndexHomeFragment show() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        IndexHomeFragment home = IndexHomeFragment.newInstance("home");
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        return home;
    }

    private static IndexHomeFragment loaded(IndexHomeFragment home) {
        // The failing-API test still has page 0 with no tabs loaded, so only a count above 1 shows
        // that the tabs came back.
        Api.waitFor(() -> home.getViewPager().getAdapter().getCount() > 1);
        return home;
    }

    @Test
    public void showsTheTabsAndThePicksOfPageZero() {
        IndexHomeFragment home = loaded(show());
        FragmentPagerAdapter pages = (FragmentPagerAdapter) home.getViewPager().getAdapter();
        assertEquals(4, pages.getCount());
        assertEquals("精选", pages.getPageTitle(0));
        assertEquals("今日爆款", pages.getPageTitle(1));
        assertEquals("美食", pages.getPageTitle(3));
        // the fixed 精选 tab stands for page 0, so the strip starts at page 1
        ViewGroup strip = (ViewGroup) home.getTabLayout().getChildAt(0);
        // Four pages minus the fixed page 0 leaves three strip children, the first titled 今日爆款.
        assertEquals(3, strip.getChildCount());
        assertEquals("今日爆款", ((TextView) strip.getChildAt(0)).getText().toString());

        GoodsListFragment picks = (GoodsListFragment) pages.getItem(0);
        // Eight goods on page 0, the search hint 连衣裙 and the visible float view each get their own
        // wait, since they need not arrive together.
        Api.waitFor(() -> picks.getRecyclerView() != null
                && ((GoodsListAdapter) picks.getRecyclerView().getAdapter()).getData().size() == 8);
        Api.waitFor(() -> "连衣裙".equals(home.getTitleSearchDesc().getText().toString()));
        Api.waitFor(() -> home.getDragFloatViewBase().getVisibility() == View.VISIBLE);

        // a scrolled page shows its position panel beside the float view, not under it
        picks.getRecyclerView().scrollBy(0, 100);
        Api.waitFor(() -> picks.getRelativeFloatBtn().isShown() && picks.getLinearFloatBtnNum().getHeight() > 0);
        Rect panel = new Rect();
        Rect floatView = new Rect();
        picks.getLinearFloatBtnNum().getGlobalVisibleRect(panel);
        home.getDragFloatViewBase().getGlobalVisibleRect(floatView);
        // getGlobalVisibleRect fills each rect in window coordinates, and Rect.intersects is false
        // when the two only touch at an edge.
        assertFalse(Rect.intersects(panel, floatView));
    }

    @Test
    public void gridMenuItemSwitchesThePage() {
        IndexHomeFragment home = loaded(show());
        // After the click on qs, kx must be shown and its grid must hold one cell for each of the
        // four pages.
        home.getView().findViewById(R.id.qs).performClick();
        assertTrue(home.getView().findViewById(R.id.kx).isShown());

        MyGridView grid = home.getGridMenu();
        Api.waitFor(() -> grid.getChildCount() == 4);
        // A click on cell 2 with id 2 must select page 2, and one second of looper time later kx
        // must be hidden.
        grid.performItemClick(grid.getChildAt(2), 2, 2);
        assertEquals(2, home.getViewPager().getCurrentItem());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(home.getView().findViewById(R.id.kx).isShown());
    }

    @Test
    public void type13IntentShowsPageZero() {
        IndexHomeFragment home = loaded(show());
        // Page 3 is selected first so the move back to page 0 can be seen.
        home.getViewPager().setCurrentItem(3, false);

        IntentDataBean bean = new IntentDataBean();
        bean.setType(13);
        // The intent looks like a push: INTENT_FROM_TYPE is push and intentBean carries type 13.
        home.onNewIntent(new Intent().putExtra("INTENT_FROM_TYPE", "push").putExtra("intentBean", bean));
        assertEquals(0, home.getViewPager().getCurrentItem());
    }

    @Test
    public void failedTabsShowTheErrorViewKeepPageZeroAndReloadRecovers() {
        // Port 1 on loopback refuses connections, so the tab request fails; the property is later
        // set to the rule's server URL rather than restored from a saved value.
        System.setProperty("api.base.url", "http://127.0.0.1:1/");
        IndexHomeFragment home = show();
        Api.waitFor(() -> home.getLinearErrorReload().getVisibility() == View.VISIBLE);
        IntentDataBean bean = new IntentDataBean();
        bean.setType(13);
        home.onNewIntent(new Intent().putExtra("INTENT_FROM_TYPE", "push").putExtra("intentBean", bean));
        // Even with no tabs loaded, the type 13 intent leaves page 0 current.
        assertEquals(0, home.getViewPager().getCurrentItem());

        System.setProperty("api.base.url", api.server.getBaseUrl());
        // Clicking ah inside the error layout retries, and loaded then needs the pager to go past
        // one page.
        home.getLinearErrorReload().findViewById(R.id.ah).performClick();
        loaded(home);
        assertEquals(View.GONE, home.getLinearErrorReload().getVisibility());
    }
}
