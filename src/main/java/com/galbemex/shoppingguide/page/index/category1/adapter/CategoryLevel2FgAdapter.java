/*
 * Feeds a pager with one CategoryLevel2Fragment per level-1 category, built from that category's
 * rows when the pager asks for the page. It keeps its own copy of the list, so changes to the
 * caller's list appear only after setData.
 */
package com.galbemex.shoppingguide.page.index.category1.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.galbemex.shoppingguide.page.index.category1.CategoryLevel2Fragment;
import com.galbemex.shoppingguide.page.index.category1.bean.CategoryLevel2Base;

import java.util.ArrayList;
import java.util.List;

/**
 * One page per level-1 category: its rows in a CategoryLevel2Fragment.
 */
public class CategoryLevel2FgAdapter extends FragmentStatePagerAdapter {

    /**
     * Filled by copying; the caller's list itself is never kept.
     */
    private final List<CategoryLevel2Base> list = new ArrayList<>();

    public CategoryLevel2FgAdapter(FragmentManager fm, ArrayList<CategoryLevel2Base> list) {
        super(fm);
        this.list.addAll(list);
    }

    public void setData(List<CategoryLevel2Base> list) {
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        // A new fragment is made each time the pager asks, from the category at that position.
        return CategoryLevel2Fragment.newInstance(list.get(position));
    }

    @Override
    public int getCount() {
        return list.size();
    }
}
