/*
 * Keeps one goods/list query in the shared goods adapter, page by page, for a HomeListHost.
 * initList must run first: it makes the adapter and routes the footer, pull to refresh, order bar
 * and reload button to loadPage. loadPage keeps at most one request in request and records in page
 * the last page that arrived, which the footer's next request builds on.
 */
package com.galbemex.shoppingguide.page.goodslist;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dataoke.shoppingguide.app104228.R;
import com.galbemex.shoppingguide.adapter.GoodsListAdapter;
import com.galbemex.shoppingguide.net.ApiClient;
import com.galbemex.shoppingguide.net.RequestParamUtils;
import com.galbemex.shoppingguide.page.index.category1.IndexCategoryPro1Fg;
import com.galbemex.shoppingguide.page.index.home.HomeListHost;

import rx.Subscription;

/**
 * Loads a goods-list page: goods/list filtered by param = the host's page tag, in pages of 20, in
 * the order chosen on the order bar. The next page loads when the footer comes into view.
 */
public class GoodsListPresenter {

    private static final int PAGE_SIZE = 20;

    private final HomeListHost host;
    private final String param;
    private final int endCode;
    private GoodsListAdapter adapter;
    private Subscription request;
    private String sort = "0";
    /**
     * 0 until a page arrives. It moves only on success, so a failed page is asked for again under
     * the same number.
     */
    private int page;

    public GoodsListPresenter(HomeListHost host, String param, int endCode) {
        this.host = host;
        this.param = param;
        this.endCode = endCode;
    }

    public void initList() {
        adapter = new GoodsListAdapter(host.getHostActivity(), host.getHostActivity().getString(R.string.empty_goods), false);
        // Bound in the "more" state, the footer asks for the page after the last one that arrived.
        adapter.setOnLoadMoreListener(() -> loadPage(page + 1));
        final GridLayoutManager layoutManager = host.getGridLayoutManager();
        // The footer (or empty) row spans both columns.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // With 20 goods, positions 0 to 19 take one column and position 20, the footer,
                // takes both.
                return position < adapter.getData().size() ? 1 : layoutManager.getSpanCount();
            }
        });
        final RecyclerView recyclerView = host.getRecyclerView();
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                // The float button shows on the first scroll and stays shown.
                if (dy != 0) {
                    host.getRelativeFloatBtn().setVisibility(View.VISIBLE);
                }
                // One is added because positions start at 0, and the result is capped at the goods
                // count so a visible footer is not counted: last visible 9 shows 10, and footer 20
                // shows 20.
                int position = Math.min(layoutManager.findLastVisibleItemPosition() + 1, adapter.getData().size());
                host.getTvFloatBtnNumCurrent().setText(String.valueOf(position));
            }
        });
        host.getLinearFloatBtnToTop().setOnClickListener(v -> recyclerView.scrollToPosition(0));
        host.getSwipeLayout().setOnRefreshListener(() -> loadPage(1));
        host.getOrderByView().setOnOrderChangeListener(order -> {
            sort = order;
            loadPage(1);
        });
        host.getButtonReload().setOnClickListener(v -> loadPage(1));
    }

    /**
     * The first load, once the page is shown.
     */
    public void loadData() {
        if (page == 0 && request == null) {
            loadPage(1);
        }
    }

    private void loadPage(final int n) {
        // A later page waits for the request on its way; page 1 replaces it.
        if (n > 1 && request != null && !request.isUnsubscribed()) {
            return;
        }
        // Dropping the older request keeps its late answer from overwriting the new first page.
        if (request != null) {
            request.unsubscribe();
        }
        // A finished request reads as unsubscribed in RxJava, so it no longer blocks the next
        // page.
        request = ApiClient.request(ApiClient.getService(IndexCategoryPro1Fg.API_BASE_URL).getGoods(
                RequestParamUtils.build(host.getHostActivity(), "goods/list", param, host.getPageTag(),
                        "page", String.valueOf(n), "size", String.valueOf(PAGE_SIZE), "sort", sort)),
                response -> {
                    host.getSwipeLayout().setRefreshing(false);
                    host.getLinearErrorReload().setVisibility(View.GONE);
                    page = n;
                    host.getTvFloatBtnNumTotal().setText(String.valueOf(response.getTotal()));
                    // With total 45 and full pages of 20, pages 1 and 2 leave 40 rows and the
                    // footer asks for more; page 3 brings 45 rows and the footer shows endCode.
                    adapter.showPage(n, response.getData(), response.getTotal(), endCode);
                },
                error -> {
                    host.getSwipeLayout().setRefreshing(false);
                    if (n == 1) {
                        host.getLinearErrorReload().setVisibility(View.VISIBLE);
                    } else {
                        // A failed later page keeps the rows; code 4 goes to the footer instead of
                        // the reload panel.
                        adapter.setFooterState(4);
                    }
                });
    }
}
