package com.galbemex.shoppingguide.page.rank.presenter;

import com.galbemex.shoppingguide.page.rank.SnapUpListView;

public class SnapUpListPresenter implements SnapUpListContract {
    public SnapUpListPresenter(SnapUpListView view) {
    }

    @Override
    public void updatePosition(int position) {
    }

    @Override
    public void loadCache() {
    }

    @Override
    public void requestData(int type) {
    }
}
