/*
 * Presents one rank category. loadCache must run first: it creates the adapter that requestData
 * dereferences, then fills it from the JSON saved under the category id. requestData fetches page
 * 1 with size 50, and on success replaces both the list and its saved copy. On failure it shows
 * the error layout only when nothing is on screen. Scrolling and each success feed updatePosition,
 * which shows the current and total counts on the float panel.
 */
package com.galbemex.shoppingguide.page.rank.presenter;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dataoke.shoppingguide.app104228.R;
import com.galbemex.shoppingguide.adapter.GoodsListAdapter;
import com.galbemex.shoppingguide.model.NormGoodsBean;
import com.galbemex.shoppingguide.net.ApiClient;
import com.galbemex.shoppingguide.net.RequestParamUtils;
import com.galbemex.shoppingguide.page.index.category1.IndexCategoryPro1Fg;
import com.galbemex.shoppingguide.page.rank.SnapUpListView;
import com.galbemex.shoppingguide.util.common.LogUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * One rank list: the list saved by the last successful request first, then the API's (one page),
 * which is saved in turn; the float panel of the activity shows the position.
 */
public class SnapUpListPresenter implements SnapUpListContract {

    /**
     * Shared with SnapUpActivityPresenter: this file holds one entry per category id string plus
     * that presenter's "categories" entry.
     */
    static final String CACHE = "rank_goods_cache";

    private final SnapUpListView view;
    /**
     * Null until loadCache runs.
     */
    private GoodsListAdapter adapter;

    public SnapUpListPresenter(SnapUpListView view) {
        this.view = view;
    }

    @Override
    public void updatePosition(int position) {
        // Guards calls that arrive before loadCache has created the adapter.
        if (adapter == null) {
            return;
        }
        view.getRelativeFloatBtn().setVisibility(adapter.getData().isEmpty() ? View.GONE : View.VISIBLE);
        view.getLinearFloatBtnNum().setVisibility(View.VISIBLE);
        // position is 1-based: with the first visible item at index 4 of 50, the panel reads 5 and
        // 50.
        view.getTvFloatBtnNumCurrent().setText(String.valueOf(position));
        view.getTvFloatBtnNumTotal().setText(String.valueOf(adapter.getData().size()));
        view.getLinearFloatBtnToTop().setOnClickListener(v -> view.getRecyclerView().scrollToPosition(0));
    }

    @Override
    public void loadCache() {
        adapter = new GoodsListAdapter(view.getHostActivity(), view.getHostActivity().getString(R.string.empty_goods), false);
        view.getRecyclerView().setAdapter(adapter);
        view.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Adds 1 to turn the zero-based first visible index into the number shown.
                updatePosition(view.getLayoutManager().findFirstVisibleItemPosition() + 1);
            }
        });
        // Only a previously saved list is shown here; with no entry the adapter stays empty, and
        // requestData then shows the loading view.
        String json = cache().getString(String.valueOf(view.getCategoryId()), null);
        if (json != null) {
            List<NormGoodsBean> list = new Gson().fromJson(json, new TypeToken<List<NormGoodsBean>>() {
            }.getType());
            adapter.setData(list);
            adapter.setFooterState(10);
        }
    }

    /**
     * @param type 70004 first load, 70001 pull-to-refresh
     */
    @Override
    public void requestData(final int type) {
        // The loading view appears only when no cached list is on screen; otherwise the old list
        // stays visible during the request.
        if (adapter.getData().isEmpty()) {
            view.getLoadingLayout().setVisibility(View.VISIBLE);
        }
        view.getErrorReloadLayout().setVisibility(View.GONE);
        ApiClient.request(ApiClient.getService(IndexCategoryPro1Fg.API_BASE_URL)
                        .getGoods(RequestParamUtils.build(view.getHostActivity(), "rank/goods",
                                "cid", String.valueOf(view.getCategoryId()), "page", "1", "size", "50")),
                response -> {
                    view.getSwipeLayout().setRefreshing(false);
                    view.getSwipeLayout().setRefreshEnabled(true);
                    view.getLoadingLayout().setVisibility(View.GONE);
                    List<NormGoodsBean> list = response.getData();
                    // Overwrites the saved copy so the next loadCache for this category starts
                    // from this list.
                    cache().edit().putString(String.valueOf(view.getCategoryId()), new Gson().toJson(list)).apply();
                    adapter.setData(list);
                    adapter.setFooterState(10);
                    view.getEmptyLayout().setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                    // Resets the counter to the first item, since the list was replaced.
                    updatePosition(1);
                },
                throwable -> {
                    LogUtil.error("SnapUpListPresenter--requestData--->" + throwable);
                    view.getSwipeLayout().setRefreshing(false);
                    view.getLoadingLayout().setVisibility(View.GONE);
                    // Only an empty list gets the error layout. When cached items are on screen
                    // they stay, and only the footer state changes.
                    if (adapter.getData().isEmpty()) {
                        view.getErrorReloadLayout().setVisibility(View.VISIBLE);
                        // Retries with the first-load type.
                        view.getErrorReloadButton().setOnClickListener(v -> requestData(70004));
                    } else {
                        adapter.setFooterState(4);
                    }
                });
    }

    private SharedPreferences cache() {
        return view.getHostActivity().getSharedPreferences(CACHE, Context.MODE_PRIVATE);
    }
}
