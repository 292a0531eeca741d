/*
 * Contract a home list page fills so list code can reach its RecyclerView, swipe layout, grid
 * layout manager, header, error-reload panel, divider, float-button views and hosting Activity
 * without depending on the page class.
 */
package com.galbemex.shoppingguide.page.index.home;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

public interface HomeRecyclerHost {

    RecyclerView getRecyclerView();

    Activity getHostActivity();



    SwipeToLoadLayout getSwipeLayout();


    RelativeLayout getRelativeFloatBtn();

    LinearLayout getLinearHeader();

    TextView getTvFloatBtnNumCurrent();

    TextView getTvFloatBtnNumTotal();

    LinearLayout getLinearErrorReload();

    View getViewDivider();


    public GridLayoutManager getGridLayoutManager();
}
