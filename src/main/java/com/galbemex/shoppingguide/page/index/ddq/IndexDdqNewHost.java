/*
 * Lets a host expose its activity, view pager, tab indicator, fragment manager, and loading, error
 * and empty views, so other code can drive a paged list through these getters without knowing the
 * host's concrete type.
 */
package com.galbemex.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.support.v4.app.FragmentManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.galbemex.shoppingguide.ui.widget.HackyViewPager;
import com.galbemex.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;

public interface IndexDdqNewHost {

    public HackyViewPager getViewPager();//提供viewPager

    public Activity getHostActivity();

    public RecyclerIndicatorView getIndicatorView();

    public LinearLayout getLoadingLayout();

    public LinearLayout getErrorLayout();

    public Button getErrorReloadButton();

    public FragmentManager getPagerFragmentManager();

    public RelativeLayout getEmptyBaseLayout();
}
