/*
 * Supplies VerticalTabLayout with one tab per level-1 category, titled with the category's title,
 * and gives every tab no badge, no margin and a badge count of zero.
 */
package com.galbemex.shoppingguide.page.index.category1.adapter;

import android.support.v4.app.FragmentActivity;

import com.galbemex.shoppingguide.page.index.category1.bean.CategoryLevel1;
import com.galbemex.shoppingguide.page.index.category1.widget.verticaltablayout.TabDataProvider;
import com.galbemex.shoppingguide.page.index.category1.widget.verticaltablayout.VerticalTabLayout;

import java.util.List;

/**
 * One tab per level-1 category, titled with its name.
 */
public class CategoryTabAdapter implements TabDataProvider {

    /**
     * Kept by reference, so changes to the caller's list show up in the count and titles the next
     * time setTabAdapter reads them.
     */
    private final List<CategoryLevel1> list;

    /**
     * The activity is accepted but not stored.
     */
    public CategoryTabAdapter(FragmentActivity activity, List<CategoryLevel1> list) {
        this.list = list;
    }

    public int getTabCount() {
        return list.size();
    }

    public VerticalTabLayout.TabItem getTabItem(int position) {
        return new VerticalTabLayout.TabItem(list.get(position).getTitle());
    }

    public VerticalTabLayout.TabBadge getTabBadge(int position) {
        return null;
    }

    public int getTabMargin(int position) {
        // Read by VerticalTabLayout as each tab's top margin, so the tabs sit with no gap between
        // them.
        return 0;
    }

    public int getBadgeCount(int position) {
        return 0;
    }
}
