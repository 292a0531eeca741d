package com.galbemex.shoppingguide.page.goodslist;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.galbemex.shoppingguide.ui.fragment.base.BaseFragment;

/**
 * SKELETON, to be written: the goods-list page of every home tab, 9.9 category and search.
 */
public class GoodsListFragment extends BaseFragment {

    /**
     * @param param   the goods/list filter: "tab", "cid", "nine" or "keyword"
     * @param value   its value
     * @param endCode the footer code shown once the last page has loaded
     */
    public static GoodsListFragment newInstance(String param, String value, int endCode) {
        Bundle args = new Bundle();
        args.putString("param", param);
        args.putString("value", value);
        args.putInt("end", endCode);
        GoodsListFragment fragment = new GoodsListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = new FrameLayout(getContext());
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void lazyLoad() {
    }

    @Override
    public void onNewIntent(Intent intent) {
    }
}
