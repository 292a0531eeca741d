package com.galbemex.shoppingguide.page.rank.presenter;

import com.galbemex.shoppingguide.page.rank.SnapUpActivityView;

public class SnapUpActivityPresenter implements SnapUpActivityContract {
    public SnapUpActivityPresenter(SnapUpActivityView view) {
    }

    @Override
    public void loadData() {
    }
}
