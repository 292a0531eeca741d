/*
 * A lazily loaded goods-list page that hosts a GoodsListPresenter and hands it its views through
 * HomeListHost. Its arguments fix the filter: initPresenter reads param and the end code, and
 * getPageTag gives the filter value that each request sends. inflateView finds the views and makes
 * the two-column layout manager, and initView lets the presenter attach the adapter and listeners.
 * The first load runs only once the views exist and the page is visible.
 */
package com.galbemex.shoppingguide.page.goodslist;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app104228.R;
import com.galbemex.shoppingguide.page.index.home.HomeListHost;
import com.galbemex.shoppingguide.ui.fragment.base.BaseFragment;
import com.galbemex.shoppingguide.ui.widget.GoodsListOrderByView;
import com.galbemex.shoppingguide.ui.widget.recycler.BetterRecyclerView;

/**
 * The goods-list page of every home tab, 9.9 category and search: a two-column grid of the
 * goods/list results for its param and value, loaded when the page is first shown.
 */
public class GoodsListFragment extends BaseFragment implements HomeListHost {

    /**
     * Each view is null until inflateView finds it; the presenter reads them through the getters
     * from initList on.
     */
    private BetterRecyclerView recyclerView;
    private SwipeToLoadLayout swipeLayout;
    private GridLayoutManager layoutManager;
    private RelativeLayout relativeFloatBtn;
    private LinearLayout linearHeader;
    private TextView tvFloatBtnNumCurrent;
    private TextView tvFloatBtnNumTotal;
    private LinearLayout linearErrorReload;
    private LinearLayout linearFloatBtnNum;
    private LinearLayout linearFloatBtnToTop;
    private GoodsListOrderByView orderByView;
    private Button buttonReload;
    private View viewDivider;

    /**
     * Made in initPresenter; initView and lazyLoad assume it exists.
     */
    private GoodsListPresenter presenter;

    /**
     * @param param   the goods/list filter: "tab", "cid", "nine" or "keyword"
     * @param value   its value
     * @param endCode the footer code shown once the last page has loaded
     */
    public static GoodsListFragment newInstance(String param, String value, int endCode) {
        // The fragment has to be made here, because initPresenter and getPageTag read these
        // arguments and have no fallback when they are missing.
        Bundle args = new Bundle();
        args.putString("param", param);
        args.putString("value", value);
        args.putInt("end", endCode);
        GoodsListFragment fragment = new GoodsListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initPresenter() {
        // The value is not stored in the presenter; it is read again through getPageTag for each
        // request.
        presenter = new GoodsListPresenter(this, getArguments().getString("param"), getArguments().getInt("end"));
    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.goods_list, container, false);
        recyclerView = (BetterRecyclerView) rootView.findViewById(R.id.ve);
        swipeLayout = (SwipeToLoadLayout) rootView.findViewById(R.id.vb);
        // Only created here; initList attaches it to the list and sets the span lookup that makes
        // the last row full width.
        layoutManager = new GridLayoutManager(getActivity(), 2);
        relativeFloatBtn = (RelativeLayout) rootView.findViewById(R.id.sz);
        linearHeader = (LinearLayout) rootView.findViewById(R.id.goods_list_header);
        tvFloatBtnNumCurrent = (TextView) rootView.findViewById(R.id.xg);
        tvFloatBtnNumTotal = (TextView) rootView.findViewById(R.id.xh);
        linearErrorReload = (LinearLayout) rootView.findViewById(R.id.ly);
        linearFloatBtnNum = (LinearLayout) rootView.findViewById(R.id.m2);
        linearFloatBtnToTop = (LinearLayout) rootView.findViewById(R.id.m3);
        orderByView = (GoodsListOrderByView) rootView.findViewById(R.id.goods_list_order);
        buttonReload = (Button) rootView.findViewById(R.id.ah);
        viewDivider = rootView.findViewById(R.id.goods_list_divider);
    }

    @Override
    protected void initView() {
        // initList has to come before lazyLoad, since the load shows its answer through the
        // adapter made there.
        presenter.initList();
        isPrepared = true;
        lazyLoad();
    }

    @Override
    protected void lazyLoad() {
        // The page must be both shown and built. Once a first load has started, the presenter
        // ignores this call, so showing the page again does not reload it.
        if (isVisibleToUser && isPrepared) {
            presenter.loadData();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public Activity getHostActivity() {
        return hostActivity;
    }

    @Override
    public String getPageTag() {
        // The filter value sent under param: for example, param "keyword" and value "tea" make
        // each goods/list request carry keyword as an encoded "tea".
        return getArguments().getString("value");
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return swipeLayout;
    }

    @Override
    public GridLayoutManager getGridLayoutManager() {
        return layoutManager;
    }

    @Override
    public RelativeLayout getRelativeFloatBtn() {
        return relativeFloatBtn;
    }

    @Override
    public LinearLayout getLinearHeader() {
        return linearHeader;
    }

    @Override
    public TextView getTvFloatBtnNumCurrent() {
        return tvFloatBtnNumCurrent;
    }

    @Override
    public TextView getTvFloatBtnNumTotal() {
        return tvFloatBtnNumTotal;
    }

    @Override
    public LinearLayout getLinearErrorReload() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getLinearFloatBtnNum() {
        return linearFloatBtnNum;
    }

    @Override
    public LinearLayout getLinearFloatBtnToTop() {
        return linearFloatBtnToTop;
    }

    @Override
    public GoodsListOrderByView getOrderByView() {
        return orderByView;
    }

    @Override
    public Button getButtonReload() {
        return buttonReload;
    }

    @Override
    public View getViewDivider() {
        return viewDivider;
    }
}
