package com.galbemex.shoppingguide.page.index.ddq.presenter;


/**
 * The flash-sale page: loads the rounds.
 */
public interface IndexDdqPresenter {

    void loadData();
}
