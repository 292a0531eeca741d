package com.galbemex.shoppingguide.page.index.nine.bean;

import com.galbemex.shoppingguide.model.ItemBean;

import java.util.List;

/**
 * The 9.9 page: its navigation items and its goods categories.
 */
public class NinePageBean {

    private List<ItemBean> nav;
    private List<ItemBean> cats;

    public List<ItemBean> getNav() {
        return nav;
    }

    public List<ItemBean> getCats() {
        return cats;
    }
}
