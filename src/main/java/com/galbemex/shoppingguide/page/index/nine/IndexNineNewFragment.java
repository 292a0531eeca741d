/*
 * Fragment for a tabbed, paged screen whose data loading and navigation are handled by
 * NineNewPresenter, which receives this fragment as its IndexNineView and reaches the views
 * through the getters. inflateView must run before initView, because initView dereferences the
 * static swipeLayout and appBarLayout fields that inflateView sets. initView adds the tab layout,
 * wires pull-to-refresh and the app-bar offset listener, marks the fragment prepared and calls
 * lazyLoad. lazyLoad asks the presenter to load data only while the page is visible, prepared and
 * its pager has no adapter. Many fields are static, so they are shared by all instances and
 * cleared in onDestroyView.
 */
package com.galbemex.shoppingguide.page.index.nine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app104228.R;
import com.galbemex.shoppingguide.aapush.bean.IntentDataBean;
import com.galbemex.shoppingguide.page.index.nine.presenter.NineNewPresenter;
import com.galbemex.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.galbemex.shoppingguide.ui.widget.HackyViewPager;
import com.galbemex.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.galbemex.shoppingguide.util.AnalyticsUtil;
import com.galbemex.shoppingguide.util.common.LogUtil;
import com.xckj.stat.sdk.agent.StatAgent;

/**
 *  九块九
 */

