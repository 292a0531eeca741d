package com.galbemex.shoppingguide.page.footprint;

import android.os.Bundle;
import android.view.View;

import com.dataoke.shoppingguide.app104228.R;
import com.galbemex.shoppingguide.ui.activity.base.BaseActivity;

/**
 * The footprint page: no goods are recorded yet, so it shows the empty reminder and a back button.
 */
public class BrowseGoodsActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.browse_goods;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        findViewById(R.id.browse_back).setOnClickListener(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initEvents() {
    }

    @Override
    public void onClick(View v) {
        finish();
    }
}
