package com.galbemex.shoppingguide.page.index.ddq.presenter;

import com.galbemex.shoppingguide.page.index.ddq.IndexDdqNewListView;

public class IndexDdqPresenterImpl2 implements IndexDdqPresenter2 {
    public IndexDdqPresenterImpl2(IndexDdqNewListView view) {
    }

    @Override
    public void setCurrentPosition(int position) {
    }

    @Override
    public void initList() {
    }

    @Override
    public void loadData(int type) {
    }
}
