package com.galbemex.shoppingguide.page.favorite.presenter;


/**
 * The favourites list and its manage mode.
 */
public interface FavoritePresenter {

    void init();

    void loadData(int type);
}
