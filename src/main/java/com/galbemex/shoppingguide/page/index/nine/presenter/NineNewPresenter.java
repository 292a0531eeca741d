/*
 * Loads the 9.9 page in one request and splits the answer. The nav list fills a horizontal
 * RecyclerView whose items open their URL, and each category becomes a GoodsListFragment page in
 * the ViewPager, with the tab layout bound to it. loadData is the single entry point: refresh and
 * the error reload button both call it. The type only decides whether the loading layout appears
 * before the request.
 */
package com.galbemex.shoppingguide.page.index.nine.presenter;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app104228.R;
import com.galbemex.shoppingguide.adapter.TitledPagerAdapter;
import com.galbemex.shoppingguide.model.ItemBean;
import com.galbemex.shoppingguide.net.ApiClient;
import com.galbemex.shoppingguide.net.RequestParamUtils;
import com.galbemex.shoppingguide.page.goodslist.GoodsListFragment;
import com.galbemex.shoppingguide.page.index.category1.IndexCategoryPro1Fg;
import com.galbemex.shoppingguide.page.index.nine.IndexNineView;
import com.galbemex.shoppingguide.page.index.nine.bean.NinePageBean;
import com.galbemex.shoppingguide.util.common.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 九块九: loads the 9.9 page (navigation row, one goods page per category) into the view.
 */
public class NineNewPresenter {

    private final IndexNineView view;

    public NineNewPresenter(IndexNineView view) {
        this.view = view;
    }

    /**
     * @param type 70002 first load (shows the loading view), 70001 pull-to-refresh
     */
    public void loadData(final int type) {
        // Only the first-load type shows the loading view; pull-to-refresh relies on the swipe
        // layout's own indicator.
        if (type == 70002) {
            view.getLoadingLayout().setVisibility(View.VISIBLE);
        }
        ApiClient.request(ApiClient.getService(IndexCategoryPro1Fg.API_BASE_URL)
                        .getNinePage(RequestParamUtils.build(view.getHostActivity(), "nine/page")),
                response -> {
                    // A null loading layout is taken as the view being gone, so neither callback
                    // touches the other views then.
                    if (view.getLoadingLayout() == null) {
                        return;
                    }
                    // Both callbacks stop the refresh indicator and hide the loading view,
                    // whichever type started the load.
                    view.getSwipeLayout().setRefreshing(false);
                    view.getLoadingLayout().setVisibility(View.GONE);
                    view.getErrorReloadLayout().setVisibility(View.GONE);
                    showNavigation(response.getData().getNav());
                    showPages(response.getData().getCats());
                },
                throwable -> {
                    LogUtil.error("NineNewPresenter--loadData--->" + throwable);
                    if (view.getLoadingLayout() == null) {
                        return;
                    }
                    view.getSwipeLayout().setRefreshing(false);
                    view.getLoadingLayout().setVisibility(View.GONE);
                    view.getErrorReloadLayout().setVisibility(View.VISIBLE);
                    // Retries with the first-load type, so the loading view shows again during the
                    // retry.
                    view.getErrorReloadButton().setOnClickListener(v -> loadData(70002));
                });
    }

    public void handleJump(String url) {
        view.getHostActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public void refresh() {
        loadData(70001);
    }

    private void showNavigation(final List<ItemBean> navList) {
        RecyclerView recycler = view.getRecyclerNavigation();
        recycler.setLayoutManager(new LinearLayoutManager(view.getHostActivity(), LinearLayoutManager.HORIZONTAL, false));
        // The adapter holds navList directly. Each load replaces the whole adapter rather than
        // updating the old one.
        recycler.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_nine_nav, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                final ItemBean nav = navList.get(position);
                ((TextView) holder.itemView.findViewById(R.id.nine_nav_name)).setText(nav.getName());
                // nav is captured per binding, so each item opens its own URL even after the
                // holder is rebound elsewhere.
                holder.itemView.setOnClickListener(v -> handleJump(nav.getUrl()));
            }

            @Override
            public int getItemCount() {
                return navList.size();
            }
        });
    }

    /**
     * Fresh lists on every load make the pager drop the categories of the previous answer.
     */
    private void showPages(List<ItemBean> cats) {
        List<Fragment> pages = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        for (ItemBean cat : cats) {
            pages.add(GoodsListFragment.newInstance("nine", String.valueOf(cat.getId()), 14));
            titles.add(cat.getName());
        }
        view.getViewPager().setAdapter(new TitledPagerAdapter(view.getPageFragmentManager(), pages, titles));
        view.getTabLayout().setViewPager(view.getViewPager());
    }
}
