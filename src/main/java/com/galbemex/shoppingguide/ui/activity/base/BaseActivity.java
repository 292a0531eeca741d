package com.galbemex.shoppingguide.ui.activity.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.ButterKnife;

/**
 * Sets getLayoutId() as the content, binds the @Bind fields, keeps the starting intent, then runs
 * the hooks in order: initPresenter, initView, initData, initEvents.
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    protected Intent launchIntent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        launchIntent = getIntent();
        initPresenter();
        initView(savedInstanceState);
        initData();
        initEvents();
    }

    public abstract int getLayoutId();

    public abstract void initPresenter();

    public abstract void initView(Bundle savedInstanceState);

    protected abstract void initData();

    protected abstract void initEvents();

    @Override
    public void onClick(View v) {
    }
}
