package com.galbemex.shoppingguide.page.index.home;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.galbemex.shoppingguide.ui.widget.GoodsListOrderByView;
import com.galbemex.shoppingguide.ui.widget.recycler.BetterRecyclerView;

/**
 * Views and context a home goods-list page exposes to its presenter. It is the HomeRecyclerHost
 * set plus a page tag, order-by view, the float buttons' panels and a reload button, with a
 * BetterRecyclerView.
 */
public interface HomeListHost {

    BetterRecyclerView getRecyclerView();

    Activity getHostActivity();


    String getPageTag();

    SwipeToLoadLayout getSwipeLayout();

    /**
     * 网格布局管理
     */
    GridLayoutManager getGridLayoutManager();

    RelativeLayout getRelativeFloatBtn();

    LinearLayout getLinearHeader();

    TextView getTvFloatBtnNumCurrent();

    TextView getTvFloatBtnNumTotal();

    LinearLayout getLinearErrorReload();

    LinearLayout getLinearFloatBtnNum();

    LinearLayout getLinearFloatBtnToTop();

    GoodsListOrderByView getOrderByView();

    Button getButtonReload();


    //====分割线===
    View getViewDivider();

}
