/*
 * The views and host objects NineNewPresenter reads: the nav RecyclerView, the pager with its tab
 * layout and fragment manager, the swipe, loading and error layouts with the reload button, and
 * the activity used for requests and opening URLs.
 */
package com.galbemex.shoppingguide.page.index.nine;

import android.app.Activity;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.galbemex.shoppingguide.ui.widget.tablayout.CustomTabLayout;

/**
 * What the 9.9 page hands to NineNewPresenter.
 */
public interface IndexNineView {

    RecyclerView getRecyclerNavigation();

    FrameLayout getIndicatorBase();

    LinearLayout getLoadingLayout();

    ViewPager getViewPager();

    Activity getHostActivity();

    FragmentManager getPageFragmentManager();

    SwipeToLoadLayout getSwipeLayout();

    AppBarLayout getAppBarLayout();

    CustomTabLayout getTabLayout();

    LinearLayout getErrorReloadLayout();

    Button getErrorReloadButton();
}
