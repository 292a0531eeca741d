/*
 * Gives FavoritePresenterImpl the host activity and each view of the favourites page it drives:
 * the not-logged-in, error, loading and manage panels, the goods list inside its pull-to-refresh
 * layout, the count texts and the two manage-mode check boxes. Each getter must return an inflated
 * view before the presenter's init runs, as init attaches the list adapter and click listeners
 * through them.
 */
package com.galbemex.shoppingguide.page.favorite;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

/**
 * What the favourites page hands to FavoritePresenterImpl.
 */
public interface FavoriteView {

    Activity getHostActivity();

    LinearLayout getLinearNotLogin();

    LinearLayout getLinearErrorReload();

    LinearLayout getLinearLoading();

    LinearLayout getLinearAllCbx();

    LinearLayout getLinearInvalidCbx();

    LinearLayout getLinearInvalidBase();

    LinearLayout getLinearCollectManage();

    LinearLayout getLinearCollectDelete();

    LinearLayout getLinearAllBase();

    RecyclerView getRecyclerGoodsList();

    SwipeToLoadLayout getSwipeToLoadLayout();

    Button getBtnErrorReload();

    TextView getTvLoadingMessage();

    TextView getTvCollectAllNum();

    TextView getTvCollectAllBracket1();

    TextView getTvCollectAllBracket2();

    TextView getTvCollectInvalidNum();

    TextView getTvCollectInvalidBracket1();

    TextView getTvCollectInvalidBracket2();

    TextView getTvCollectManage();

    TextView getTvCollectAllRemind();

    TextView getTvCollectInvalidRemind();

    CheckBox getCheckboxCollectAll();

    CheckBox getCheckboxCollectInvalid();
}
