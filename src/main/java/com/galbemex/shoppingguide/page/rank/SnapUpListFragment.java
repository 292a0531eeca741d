/*
 * Shows one category's goods list and leaves loading, caching, refresh and the empty, error and
 * floating-button views to SnapUpListPresenter, which reaches them through the SnapUpListView
 * getters. newInstance stores the category id in the arguments, inflateView reads it back, and
 * ButterKnife fills the view fields after super.onCreateView. initView sets up the list, marks the
 * view prepared and calls lazyLoad; its first pass with no adapter loads the cache and requests
 * data. Pull-to-refresh requests again with another code, and the floating-button getters return
 * static views held by SnapUpNewActivity.
 */
package com.galbemex.shoppingguide.page.rank;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app104228.R;
import com.galbemex.shoppingguide.page.rank.presenter.SnapUpListContract;
import com.galbemex.shoppingguide.page.rank.presenter.SnapUpListPresenter;
import com.galbemex.shoppingguide.ui.fragment.base.BaseFragment;
import com.galbemex.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.galbemex.shoppingguide.util.AnalyticsUtil;
import com.galbemex.shoppingguide.util.common.LogUtil;
import com.galbemex.shoppingguide.util.recycler.SpaceItemDecoration;

public class SnapUpListFragment extends BaseFragment implements OnRefreshListener, OnItemClickListener, SnapUpListView {

    @Bind(R.id.ve)
    BetterRecyclerView recyclerGoodsList;
    @Bind(R.id.vb)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.eh)
    ImageView imageErrorReminder;
    @Bind(R.id.x_)
    TextView tvErrorReminder;
    @Bind(R.id.ah)
    Button btnErrorReload;
    @Bind(R.id.ly)
    LinearLayout linearErrorReload;
    @Bind(R.id.nt)
    LinearLayout linearLoading;
    @Bind(R.id.sy)
    RelativeLayout relativeEmptyBase;
    /**
     * Created in initPresenter; lazyLoad and onRefresh call it, so initPresenter has to run before
     * either of them.
     */
    private SnapUpListContract presenter;
    /**
     * onResume() 时置为 1，onPause() 时置为 0
     */
    public static int sActive = 0;
    /**
     * Created in initView and handed to the presenter through getLayoutManager; lazyLoad reads its
     * first visible position on passes after the adapter exists.
     */
    private LinearLayoutManager layoutManager;
    /**
     * Stays -1 until inflateView reads the "cid" argument.
     */
    private int categoryId = -1;
    private int lastPosition = 0;

    /**
     * Fragment实例化设置Cid
     */
    public static SnapUpListFragment newInstance(int cid) {
        //Bundle数据
        Bundle bundle = new Bundle();
        //传递cid
        bundle.putSerializable("cid", cid);
        //实例化
        SnapUpListFragment fragment = new SnapUpListFragment();
        //fragment设置参数
        fragment.setArguments(bundle);
        //返回实例
        return fragment;
    }

    /**
     * Butter Knife注解框架
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The bound fields stay null until this call, and it needs the view returned by
        // super.onCreateView, so it cannot run earlier.
        View convertView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, convertView);
        return convertView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // sActive is static, so every instance shares one flag and the most recent onResume() or onPause()
        // call wins.
        sActive = 0;
    }

    /**
     * 懒加载入口
     */
    @Override
    protected void lazyLoad() {
        LogUtil.debug("IndexDdqListFragment_lazyLoad--isVisibleToUser-->" + isVisibleToUser);
        //可见及创建完成后
        if (isVisibleToUser && isPrepared) {
            // The position is set to 1 on every visible, prepared pass. When an adapter already
            // exists it is set again to the first visible item, e.g. 7 after the list was scrolled
            // so item 7 is at the top.
            presenter.updatePosition(1);
            //第一次加载
            if (recyclerGoodsList.getAdapter() == null) {
                // A null adapter is taken to mean nothing is shown yet. Without a host activity
                // nothing is requested and the adapter stays null on this path, so the next
                // qualifying lazyLoad tries again.
                if (hostActivity != null) {
                    // The cache is loaded before requestData, and the first load passes 70004
                    // where onRefresh passes 70001.
                    presenter.loadCache();
                    //请求数据
                    presenter.requestData(70004);
                }
            } else {
                presenter.updatePosition(layoutManager.findFirstVisibleItemPosition());
            }
        }
    }

    @Override
    protected void initView() {
        recyclerGoodsList.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(hostActivity, LinearLayoutManager.VERTICAL, false);
        // The manager is attached ahead of the lazyLoad call below, because that call may read its
        // first visible position.
        recyclerGoodsList.setLayoutManager(layoutManager);
        //divider
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(getActivity().getApplicationContext(), 10014, 5));
        //View创建完成
        isPrepared = true;
        //懒加载
        lazyLoad();
        //下拉刷新
        mSwipeToLoadLayout.setOnRefreshListener(this);
        //初始化不支持下拉刷新
        mSwipeToLoadLayout.setRefreshEnabled(false);
    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }

    @Override
    public void initPresenter() {
        //MVP
        presenter = new SnapUpListPresenter(this);
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // The page is tracked only while isResumed is set, so a visibility change before onResume
        // records nothing.
        if (isResumed) {
            //页面统计
            AnalyticsUtil.trackPage(getContext(), "\u699c\u5355");
            LogUtil.debug("SnapUpListFragment_onVisible---->" + categoryId);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }



    @Override
    public Activity getHostActivity() {
        // Returns the base class's hostActivity, which lazyLoad checks for null before loading
        // anything.
        return hostActivity;
    }

    /**
     * 添加Content并获取cid
     */
    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //添加Content
        rootView = inflater.inflate(R.layout.bu, container, false);
        //获取cid
        Bundle bundle = getArguments();
        // getArguments is null unless the fragment was given arguments, as newInstance does, and
        // getInt returns 0 when "cid" is missing. newInstance stores the value as an Integer
        // through putSerializable, and getInt reads it back as an int, e.g. newInstance(12) gives
        // categoryId 12.
        categoryId = bundle.getInt("cid");
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }


    @Override
    public int getCategoryId() {
        return categoryId;
    }


    /**
     * Butterknife解绑
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // Repeats the first load's request with 70001 instead of 70004 and skips loadCache.
        // initView turns pull-to-refresh off, so this runs only once something enables refreshing
        // again.
        presenter.requestData(70001);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Set to 1 here and to 0 in onPause; because the field is public and static, any code can
        // read it.
        sActive = 1;

    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        // Like the other bound-view getters, this returns null before onCreateView binds the
        // fields and after onDestroyView unbinds them.
        return mSwipeToLoadLayout;
    }

    @Override
    public RelativeLayout getEmptyLayout() {
        return relativeEmptyBase;
    }

    @Override
    public LinearLayout getLinearFloatBtnNum() {
        // These return the views stored by the last SnapUpNewActivity.onCreate, or null if none
        // has run or it has been destroyed.
        return SnapUpNewActivity.getLinearFloatBtnNum();
    }

    @Override
    public LinearLayout getLinearFloatBtnToTop() {
        return SnapUpNewActivity.getLinearFloatBtnToTop();
    }

    @Override
    public TextView getTvFloatBtnNumCurrent() {
        return SnapUpNewActivity.getTvFloatBtnNumCurrent();
    }

    @Override
    public TextView getTvFloatBtnNumTotal() {
        return SnapUpNewActivity.getTvFloatBtnNumTotal();
    }

    @Override
    public RelativeLayout getRelativeFloatBtn() {
        return SnapUpNewActivity.getRelativeFloatBtn();
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }
}
