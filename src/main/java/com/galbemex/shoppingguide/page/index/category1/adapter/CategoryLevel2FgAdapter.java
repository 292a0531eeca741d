package com.galbemex.shoppingguide.page.index.category1.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.galbemex.shoppingguide.page.index.category1.bean.CategoryLevel2Base;

import java.util.ArrayList;
import java.util.List;

public class CategoryLevel2FgAdapter extends FragmentStatePagerAdapter {
    public CategoryLevel2FgAdapter(FragmentManager fm, ArrayList<CategoryLevel2Base> list) {
        super(fm);
    }

    public void setData(List<CategoryLevel2Base> list) {
    }

    @Override
    public Fragment getItem(int position) {
        return null;
    }

    @Override
    public int getCount() {
        return 0;
    }
}
