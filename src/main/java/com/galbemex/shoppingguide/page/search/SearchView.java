/*
 * Gives SearchPresenterImpl the host activity and intent plus the views it fills. These are the
 * search box and icon, three tag areas (hot, category, history) each with a block layout and flow
 * layout, the clear-history control, and the related-word panel with its list.
 */
package com.galbemex.shoppingguide.page.search;

import android.app.Activity;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galbemex.shoppingguide.ui.widget.CleanableEditText;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * What the search page hands to SearchPresenterImpl.
 */
public interface SearchView {

    Activity getHostActivity();

    Intent getHostIntent();

    CleanableEditText getSearchEditText();

    LinearLayout getSearchTextBackground();

    LinearLayout getSearchIconLayout();

    LinearLayout getHotListLayout();

    LinearLayout getCategoryListLayout();

    LinearLayout getHistoryListLayout();

    LinearLayout getClearHistoryLayout();

    TextView getSearchKeywordTextView();

    TagFlowLayout getHotFlowLayout();

    TagFlowLayout getCategoryFlowLayout();

    TagFlowLayout getHistoryFlowLayout();

    RelativeLayout getRelativeWordLayout();

    ListView getRelativeWordListView();
}
