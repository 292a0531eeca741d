/*
 * Stacks one TabView per provider position in a vertical LinearLayout inside the scroll view. The
 * shared state is selectedPosition: a click compares its index with it to choose between the
 * listener's selected and reselected calls, and setTabSelected updates it, checks only that tab
 * and scrolls to centre it. setTabAdapter rebuilds every tab and selects the first. For that
 * reason setTabHeight must be called before setTabAdapter, and a listener must be set before any
 * tab is clicked.
 */
package com.galbemex.shoppingguide.page.index.category1.widget.verticaltablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

/**
 * A vertical, scrolling list of tabs, one per position of its TabDataProvider. A click selects a
 * tab and tells the listener; setTabSelected only marks the tab (it does not call the listener).
 */
public class VerticalTabLayout extends ScrollView {
    public interface OnTabSelectedListener {
        void onTabSelected(TabItemView tab, int position);

        void onTabReselected(TabItemView tab, int position);
    }

    public static class TabItem {
        private final String title;

        public TabItem(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }
    }

    public static class TabBadge {
    }

    private final LinearLayout tabContainer;
    private OnTabSelectedListener listener;
    /**
     * Height given to each tab when setTabAdapter builds it; a later change affects only tabs
     * built after it.
     */
    private int tabHeight = LayoutParams.WRAP_CONTENT;
    /**
     * Stays -1 until setTabSelected runs; setTabAdapter sets it to 0 when the provider has at
     * least one tab.
     */
    private int selectedPosition = -1;

    public VerticalTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        tabContainer = new LinearLayout(context);
        tabContainer.setOrientation(LinearLayout.VERTICAL);
        // A ScrollView holds a single child, so every tab goes into this container.
        addView(tabContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    public void setTabSelected(int position) {
        // position must be a valid tab index, because the tab view at that index is read below for
        // scrolling.
        selectedPosition = position;
        for (int i = 0; i < tabContainer.getChildCount(); i++) {
            ((TabItemView) tabContainer.getChildAt(i)).setChecked(i == position);
        }
        View tab = tabContainer.getChildAt(position);
        // Puts the tab's middle at the view's middle; e.g. tab top 600, tab height 100 and view
        // height 800 scroll to 600 - 350 = 250. ScrollView clamps the target, so tabs near either
        // end just scroll to that end.
        smoothScrollTo(0, tab.getTop() - (getHeight() - tab.getHeight()) / 2);
    }

    public void setTabHeight(int height) {
        tabHeight = height;
    }

    public void setTabAdapter(TabDataProvider adapter) {
        // Old tabs are dropped; selectedPosition is reset below only when the new provider has
        // tabs, otherwise it keeps its old value.
        tabContainer.removeAllViews();
        for (int i = 0; i < adapter.getTabCount(); i++) {
            // Copied to a final local so each click listener keeps its own index.
            final int position = i;
            final TabView tab = new TabView(getContext(), adapter.getTabItem(i));
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reselected fires only for the tab already selected; a new choice is marked
                    // first, so the listener sees the new selection in place.
                    if (position == selectedPosition) {
                        listener.onTabReselected(tab, position);
                    } else {
                        setTabSelected(position);
                        listener.onTabSelected(tab, position);
                    }
                }
            });
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, tabHeight);
            params.topMargin = adapter.getTabMargin(i);
            tabContainer.addView(tab, params);
        }
        if (adapter.getTabCount() > 0) {
            // The first tab is marked without calling the listener.
            setTabSelected(0);
        }
    }
}
