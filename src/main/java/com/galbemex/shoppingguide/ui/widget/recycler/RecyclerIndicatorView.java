/*
 * Shows one fixed-width text item per flash-sale round in a horizontal list and keeps it in step
 * with a ViewPager. setRounds builds an adapter over the given list, highlights the pager's
 * current page and registers a page listener. A click only sets the pager's page; the pager's page
 * change then moves the highlight and scrolls the strip. The same position indexes both the rounds
 * list and the pager's pages.
 */
package com.galbemex.shoppingguide.ui.widget.recycler;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app104228.R;
import com.galbemex.shoppingguide.model.RushBuyRoundBean;
import com.galbemex.shoppingguide.util.common.DensityUtil;

import java.util.List;

/**
 * A horizontal strip of the flash-sale rounds, one item per page of a pager: the round's time and
 * status text, the shown round highlighted. A click shows that round's page; the strip follows
 * the pager.
 */
public class RecyclerIndicatorView extends RecyclerView {

    /**
     * Position of the highlighted round, read during binding; it is set only from the pager,
     * either its current item or its page-change callback.
     */
    private int selected;

    public RecyclerIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    }

    public void setRounds(final List<RushBuyRoundBean> rounds, final ViewPager pager) {
        // Reading the pager's page here highlights the right round even if the pager was moved
        // before the strip was set up.
        selected = pager.getCurrentItem();
        setAdapter(new Adapter<ViewHolder>() {
            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                TextView item = new TextView(parent.getContext());
                item.setGravity(Gravity.CENTER);
                // Each item is 90 dp wide, converted to pixels, and as tall as the strip.
                item.setLayoutParams(new LayoutParams(DensityUtil.dip2px(90), ViewGroup.LayoutParams.MATCH_PARENT));
                return new ViewHolder(item) {
                };
            }

            @Override
            public void onBindViewHolder(ViewHolder holder, final int position) {
                TextView item = (TextView) holder.itemView;
                RushBuyRoundBean round = rounds.get(position);
                // The round's time on the first line, its display text on the second.
                item.setText(round.getTime() + "\n" + round.getRound_show());
                item.setTextColor(getResources().getColor(position == selected ? R.color.bl : R.color.aj));
                item.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only moves the pager; the highlight follows through the page-change
                        // listener below. Clicking the round already shown selects no new page, so
                        // nothing is rebound.
                        pager.setCurrentItem(position);
                    }
                });
            }

            @Override
            public int getItemCount() {
                return rounds.size();
            }
        });
        // Added to the pager rather than set, so a listener from any earlier call stays registered
        // alongside this one.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selected = position;
                // Rebinding all items recolours both the old and the new highlight. Then
                // scrollToPosition brings the chosen item into view, for example round 5 when only
                // the first four fit.
                getAdapter().notifyDataSetChanged();
                scrollToPosition(position);
            }
        });
    }
}
