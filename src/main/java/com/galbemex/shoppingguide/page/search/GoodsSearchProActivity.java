package com.galbemex.shoppingguide.page.search;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * The search page: hosts DtkSearchFragment, which reads this activity's intent
 * (intent_search_data_from gives the search box its hint).
 */
public class GoodsSearchProActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, DtkSearchFragment.newInstance("")).commit();
        }
    }
}
