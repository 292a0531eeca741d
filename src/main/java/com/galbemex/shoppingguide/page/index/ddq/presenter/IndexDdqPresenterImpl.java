package com.galbemex.shoppingguide.page.index.ddq.presenter;

import com.galbemex.shoppingguide.page.index.ddq.IndexDdqNewHost;

public class IndexDdqPresenterImpl implements IndexDdqPresenter {
    public IndexDdqPresenterImpl(IndexDdqNewHost host) {
    }

    @Override
    public void loadData() {
    }
}
