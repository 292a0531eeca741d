/*
 * Tests IndexDdqNewFragment, which shows timed rounds as an indicator RecyclerView over a
 * ViewPager of IndexDdqNewListFragment pages, each listing its goods through a GoodsListAdapter.
 * page fetches a page fragment through the pager adapter, goodsCount reports -1 until a page's
 * list and adapter exist, and drag replays a touch gesture on a SwipeToLoadLayout. The second test
 * reads the static appBarLayout and appBarOffset on IndexDdqNewFragment, so it depends on that
 * shared state belonging to the fragment it just started.
 */
package com.galbemex.shoppingguide.page.index.ddq;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app104228.R;
import com.galbemex.shoppingguide.Api;
import com.galbemex.shoppingguide.adapter.GoodsListAdapter;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IndexDdqNewFragmentTest {

    @Rule
    public Api api = new Api();

    private static IndexDdqNewListFragment page(ViewPager pager, int i) {
        // On a fragment pager adapter, instantiateItem returns the page already created at index i
        // when there is one, so repeated calls give the same fragment.
        return (IndexDdqNewListFragment) pager.getAdapter().instantiateItem(pager, i);
    }

    private static IndexDdqNewFragment start() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        IndexDdqNewFragment fragment = IndexDdqNewFragment.newInstance("ddq");
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    private static int goodsCount(IndexDdqNewListFragment page) {
        // -1 means not ready yet, which keeps it apart from a loaded but empty list that gives 0.
        return page.getRecyclerView() == null || page.getRecyclerView().getAdapter() == null ? -1
                : ((GoodsListAdapter) page.getRecyclerView().getAdapter()).getData().size();
    }

    @Test
    public void roundsShowAsIndicatorAndPagesWithTheirGoods() {
        IndexDdqNewFragment fragment = start();
        View root = fragment.getView();
        ViewPager pager = (ViewPager) root.findViewById(R.id.a3u);
        RecyclerView indicator = (RecyclerView) root.findViewById(R.id.sq);
        // Three rounds are expected, both as indicator children and as pager pages.
        Api.waitFor(() -> pager.getAdapter() != null && indicator.getChildCount() == 3);
        assertEquals(3, pager.getAdapter().getCount());
        // The middle indicator cell shows the time and status on two lines.
        assertEquals("12:00\n抢购中", ((TextView) indicator.getChildAt(1)).getText().toString());
        assertEquals(View.GONE, root.findViewById(R.id.nt).getVisibility());

        // the ongoing round shows first and lists its six goods
        assertEquals(1, pager.getCurrentItem());
        IndexDdqNewListFragment ongoing = page(pager, 1);
        Api.waitFor(() -> goodsCount(ongoing) == 6);
        assertEquals(View.GONE, ongoing.getEmptyBaseLayout().getVisibility());

        // a click on the upcoming round shows its page: no goods yet, so the empty view
        indicator.getChildAt(2).performClick();
        assertEquals(2, pager.getCurrentItem());
        IndexDdqNewListFragment upcoming = page(pager, 2);
        Api.waitFor(() -> upcoming.getEmptyBaseLayout().getVisibility() == View.VISIBLE);
        assertTrue(((GoodsListAdapter) upcoming.getRecyclerView().getAdapter()).getData().isEmpty());

        // the first round, two pages away, lists its goods too
        indicator.getChildAt(0).performClick();
        // Asking for page 0 after the click gives its fragment, so the test can check that this
        // round loads seven goods.
        IndexDdqNewListFragment first = page(pager, 0);
        Api.waitFor(() -> goodsCount(first) == 7);

        // leaving the page lets go of its views
        fragment.getFragmentManager().beginTransaction().remove(fragment).commitNow();
        // getAppBarLayout is static, so after the removal it must read null or the bar would
        // outlive the fragment.
        assertNull(IndexDdqNewFragment.getAppBarLayout());
    }

    private static void drag(SwipeToLoadLayout layout, int... ys) {
        for (int i = 0; i < ys.length; i++) {
            // The first point becomes a down, the last an up and any in between a move; with only
            // two points there is no move.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == ys.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // Events are 10 ms apart in event time and all use x 50, so only y changes; each one
            // is recycled after dispatch.
            MotionEvent event = MotionEvent.obtain(0, i * 10, action, 50, ys[i], 0);
            layout.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    @Test
    public void pullDownWithTheBarCollapsedExpandsItAndLaterPullsRefresh() {
        IndexDdqNewFragment fragment = start();
        ViewPager pager = fragment.getViewPager();
        Api.waitFor(() -> pager.getAdapter() != null);
        IndexDdqNewListFragment ongoing = page(pager, 1);
        Api.waitFor(() -> goodsCount(ongoing) == 6);
        SwipeToLoadLayout swipe = ongoing.getSwipeLayout();

        // Collapsing without animation, then waiting for a negative offset, makes sure the offset
        // has been reported before any drag.
        IndexDdqNewFragment.appBarLayout.setExpanded(false, false);
        Api.waitFor(() -> IndexDdqNewFragment.appBarOffset < 0);
        // a push upward, begun lower than the last gesture ended, leaves the bar collapsed
        drag(swipe, 400, 380, 360, 360);
        // One second of main-looper time lets any expand run before checking that the bar is still
        // collapsed.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(IndexDdqNewFragment.appBarOffset < 0);
        // This drag moves down 200 px, from 100 to 300.
        drag(swipe, 100, 150, 200, 300, 300);
        // the drag expands the bar; from then on a pull at the top refreshes
        Api.waitFor(() -> IndexDdqNewFragment.appBarOffset == 0 && !swipe.isRefreshing());
        // The same downward drag, now with the bar expanded and no refresh running, must start
        // one.
        drag(swipe, 100, 150, 200, 300, 300);
        assertTrue(swipe.isRefreshing());
    }
}
