/*
 * Shows a title bar holding the "keyword" extra with a back button that finishes the activity.
 * Below it, a GoodsListFragment is created from that keyword.
 */
package com.galbemex.shoppingguide.page.search;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.dataoke.shoppingguide.app104228.R;
import com.galbemex.shoppingguide.page.goodslist.GoodsListFragment;

/**
 * The goods whose title holds the String extra "keyword", under the keyword as title.
 */
public class SearchResultActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_result);
        // getStringExtra returns null if the extra is absent, and that null is passed on
        // unchanged.
        String keyword = getIntent().getStringExtra("keyword");
        ((TextView) findViewById(R.id.result_title)).setText(keyword);
        findViewById(R.id.result_back).setOnClickListener(v -> finish());
        // The fragment is added only on first creation; after recreation the fragment manager
        // restores the existing one, so no second copy stacks up.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.result_content, GoodsListFragment.newInstance("keyword", keyword, 2)).commit();
        }
    }
}
