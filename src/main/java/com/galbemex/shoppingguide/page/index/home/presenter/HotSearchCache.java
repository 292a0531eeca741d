package com.galbemex.shoppingguide.page.index.home.presenter;

import com.galbemex.shoppingguide.model.db.Goods_Search_Hot_New;
import com.galbemex.shoppingguide.page.index.home.IndexHomeHost;
import com.galbemex.shoppingguide.ui.fragment.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class HotSearchCache {
    public static List<Goods_Search_Hot_New> hotSearchList = new ArrayList<>();

    public HotSearchCache(IndexHomeHost host) {
    }

    public void initTabs() {
    }

    public void refreshData() {
    }

    public void initFloatView() {
    }

    public void initListeners() {
    }

    public void initGridMenu() {
    }

    public void toSearch() {
    }

    public void handleUrl(String url) {
    }

    public BaseFragment getFragment(int position) {
        return null;
    }
}
