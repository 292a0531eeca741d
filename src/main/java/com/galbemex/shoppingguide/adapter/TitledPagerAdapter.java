package com.galbemex.shoppingguide.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of fragments with the titles their tab strip shows. A page's item id is its fragment's, so
 * a new adapter over new fragments shows them, not the pages the manager kept from an earlier one.
 */
public class TitledPagerAdapter extends FragmentPagerAdapter {

    private final List<? extends Fragment> pages;
    private final List<String> titles;

    public TitledPagerAdapter(FragmentManager manager, List<? extends Fragment> pages, List<String> titles) {
        super(manager);
        this.pages = pages;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return pages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return System.identityHashCode(pages.get(position));
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
