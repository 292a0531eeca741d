/*
 * Lets the list presenter reach the fragment's views, host activity, layout manager and category
 * id. SnapUpListFragment implements it and passes itself to SnapUpListPresenter.
 */
package com.galbemex.shoppingguide.page.rank;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.galbemex.shoppingguide.ui.widget.recycler.BetterRecyclerView;

public interface SnapUpListView {

    Activity getHostActivity();

    BetterRecyclerView getRecyclerView();

    /**
     * Returns -1 in SnapUpListFragment until inflateView has read the "cid" argument.
     */
    int getCategoryId();

    SwipeToLoadLayout getSwipeLayout();

    RelativeLayout getEmptyLayout();

    LinearLayout getLinearFloatBtnNum();

    LinearLayout getLinearFloatBtnToTop();

    TextView getTvFloatBtnNumCurrent();

    TextView getTvFloatBtnNumTotal();

    RelativeLayout getRelativeFloatBtn();

    LinearLayoutManager getLayoutManager();

    LinearLayout getErrorReloadLayout();

    LinearLayout getLoadingLayout();

    Button getErrorReloadButton();
}
