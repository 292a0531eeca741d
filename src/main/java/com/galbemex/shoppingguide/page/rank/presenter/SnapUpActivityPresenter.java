/*
 * Builds the rank pager with one SnapUpListFragment per category, keyed by its cid. A successful
 * category request is saved as JSON under "categories" in the same preferences file
 * SnapUpListPresenter uses for the rank lists. A failed request falls back to that saved copy;
 * with nothing saved, the pager is left as it was.
 */
package com.galbemex.shoppingguide.page.rank.presenter;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.app.Fragment;

import com.galbemex.shoppingguide.adapter.TitledPagerAdapter;
import com.galbemex.shoppingguide.model.ItemBean;
import com.galbemex.shoppingguide.net.ApiClient;
import com.galbemex.shoppingguide.net.RequestParamUtils;
import com.galbemex.shoppingguide.page.index.category1.IndexCategoryPro1Fg;
import com.galbemex.shoppingguide.page.rank.SnapUpActivityView;
import com.galbemex.shoppingguide.page.rank.SnapUpListFragment;
import com.galbemex.shoppingguide.util.common.LogUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 榜单: one SnapUpListFragment per rank category, the tabs following the pager.
 */
public class SnapUpActivityPresenter implements SnapUpActivityContract {

    private final SnapUpActivityView view;

    public SnapUpActivityPresenter(SnapUpActivityView view) {
        this.view = view;
    }

    @Override
    public void loadData() {
        ApiClient.request(ApiClient.getService(IndexCategoryPro1Fg.API_BASE_URL)
                        .getItems(RequestParamUtils.build(view.getBaseActivity(), "rank/category")),
                response -> {
                    // The JSON is saved before the pages are shown, and apply writes it in the
                    // background.
                    cache().edit().putString("categories", new Gson().toJson(response.getData())).apply();
                    showPages(response.getData());
                },
                throwable -> {
                    LogUtil.error("SnapUpActivityPresenter--loadData--->" + throwable);
                    String json = cache().getString("categories", null);
                    if (json != null) {
                        // The TypeToken carries the full List<ItemBean> type, which Gson needs
                        // because the generic argument is erased at runtime.
                        showPages(new Gson().<List<ItemBean>>fromJson(json, new TypeToken<List<ItemBean>>() {
                        }.getType()));
                    }
                });
    }

    /**
     * The rank categories of the last successful request, beside the cached rank lists, so that a
     * start without the network still shows the cached lists.
     */
    private SharedPreferences cache() {
        return view.getBaseActivity().getSharedPreferences(SnapUpListPresenter.CACHE, Context.MODE_PRIVATE);
    }

    private void showPages(List<ItemBean> cats) {
        List<Fragment> pages = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        for (ItemBean cat : cats) {
            // Each page is created from the category's cid, not its id, and titled with its name
            // at the same index.
            pages.add(SnapUpListFragment.newInstance(cat.getCid()));
            titles.add(cat.getName());
        }
        view.getViewPager().setAdapter(new TitledPagerAdapter(view.getBaseActivity().getSupportFragmentManager(), pages, titles));
        view.getTabLayout().setViewPager(view.getViewPager());
    }
}
