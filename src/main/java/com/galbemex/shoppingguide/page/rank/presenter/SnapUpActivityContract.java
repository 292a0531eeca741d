package com.galbemex.shoppingguide.page.rank.presenter;


/**
 * The rank page: loads the rank categories into the pager.
 */
public interface SnapUpActivityContract {

    void loadData();
}
