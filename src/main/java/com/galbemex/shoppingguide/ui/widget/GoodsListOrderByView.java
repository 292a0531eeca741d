/*
 * Builds three equal-width TextView choices in code and keeps the index of the marked one in
 * current. A click on an unmarked choice updates current, recolours the row and passes the index,
 * as a string, to the listener.
 */
package com.galbemex.shoppingguide.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app104228.R;

/**
 * The order bar over a goods list: 综合, 销量 and 价格, which stand for the goods/list sort "0",
 * "1" and "2". A click on another choice marks it and tells the listener.
 */
public class GoodsListOrderByView extends LinearLayout {

    public interface OnOrderChangeListener {
        void onOrderChange(String sort);
    }

    /**
     * The array order fixes each choice's index, and so the sort string sent to the listener: 销量
     * is index 1 and is reported as "1".
     */
    private static final String[] CHOICES = {"综合", "销量", "价格"};

    private OnOrderChangeListener listener;
    /**
     * Starts at 0, so the first choice is marked before any click, and clicking it first changes
     * nothing.
     */
    private int current;

    public GoodsListOrderByView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < CHOICES.length; i++) {
            // A final copy of the loop index, because the anonymous listener can only capture
            // final variables.
            final int index = i;
            TextView choice = new TextView(context);
            choice.setText(CHOICES[i]);
            choice.setGravity(Gravity.CENTER);
            choice.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicking the already marked choice neither recolours nor notifies, so the
                    // listener never gets the same sort twice in a row.
                    if (index != current) {
                        current = index;
                        updateChoices();
                        if (listener != null) {
                            listener.onOrderChange(String.valueOf(index));
                        }
                    }
                }
            });
            // Width 0 with weight 1 splits the bar equally among the choices.
            addView(choice, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // Colours the initial mark; without this call, no choice is coloured until the first
        // click.
        updateChoices();
    }

    public void setOnOrderChangeListener(OnOrderChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Casts every child to TextView, so it relies on the bar holding only the choices added in the
     * constructor.
     */
    private void updateChoices() {
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(getResources().getColor(i == current ? R.color.bl : R.color.aj));
        }
    }
}