public class IndexNineNewFragment extends BaseChildFragment implements View.OnClickListener
        ,OnRefreshListener, IndexNineView{

    /**
     * Static and public: every instance shares one value, the last inflateView call sets it,
     * onDestroyView clears it, and other classes can read it without a fragment reference.
     */
    public static SwipeToLoadLayout swipeLayout;

    /**
     * The generated ViewBinder fills these fields from the same ids. They are package-private so
     * that the binder, which lives in the same package, can assign them.
     */
    @Bind(R.id.st)
    RecyclerView recyclerNineNewNavigation;
    @Bind(R.id.vf)
    FrameLayout indicatorBase;
    @Bind(R.id.a3u)
    HackyViewPager viewpager;
    @Bind(R.id.nt)
    LinearLayout linearLoading;
    @Bind(R.id.eh)
    ImageView imageErrorReminder;
    @Bind(R.id.x_)
    TextView tvErrorReminder;
    @Bind(R.id.ah)
    Button btnErrorReload;
    @Bind(R.id.ly)
    LinearLayout linearErrorReload;

    // 悬浮按钮
    private static LinearLayout linearFloatBtnNum, linearFloatBtnToTop;
    private static TextView tvFloatBtnNumCurrent, tvFloatBtnNumTotal;

    /**
     * The presenter is static, and initPresenter overwrites it each time it runs. Every instance
     * therefore calls whichever presenter was created last.
     */
    private static NineNewPresenter presenter;
    private String jumpUrl = "";// App跳转页面Url
    private boolean jumpPending = false;// App跳转页面---悬而未决的

    public static CoordinatorLayout coordinatorLayout;
    public static AppBarLayout appBarLayout;
    private CustomTabLayout tabLayout;
    private static RelativeLayout relativeFloatBtn;
    /**
     * This holds the last offset reported by the app bar: 0 when the bar is fully expanded, and
     * negative as it collapses.
     */
    public static int verticalOffset = 0;

    public static LinearLayout getLinearFloatBtnNum() {
        return linearFloatBtnNum;
    }

    public static RelativeLayout getRelativeFloatBtn() {
        return relativeFloatBtn;
    }

    public static LinearLayout getLinearFloatBtnToTop() {
        return linearFloatBtnToTop;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * 是否不是返回键
     *
     * @param keyCode keyCode
     * @param event   event
     * @return boolean
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        // Only the key code is compared; the event does not affect the result.
        return keyCode != KeyEvent.KEYCODE_BACK;
    }

    @Override
    public void initPresenter() {
        presenter = new NineNewPresenter(this);
    }

    /**
     * The tag is stored in the arguments under the key "tag". This class itself never reads it
     * back.
     */
    public static IndexNineNewFragment newInstance(String tag) {
        Bundle b = new Bundle();
        b.putString("tag", tag);
        IndexNineNewFragment fragment = new IndexNineNewFragment();
        fragment.setArguments(b);
        return fragment;
    }

    /**
     * 可见且控件已初始化时加载数据
     */
    @Override
    protected void lazyLoad() {
        // Both flags are needed because visibility can change before initView finishes. A pager
        // that already has an adapter skips the load, so showing the page again does not reload
        // it.
        if (isVisibleToUser && isPrepared) {
            // The catch swallows any exception from the adapter check or the load, such as a null
            // viewpager or presenter. The load is then skipped with no log.
            try {
                if (viewpager.getAdapter() == null) {
                    presenter.loadData(70002);
                }
            } catch (Exception e) {
                //ignore
            }
        }
    }


    /**
     * 显示时调用
     */
    @Override
    protected void onVisible() {
        super.onVisible();
        StatAgent.onPageStart(getClass().getSimpleName() + "_九块九");
        AnalyticsUtil.trackEvent(getContext(), "9块9");
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // This check ensures StatAgent.onPageEnd is called only while isPageStarted is true.
        if (isPageStarted) {
            StatAgent.onPageEnd();
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    /**
     * 推送消息接收方法
     *
     * @param intent 跳转intent
     */
    @Override
    public void onNewIntent(Intent intent) {
        LogUtil.debug("IndexNineNewFragment---onNewIntent--push--intent-->" + intent);
        // Both extras must be present. If either is missing, the intent is only logged and
        // ignored.
        String intent_from_type = intent.getStringExtra("INTENT_FROM_TYPE");
        IntentDataBean intentBean = (IntentDataBean) intent.getSerializableExtra("intentBean");
        LogUtil.debug("IndexNineNewFragment--onNewIntent-push-intent_from_type-->" + intent_from_type);
        if (intent_from_type != null && intentBean != null) {
            jumpUrl = intentBean.getUrl();
            jumpPending = true;
            LogUtil.debug("IndexNineNewFragment--onNewIntent-push-jumpPage-->" + jumpUrl);
            // jumpPending was set true just above, so this branch always runs. The jump is handed
            // over at once and the flag is reset, so it never stays pending between calls.
            if (jumpPending) {
                presenter.handleJump(jumpUrl);
                jumpPending = false;
            }
        }
    }

    @Override
    public RecyclerView getRecyclerNavigation() {
        return recyclerNineNewNavigation;
    }

    /**
     * 获取tablayout的父布局
     *
     * @return FrameLayout
     */
    @Override
    public FrameLayout getIndicatorBase() {
        return indicatorBase;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    /**
     * 获取ViewPager
     *
     * @return ViewPager
     */
    @Override
    public ViewPager getViewPager() {
        return viewpager;
    }

    /**
     * 初始化控件
     */

    @Override
    protected void initView() {
        // The tab layout is inflated without attaching it and then added explicitly, so the
        // findViewById on indicatorBase on the next line can find R.id.bt.
        indicatorBase.addView(LayoutInflater.from(getActivity()).inflate(R.layout.gp, indicatorBase, false));
        tabLayout = (CustomTabLayout) indicatorBase.findViewById(R.id.bt);
        tabLayout.setTabTextSize(14.0F, 14.0F);
        tabLayout.setScrollOffset(5);

        // swipeLayout is assigned in inflateView, which must run before this method. Refresh
        // starts disabled until the offset listener reports an expanded bar.
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setRefreshEnabled(false);

        // The floating-button views are looked up by hand rather than bound through ButterKnife,
        // and they are stored in static fields so the static getters can expose them.
        relativeFloatBtn = (RelativeLayout) rootView.findViewById(R.id.sz);
        linearFloatBtnNum = (LinearLayout) rootView.findViewById(R.id.m2);
        linearFloatBtnToTop = (LinearLayout) rootView.findViewById(R.id.m3);
        tvFloatBtnNumCurrent = (TextView) rootView.findViewById(R.id.xg);
        tvFloatBtnNumTotal = (TextView) rootView.findViewById(R.id.xh);

        // 仅在AppBarLayout完全展开时允许下拉刷新
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // For example, an offset of 0 enables refresh and -40 disables it. A pull
                // therefore reaches onRefresh only while the bar is fully open.
                verticalOffset = i;
                if (verticalOffset >= 0) {
                    swipeLayout.setRefreshEnabled(true);
                } else {
                    swipeLayout.setRefreshEnabled(false);
                }
            }
        });
        // isPrepared is set before lazyLoad is called, so the check passes immediately if the page
        // is already visible.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public Activity getHostActivity() {
        return hostActivity;
    }

    @Override
    public void onClick(View v) {

    }


    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
// 下拉刷新的装饰
        rootView = inflater.inflate(R.layout.bk, container, false);

        // These are static, so each new inflate overwrites the values left by any earlier
        // instance.
        swipeLayout = (SwipeToLoadLayout) rootView.findViewById(R.id.vb);
        coordinatorLayout = (CoordinatorLayout) rootView.findViewById(R.id.b7);
        appBarLayout = (AppBarLayout) rootView.findViewById(R.id.y);
    }

    @Override
    public FragmentManager getPageFragmentManager() {
        return getChildFragmentManager();
    }

    /**
     * 释放资源
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // ButterKnife.unbind clears only the @Bind fields. The static views below are set outside
        // the binder, so they are cleared by hand.
        ButterKnife.unbind(this);
        swipeLayout = null;
        coordinatorLayout = null;
        appBarLayout = null;
        relativeFloatBtn = null;
        linearFloatBtnNum = null;
        linearFloatBtnToTop = null;
        tvFloatBtnNumCurrent = null;
        tvFloatBtnNumTotal = null;
    }

    @Override
    public void onRefresh() {
        // This runs only when swipeLayout has refresh enabled, which the offset listener allows
        // only at offset 0 or above.
        presenter.refresh();
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return swipeLayout;
    }

    @Override
    public AppBarLayout getAppBarLayout() {
        return appBarLayout;
    }


    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    /**
     * 通用加载失败提示页
     *
     * @return 加载失败提示页
     */
    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    /**
     * 通用加载失败页面按钮
     *
     * @return 加载失败按钮
     */
    @Override
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }

    @Override
    public void onResume() {
        super.onResume();
    }


}
