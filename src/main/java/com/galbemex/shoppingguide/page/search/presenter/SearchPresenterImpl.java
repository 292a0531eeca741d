package com.galbemex.shoppingguide.page.search.presenter;

import com.galbemex.shoppingguide.model.db.Goods_Search_Hot_New;
import com.galbemex.shoppingguide.page.search.SearchView;

public class SearchPresenterImpl implements SearchPresenter {
    public SearchPresenterImpl(SearchView view) {
    }

    @Override
    public void initView() {
    }

    @Override
    public void loadData() {
    }

    @Override
    public void refreshView() {
    }

    @Override
    public void doSearch(Goods_Search_Hot_New hotSearch) {
    }
}
