package com.galbemex.shoppingguide.page.index.ddq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app104228.R;
import com.galbemex.shoppingguide.Api;
import com.galbemex.shoppingguide.adapter.GoodsListAdapter;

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
        return (IndexDdqNewListFragment) pager.getAdapter().instantiateItem(pager, i);
    }

    @Test
    public void roundsShowAsIndicatorAndPagesWithTheirGoods() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        IndexDdqNewFragment fragment = IndexDdqNewFragment.newInstance("ddq");
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        View root = fragment.getView();
        ViewPager pager = (ViewPager) root.findViewById(R.id.a3u);
        RecyclerView indicator = (RecyclerView) root.findViewById(R.id.sq);
        Api.waitFor(() -> pager.getAdapter() != null && indicator.getChildCount() == 3);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("12:00\n抢购中", ((TextView) indicator.getChildAt(1)).getText().toString());
        assertEquals(View.GONE, root.findViewById(R.id.nt).getVisibility());

        // the ongoing round shows first and lists its six goods
        assertEquals(1, pager.getCurrentItem());
        IndexDdqNewListFragment ongoing = page(pager, 1);
        Api.waitFor(() -> ongoing.getRecyclerView().getAdapter() != null
                && ((GoodsListAdapter) ongoing.getRecyclerView().getAdapter()).getData().size() == 6);
        assertEquals(View.GONE, ongoing.getEmptyBaseLayout().getVisibility());

        // a click on the upcoming round shows its page: no goods yet, so the empty view
        indicator.getChildAt(2).performClick();
        assertEquals(2, pager.getCurrentItem());
        IndexDdqNewListFragment upcoming = page(pager, 2);
        Api.waitFor(() -> upcoming.getEmptyBaseLayout().getVisibility() == View.VISIBLE);
        assertTrue(((GoodsListAdapter) upcoming.getRecyclerView().getAdapter()).getData().isEmpty());
    }
}
