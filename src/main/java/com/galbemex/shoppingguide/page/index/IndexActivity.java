/*
 * Keeps the five index fragments in one content container and switches between them from a row of
 * text buttons built in initView. The shared state is current, an index that is used for the tabs
 * array and for the bar's children alike. Because of this, the string array index_tabs must list
 * the tab titles in the same order as the array. Only when the shown tab's static check returns
 * false does onKeyDown pass the back key to the base activity. Intents that arrive while the
 * activity is running are handed to whichever tab is shown at that moment.
 */
package com.galbemex.shoppingguide.page.index;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app104228.R;
import com.galbemex.shoppingguide.page.index.category1.IndexCategoryPro1Fg;
import com.galbemex.shoppingguide.page.index.ddq.IndexDdqNewFragment;
import com.galbemex.shoppingguide.page.index.favorite.IndexCollectFragment;
import com.galbemex.shoppingguide.page.index.home.IndexHomeFragment;
import com.galbemex.shoppingguide.page.index.nine.IndexNineNewFragment;
import com.galbemex.shoppingguide.ui.activity.base.BaseActivity;
import com.galbemex.shoppingguide.ui.fragment.base.BaseFragment;

/**
 * The launcher: a bottom bar switches between the five index tabs (首页 first). A tab's fragment is
 * added when it is first shown and hidden when another tab shows, so each loads when first shown.
 * The back key goes to the shown tab's static back-key method, and a new intent to the shown tab.
 */
public class IndexActivity extends BaseActivity {

    /**
     * Indexed by tab position; the same index is the tag of each bar button and the value of
     * current.
     */
    private final BaseFragment[] tabs = new BaseFragment[5];
    private LinearLayout tabBar;
    /**
     * Index of the shown tab; it is -1 until initView shows tab 0, and showTab reads it to know
     * which fragment to hide.
     */
    private int current = -1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_index;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Titles are read at indexes 0 to 4, so the array needs at least five entries; the bar
        // gets one button per entry.
        String[] titles = getResources().getStringArray(R.array.index_tabs);
        tabs[0] = IndexHomeFragment.newInstance(titles[0]);
        tabs[1] = IndexDdqNewFragment.newInstance(titles[1]);
        tabs[2] = IndexNineNewFragment.newInstance(titles[2]);
        // The category tab is the only one built without a title.
        tabs[3] = IndexCategoryPro1Fg.newInstance();
        tabs[4] = IndexCollectFragment.newInstance(titles[4]);
        tabBar = (LinearLayout) findViewById(R.id.index_tabs);
        for (int i = 0; i < titles.length; i++) {
            TextView tab = new TextView(this);
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            // The tag is the tab index, which onClick reads back.
            tab.setTag(i);
            tab.setOnClickListener(this);
            // Width 0 with weight 1 gives every button an equal share of the bar's width.
            tabBar.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
        // Shows the home tab at start; current is still -1 here, so nothing is hidden.
        showTab(0);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initEvents() {
    }

    @Override
    public void onClick(View v) {
        // The bar buttons carry their Integer index as the tag.
        showTab((Integer) v.getTag());
    }

    public void showTab(int index) {
        // Tapping the shown tab again does nothing, so its fragment is neither re-added nor shown
        // twice.
        if (index == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current >= 0) {
            transaction.hide(tabs[current]);
        }
        // A fragment is added only the first time it is shown; after that it is shown again,
        // keeping its views and state, because hide does not remove it.
        if (tabs[index].isAdded()) {
            transaction.show(tabs[index]);
        } else {
            transaction.add(R.id.index_content, tabs[index]);
        }
        // commitNow applies the change at once, so isAdded is already true for this fragment at
        // the next switch.
        transaction.commitNow();
        current = index;
        // Recolours every bar button: colour bl for the chosen index and aj for all the others.
        for (int i = 0; i < tabBar.getChildCount(); i++) {
            ((TextView) tabBar.getChildAt(i)).setTextColor(getResources().getColor(i == index ? R.color.bl : R.color.aj));
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is offered to the tab; returning true consumes it, so the base
        // activity never sees it.
        if (keyCode == KeyEvent.KEYCODE_BACK && tabKeepsKey(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * True when the shown tab keeps the key (the home tab closes its open grid menu).
     */
    private boolean tabKeepsKey(int keyCode, KeyEvent event) {
        // Tab 4, and any other value of current, falls to default and never keeps the key.
        switch (current) {
            case 0:
                return IndexHomeFragment.handleBackKey(keyCode, event);
            case 1:
                return IndexDdqNewFragment.isNotBackKey(keyCode, event);
            case 2:
                return IndexNineNewFragment.isNotBackKey(keyCode, event);
            case 3:
                return IndexCategoryPro1Fg.isNotBackKey(keyCode, event);
            default:
                return false;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // The intent goes to the tab shown at the time of the call.
        tabs[current].onNewIntent(intent);
    }
}
