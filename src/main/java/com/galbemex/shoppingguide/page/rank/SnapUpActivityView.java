/*
 * Gives the activity presenter the pager, tab layout and host activity it fills; SnapUpNewActivity
 * implements it.
 */
package com.galbemex.shoppingguide.page.rank;

import com.galbemex.shoppingguide.ui.activity.base.BaseActivity;
import com.galbemex.shoppingguide.ui.widget.HackyViewPager;
import com.galbemex.shoppingguide.ui.widget.tablayout.CustomTabLayout;

public interface SnapUpActivityView {

    HackyViewPager getViewPager();

    CustomTabLayout getTabLayout();

    BaseActivity getBaseActivity();
}
