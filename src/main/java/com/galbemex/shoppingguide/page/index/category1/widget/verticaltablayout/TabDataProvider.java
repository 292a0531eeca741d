/*
 * Declares a tab count and per-position lookups for a VerticalTabLayout TabItem, TabBadge, margin
 * and badge count.
 */
package com.galbemex.shoppingguide.page.index.category1.widget.verticaltablayout;

public interface TabDataProvider {
    int getTabCount();
    VerticalTabLayout.TabItem getTabItem(int position);
    VerticalTabLayout.TabBadge getTabBadge(int position);
    int getTabMargin(int position);
    int getBadgeCount(int position);
}
