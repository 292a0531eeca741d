/*
 * Loads one round's goods page by page into a GoodsListAdapter and keeps the parent page's float
 * panel in step with the scroll. initList must run before any load, because the callbacks use the
 * adapter it creates. loadPage owns the page, total and loading state, and only one request runs
 * at a time. A success records the page number and total; a failure on a later page marks the
 * footer, while a failure on page 1 shows the error view with a full reload.
 */
package com.galbemex.shoppingguide.page.index.ddq.presenter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app104228.R;
import com.galbemex.shoppingguide.adapter.GoodsListAdapter;
import com.galbemex.shoppingguide.model.RushBuyRoundBean;
import com.galbemex.shoppingguide.net.ApiClient;
import com.galbemex.shoppingguide.net.RequestParamUtils;
import com.galbemex.shoppingguide.page.index.category1.IndexCategoryPro1Fg;
import com.galbemex.shoppingguide.page.index.ddq.IndexDdqNewListView;


/**
 * One round's goods, 20 to a page: 70004 is the first load (loading view), 70001 a pull-to-refresh;
 * the next page loads when the footer comes into view. The list's first visible row drives the
 * parent page's float panel.
 */
public class IndexDdqPresenterImpl2 implements IndexDdqPresenter2 {

    /**
     * Sent as the size parameter of every request.
     */
    private static final int PAGE_SIZE = 20;

    private final IndexDdqNewListView view;
    private GoodsListAdapter adapter;
    /**
     * Last page loaded successfully; load-more asks for page + 1, so after a first load it asks
     * for page 2.
     */
    private int page;
    /**
     * Total from the last reply, shown in the float panel; it is 0 before any reply.
     */
    private int total;
    /**
     * True while a request is out; loads asked for meanwhile are dropped, not queued.
     */
    private boolean loading;

    public IndexDdqPresenterImpl2(IndexDdqNewListView view) {
        this.view = view;
    }

    @Override
    public void setCurrentPosition(int position) {
        // position is the first visible row, and the panel shows from row 2 on; e.g. position 2
        // shows as row 3 of total.
        view.getParentFloatBtn().setVisibility(position > 1 ? View.VISIBLE : View.GONE);
        LinearLayout panel = view.getParentFloatBtnNum();
        ((TextView) panel.findViewById(R.id.xg)).setText(String.valueOf(position + 1));
        ((TextView) panel.findViewById(R.id.xh)).setText(String.valueOf(total));
        // A new listener is set on every call; a tap scrolls the list to the top and expands the
        // parent app bar.
        view.getParentFloatBtnToTop().setOnClickListener(v -> {
            view.getRecyclerView().scrollToPosition(0);
            view.getParentAppBar().setExpanded(true, true);
        });
    }

    @Override
    public void initList() {
        adapter = new GoodsListAdapter(view.getHostActivity(), view.getHostActivity().getString(R.string.empty_goods), false);
        // Load-more passes type 0, so no loading view covers the list.
        adapter.setOnLoadMoreListener(() -> loadPage(page + 1, 0));
        view.getRecyclerView().setAdapter(adapter);
        view.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Runs on every scroll step, so the panel tracks the first visible row.
                setCurrentPosition(view.getLayoutManager().findFirstVisibleItemPosition());
            }
        });
    }

    @Override
    public void loadData(int type) {
        // Always page 1 with the caller's type: 70004 shows the loading view, and other types such
        // as 70001 do not.
        loadPage(1, type);
    }

    private void loadPage(final int pageNo, final int type) {
        // Drops the call while another is in flight; e.g. a pull-to-refresh during a load-more is
        // ignored, and its spinner stops when the load-more ends.
        if (loading) {
            return;
        }
        loading = true;
        if (type == 70004) {
            view.getLoadingLayout().setVisibility(View.VISIBLE);
        }
        view.getErrorLayout().setVisibility(View.GONE);
        final RushBuyRoundBean round = view.getRushBuyRound();
        ApiClient.request(ApiClient.getService(IndexCategoryPro1Fg.API_BASE_URL)
                        .getGoods(RequestParamUtils.build(view.getHostActivity(), "ddq/goods",
                                "round", String.valueOf(round.getId()), "page", String.valueOf(pageNo),
                                "size", String.valueOf(PAGE_SIZE))),
                response -> {
                    // Cleared first, so the flag resets even when the views are gone and the reply
                    // is dropped.
                    loading = false;
                    if (view.getLoadingLayout() == null) {
                        return;
                    }
                    // page changes only on success, so a failed load-more asks for the same page
                    // next time.
                    page = pageNo;
                    total = response.getTotal();
                    // Hands the page number, items and total to the adapter; the last argument is
                    // 8 for rounds with status 2 and 7 otherwise.
                    adapter.showPage(pageNo, response.getData(), total, round.getStatus() == 2 ? 8 : 7);
                    // The empty view follows the adapter's whole list after this page, not just
                    // this reply.
                    view.getEmptyBaseLayout().setVisibility(adapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
                    view.getLoadingLayout().setVisibility(View.GONE);
                    view.getSwipeLayout().setRefreshing(false);
                },
                throwable -> {
                    loading = false;
                    if (view.getLoadingLayout() == null) {
                        return;
                    }
                    view.getLoadingLayout().setVisibility(View.GONE);
                    view.getSwipeLayout().setRefreshing(false);
                    // A failed later page keeps the list and sets the footer to state 4; only a
                    // failed first page shows the error view.
                    if (pageNo > 1) {
                        adapter.setFooterState(4);
                    } else {
                        view.getErrorLayout().setVisibility(View.VISIBLE);
                        // Retrying from the error view reloads page 1 with the loading view.
                        view.getErrorReloadButton().setOnClickListener(v -> loadData(70004));
                    }
                });
    }
}
