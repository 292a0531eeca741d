package com.galbemex.shoppingguide.page.index.nine.presenter;

import com.galbemex.shoppingguide.page.index.nine.IndexNineView;

public class NineNewPresenter {
    public NineNewPresenter(IndexNineView view) {
    }

    public void loadData(int type) {
    }

    public void handleJump(String url) {
    }

    public void refresh() {
    }
}
