/*
 * Lists the activity, round bean, list widgets, loading, error and empty views, and the parent
 * page's float buttons, coordinator and app bar that a rush-buy list page exposes.
 * IndexDdqNewListFragment implements it and passes itself to IndexDdqPresenterImpl2.
 */
package com.galbemex.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.galbemex.shoppingguide.model.RushBuyRoundBean;
import com.galbemex.shoppingguide.ui.widget.recycler.BetterRecyclerView;

public interface IndexDdqNewListView {

    public Activity getHostActivity();

    public BetterRecyclerView getRecyclerView();

    public RushBuyRoundBean getRushBuyRound();

    public SwipeToLoadLayout getSwipeLayout();

    public LinearLayoutManager getLayoutManager();

    public RelativeLayout getEmptyBaseLayout();

    /**
     * In IndexDdqNewListFragment, this and the other getParent methods return static views from
     * IndexDdqNewFragment, not views from the list page's own layout.
     */
    public RelativeLayout getParentFloatBtn();

    public LinearLayout getParentFloatBtnNum();

    public LinearLayout getParentFloatBtnToTop();

    public CoordinatorLayout getParentCoordinator();

    public AppBarLayout getParentAppBar();

    public LinearLayout getErrorLayout();

    public LinearLayout getLoadingLayout();

    public Button getErrorReloadButton();
}
