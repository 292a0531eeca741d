/*
 * Accessors IndexHomeFragment implements so HotSearchCache, built with the fragment as its host,
 * can reach the grid menu, search hint, float view, tab strip, view pager and error panel.
 * getGridMenu, getViewPager and getHostActivity return static fields, so they are null until
 * inflateView or onAttach has run.
 */
package com.galbemex.shoppingguide.page.index.home;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galbemex.shoppingguide.ui.widget.DragFloatView;
import com.galbemex.shoppingguide.ui.widget.HackyViewPager;
import com.galbemex.shoppingguide.ui.widget.MyGridView;
import com.galbemex.shoppingguide.ui.widget.tablayout.CustomTabLayout;

/**
 * Views IndexHomeFragment hands to HotSearchCache. That fragment implements getHostFragment
 * by returning itself.
 */
public interface IndexHomeHost {
    //弹出框，网格
    public MyGridView getGridMenu();

    public TextView getTitleSearchDesc();

    ImageView getImageFloatContent();

    DragFloatView getDragFloatViewBase();

    View getViewCutLineIndicator();


    Activity getHostActivity();

    public Fragment getHostFragment();

    public HackyViewPager getViewPager();

    public CustomTabLayout getTabLayout();

    LinearLayout getLinearErrorReload();

    LinearLayout getLinearFloatClose();
}
