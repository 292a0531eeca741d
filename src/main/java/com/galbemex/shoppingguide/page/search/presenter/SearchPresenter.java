package com.galbemex.shoppingguide.page.search.presenter;

import com.galbemex.shoppingguide.model.db.Goods_Search_Hot_New;

/**
 * The search page: tags, related words, history and the search itself.
 */
public interface SearchPresenter {

    void initView();

    void loadData();

    void refreshView();

    void doSearch(Goods_Search_Hot_New hotSearch);
}
