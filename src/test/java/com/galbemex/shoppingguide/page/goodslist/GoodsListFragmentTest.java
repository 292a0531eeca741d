/*
 * Drives GoodsListFragment inside a bare Robolectric FragmentActivity while the Api rule is
 * active, and checks paging, reordering and the no-match case through its RecyclerView. Each test
 * builds the fragment with show, reads the loaded goods through the adapter helper, and reads
 * single rows through row. row stays null until the RecyclerView has laid out a holder at that
 * position, so the tests scroll first and fold the null check into their wait conditions.
 */
package com.galbemex.shoppingguide.page.goodslist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;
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
public class GoodsListFragmentTest {

    @Rule
    public Api api = new Api();

    /**
     * Builds and sets up a fresh activity, then commits the fragment synchronously so that its
     * view exists when this returns; the three arguments go straight to newInstance.
     */
    private GoodsListFragment show(String param, String value, int endCode) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        GoodsListFragment fragment = GoodsListFragment.newInstance(param, value, endCode);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    private static GoodsListAdapter adapter(GoodsListFragment fragment) {
        return (GoodsListAdapter) fragment.getRecyclerView().getAdapter();
    }

    private static View row(GoodsListFragment fragment, int position) {
        // findViewHolderForAdapterPosition gives null for a position that is not laid out, so
        // callers must scroll there first and allow for null.
        RecyclerView.ViewHolder holder = fragment.getRecyclerView().findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    @Test
    public void footerInViewLoadsTheNextPageThenShowsTheEndCode() {
        GoodsListFragment fragment = show("tab", "1", 14);
        // The first load holds 20 goods while the total counter already reads 22, so a second page
        // with 2 more goods is expected.
        Api.waitFor(() -> adapter(fragment).getData().size() == 20);
        assertEquals("22", fragment.getTvFloatBtnNumTotal().getText().toString());

        // Position 20 is the row just past the 20 loaded goods, and scrolling to it is expected to
        // trigger the next load; 22 entries afterwards means every good is in.
        fragment.getRecyclerView().scrollToPosition(20);
        Api.waitFor(() -> adapter(fragment).getData().size() == 22);
        // With 22 goods the extra row moves to position 22, and the test expects its yk text to be
        // shown for the end code 14 passed to show.
        fragment.getRecyclerView().scrollToPosition(22);
        Api.waitFor(() -> row(fragment, 22) != null);
        TextView end = (TextView) row(fragment, 22).findViewById(R.id.yk);
        assertTrue(end.isShown());
        assertEquals("都是小编精心挑选的超值好货哦~(｡･∀･)ﾉﾞ", end.getText().toString());
    }

    @Test
    public void priceOrderReloadsTheListCheapestFirst() {
        GoodsListFragment fragment = show("tab", "1", 2);
        Api.waitFor(() -> adapter(fragment).getData().size() == 20);

        // Clicking child 2 of the order-by view should reload the list with id 15 first and id 10
        // second, still with 20 entries.
        fragment.getOrderByView().getChildAt(2).performClick();
        Api.waitFor(() -> adapter(fragment).getData().get(0).getId() == 15);
        assertEquals(10, adapter(fragment).getData().get(1).getId());
        assertEquals(20, adapter(fragment).getData().size());
    }

    @Test
    public void noMatchShowsTheEmptyRow() {
        // The keyword zzz is expected to match nothing, so position 0 holds a row containing sy
        // instead of a goods item, while the adapter data stays empty.
        GoodsListFragment fragment = show("keyword", "zzz", 2);
        Api.waitFor(() -> row(fragment, 0) != null && row(fragment, 0).findViewById(R.id.sy) != null);
        assertTrue(row(fragment, 0).findViewById(R.id.sy).isShown());
        assertEquals(0, adapter(fragment).getData().size());
    }
}
