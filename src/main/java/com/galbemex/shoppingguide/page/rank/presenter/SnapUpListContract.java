package com.galbemex.shoppingguide.page.rank.presenter;


/**
 * One rank list: the cached list, the request, the float position.
 */
public interface SnapUpListContract {

    void updatePosition(int position);

    void loadCache();

    void requestData(int type);
}
