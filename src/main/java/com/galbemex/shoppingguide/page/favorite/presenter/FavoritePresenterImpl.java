package com.galbemex.shoppingguide.page.favorite.presenter;

import com.galbemex.shoppingguide.page.favorite.FavoriteView;

public class FavoritePresenterImpl implements FavoritePresenter {
    public FavoritePresenterImpl(FavoriteView view) {
    }

    @Override
    public void init() {
    }

    @Override
    public void loadData(int type) {
    }
}
