/*
 * Drives one round's goods list: the float-panel position, list setup, and loading by type code.
 */
package com.galbemex.shoppingguide.page.index.ddq.presenter;


/**
 * One round's goods list.
 */
public interface IndexDdqPresenter2 {

    void setCurrentPosition(int position);

    void initList();

    void loadData(int type);
}
