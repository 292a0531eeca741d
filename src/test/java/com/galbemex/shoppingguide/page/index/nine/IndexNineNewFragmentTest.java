/*
 * Tests IndexNineNewFragment, a page with a navigation RecyclerView, a tab strip and a ViewPager
 * of GoodsListFragment pages. showPage runs before each test, adds the fragment to a new activity
 * and waits for the pager adapter. Each test therefore starts from a loaded page and reads started
 * activities through the activity field.
 */
package com.galbemex.shoppingguide.page.index.nine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app104228.R;
import com.galbemex.shoppingguide.Api;
import com.galbemex.shoppingguide.aapush.bean.IntentDataBean;
import com.galbemex.shoppingguide.adapter.GoodsListAdapter;
import com.galbemex.shoppingguide.page.goodslist.GoodsListFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IndexNineNewFragmentTest {

    @Rule
    public Api api = new Api();

    private FragmentActivity activity;
    private IndexNineNewFragment fragment;

    @Before
    public void showPage() {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        fragment = IndexNineNewFragment.newInstance("nine");
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        Api.waitFor(() -> fragment.getViewPager().getAdapter() != null);
    }

    @Test
    public void showsNavigationAndTabsAndNavClickOpensLink() {
        RecyclerView nav = fragment.getRecyclerNavigation();
        // Measuring at an exact 1080 px width with unbounded height, then laying out by hand,
        // makes the list create its children right away.
        nav.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        nav.layout(0, 0, 1080, nav.getMeasuredHeight());
        assertEquals(3, nav.getChildCount());
        assertEquals("限时秒杀", ((TextView) nav.getChildAt(1).findViewById(R.id.nine_nav_name)).getText().toString());
        ViewGroup tabs = (ViewGroup) fragment.getTabLayout().getChildAt(0);
        // Two tabs are expected, the second titled 百货好物.
        assertEquals(2, tabs.getChildCount());
        assertEquals("百货好物", ((TextView) tabs.getChildAt(1)).getText().toString());

        // The nav item must start an ACTION_VIEW intent whose data is the item's URL.
        nav.getChildAt(1).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://example.com/nine/flash", opened.getDataString());
    }

    @Test
    public void refreshShowsNewPagesThatLoadTheirGoods() {
        // The old adapter is kept so the wait can tell by identity when the refresh has installed
        // a new one.
        PagerAdapter before = fragment.getViewPager().getAdapter();
        fragment.onRefresh();
        Api.waitFor(() -> fragment.getViewPager().getAdapter() != before);
        // The first page of the refreshed pager is expected to load three goods.
        GoodsListFragment snacks = (GoodsListFragment) ((FragmentPagerAdapter) fragment.getViewPager().getAdapter()).getItem(0);
        Api.waitFor(() -> snacks.getRecyclerView() != null
                && ((GoodsListAdapter) snacks.getRecyclerView().getAdapter()).getData().size() == 3);
    }

    @Test
    public void refreshReloadsAndStops() {
        // With the rule's server stopped, the refresh request fails; refreshing is set first so
        // the test can see the fragment turn it off.
        api.server.stop();
        fragment.getSwipeLayout().setRefreshing(true);
        fragment.onRefresh();
        Api.waitFor(() -> fragment.getErrorReloadLayout().getVisibility() == View.VISIBLE);
        assertFalse(fragment.getSwipeLayout().isRefreshing());
    }

    @Test
    public void pushIntentOpensItsUrl() {
        IntentDataBean bean = new IntentDataBean();
        // A type 6 push carries a URL, and the intent must start an activity with that URL as its
        // data.
        bean.setType(6);
        bean.setUrl("https://example.com/push");
        fragment.onNewIntent(new Intent().putExtra("INTENT_FROM_TYPE", "push").putExtra("intentBean", bean));
        assertEquals("https://example.com/push", shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
