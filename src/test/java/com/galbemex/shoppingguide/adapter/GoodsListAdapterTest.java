/*
 * Checks GoodsListAdapter under Robolectric, inside a RecyclerView on a plain activity. It covers
 * the empty row, the footer views for several footer states, the load-more callback and the ids
 * checked in manage mode. After each adapter change, the list is laid out by hand at 480 by 2000
 * pixels so rows are bound, and then its last child is read.
 */
package com.galbemex.shoppingguide.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app104228.R;
import com.galbemex.shoppingguide.model.NormGoodsBean;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class GoodsListAdapterTest {

    private RecyclerView list;
    private GoodsListAdapter adapter;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        // The second argument is the text that the first test expects in the empty row's x8.
        adapter = new GoodsListAdapter(activity, "暂无商品", false);
        list.setAdapter(adapter);
        activity.setContentView(list);
    }

    /**
     * Measuring and laying out with exact sizes makes the RecyclerView create and bind its rows at
     * once. A fresh call is therefore needed after each adapter change, before the last row is
     * read.
     */
    private View lastRow() {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        return list.getChildAt(list.getChildCount() - 1);
    }

    private void addOneGoods() {
        adapter.setData(Collections.singletonList(new Gson().fromJson("{\"id\":1,\"title\":\"连衣裙\",\"price\":59,\"coupon\":10}", NormGoodsBean.class)));
    }

    @Test
    public void emptyListShowsTheEmptyRowOnlyOnceLoadingHasEnded() {
        // Before any footer state is set, an empty list's last row shows me; only after
        // setFooterState(2) does it show sy with the given text.
        assertEquals(View.VISIBLE, lastRow().findViewById(R.id.me).getVisibility());
        adapter.setFooterState(2);
        View row = lastRow();
        assertEquals(View.VISIBLE, row.findViewById(R.id.sy).getVisibility());
        assertEquals("暂无商品", ((TextView) row.findViewById(R.id.x8)).getText().toString());
    }

    @Test
    public void footerFollowsItsStateAndAsksForMoreInTheMoreState() {
        AtomicInteger asked = new AtomicInteger();
        adapter.setOnLoadMoreListener(asked::incrementAndGet);
        addOneGoods();
        adapter.setFooterState(GoodsListAdapter.FOOTER_MORE);
        lastRow();
        // The listener is called while the footer row is bound in the more state. So asked grows
        // only once lastRow has laid the list out, and the test checks only that it grew.
        assertTrue(asked.get() > 0);
        adapter.setFooterState(4);
        assertEquals(View.VISIBLE, lastRow().findViewById(R.id.md).getVisibility());
        adapter.setFooterState(7);
        View row = lastRow();
        assertEquals(View.VISIBLE, row.findViewById(R.id.mc).getVisibility());
        assertTrue(((TextView) row.findViewById(R.id.yk)).getText().toString().contains("必抢好货"));
    }

    @Test
    public void manageModeChecksOnlyTheInvalidRows() {
        // Two items, where only the second, id 2, has invalid set to 1.
        adapter.setData(java.util.Arrays.asList(new Gson().fromJson("[{\"id\":1},{\"id\":2,\"invalid\":1}]", NormGoodsBean[].class)));
        adapter.setManageMode(true);
        // With manage mode on, checkRows(true, true) leaves only id 2 checked, so the checked set
        // holds that single id.
        adapter.checkRows(true, true);
        assertEquals(Collections.singleton(2), adapter.getCheckedIds());
    }
}
