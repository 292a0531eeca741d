package com.galbemex.shoppingguide.ui.fragment.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Lazy-loading fragment. onCreateView creates the presenter, lets the subclass inflate rootView,
 * binds the @Bind fields and calls initView. The fragment counts as visible while it is resumed,
 * not hidden and its user-visible hint is set; onVisible and onInvisible fire on each change, and
 * lazyLoad fires on becoming visible (subclasses call it too once they are prepared, so whichever
 * comes last starts the first load).
 */
public abstract class BaseFragment extends Fragment {

    protected View rootView;
    protected Activity hostActivity;

    protected boolean isVisibleToUser;
    protected boolean isPrepared;
    protected boolean isPageStarted;
    protected boolean isResumed;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        hostActivity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        initPresenter();
        inflateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        updateVisibility();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        updateVisibility();
    }

    @Override
    public void onStart() {
        super.onStart();
        onFragmentStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        isResumed = true;
        updateVisibility();
    }

    @Override
    public void onPause() {
        super.onPause();
        isResumed = false;
        updateVisibility();
    }

    @Override
    public void onStop() {
        super.onStop();
        onFragmentStop();
    }

    private void updateVisibility() {
        boolean visible = isResumed && !isHidden() && getUserVisibleHint();
        if (visible == isVisibleToUser) {
            return;
        }
        isVisibleToUser = visible;
        if (visible) {
            onVisible();
            lazyLoad();
        } else {
            onInvisible();
            isPageStarted = false;
        }
    }

    public void initPresenter() {
    }

    protected abstract void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected abstract void initView();

    protected abstract void lazyLoad();

    protected void onVisible() {
        isPageStarted = true;
    }

    protected void onInvisible() {
    }

    public void onFragmentStart() {
    }

    public void onFragmentStop() {
    }

    public abstract void onNewIntent(Intent intent);
}
