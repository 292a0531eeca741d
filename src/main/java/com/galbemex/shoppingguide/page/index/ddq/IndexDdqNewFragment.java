/*
 * Fragment for the 咚咚抢 page that shows a tab indicator and a pager, with loading and error
 * layouts. inflateView inflates the layout and stores several views in static fields, and
 * ButterKnife fills the @Bind fields. initView listens for app bar offsets, marks the fragment
 * prepared and calls lazyLoad. lazyLoad asks the presenter to load once the page is visible and
 * the pager has no adapter. The presenter receives this fragment as its IndexDdqNewHost and reads
 * views through the getters. Visibility changes report page start and end to the statistics
 * services.
 */
package com.galbemex.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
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

import com.baidu.mobstat.StatService;
import com.dataoke.shoppingguide.app104228.R;
import com.galbemex.shoppingguide.page.index.ddq.presenter.IndexDdqPresenter;
import com.galbemex.shoppingguide.page.index.ddq.presenter.IndexDdqPresenterImpl;
import com.galbemex.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.galbemex.shoppingguide.ui.widget.HackyViewPager;
import com.galbemex.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;
import com.galbemex.shoppingguide.util.AnalyticsUtil;
import com.galbemex.shoppingguide.util.common.LogUtil;
import com.xckj.stat.sdk.agent.StatAgent;

public class IndexDdqNewFragment extends BaseChildFragment implements IndexDdqNewHost {
    @Bind(R.id.a3u)
    HackyViewPager viewpager;
    @Bind(R.id.tl)
    RelativeLayout relativeTabBac;
    @Bind(R.id.sq)
    RecyclerIndicatorView recIndicator;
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

    /**
     * lazyLoad dereferences this without a null check. If initPresenter has not run, the resulting
     * NullPointerException is caught and logged there.
     */
    private IndexDdqPresenter presenter;

    /**
     * These static fields hold the views from the latest inflateView call; each new inflation
     * overwrites them. They are null before the first inflation and after onDestroyView.
     */
    private static RelativeLayout relativeFloatBtn;
    private static LinearLayout linearFloatBtnNum;
    private static LinearLayout linearFloatBtnToTop;
    private static TextView tvFloatBtnNumCurrent;
    private static TextView tvFloatBtnNumTotal;
    public static CoordinatorLayout coordinatorLayout;
    public static AppBarLayout appBarLayout;

    /**
     * These static accessors let code without a reference to this fragment reach the views from
     * the latest inflation.
     */
    public static RelativeLayout getRelativeFloatBtn() {
        return relativeFloatBtn;
    }

    public static LinearLayout getLinearFloatBtnToTop() {
        return linearFloatBtnToTop;
    }

    public static CoordinatorLayout getCoordinatorLayout() {
        return coordinatorLayout;
    }

    public static AppBarLayout getAppBarLayout() {
        return appBarLayout;
    }

    public static LinearLayout getLinearFloatBtnNum() {
        return linearFloatBtnNum;
    }

    /**
     * Holds the last vertical offset from the listener added in initView. It stays 0 until the
     * first callback.
     */
    public static int appBarOffset = 0;

    /**
     * 是否不是back键
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        // Only keyCode is checked, and the event argument is ignored. The method returns true for
        // every key except KEYCODE_BACK.
        return keyCode != KeyEvent.KEYCODE_BACK;
    }

    /**
     * @return IndexDdqNewFragment Fragment实例化的对象
     */
    public static IndexDdqNewFragment newInstance(String tag) {
        Bundle args = new Bundle();
        // The tag is stored under the key "tag" in the arguments bundle, and a null tag is stored
        // as null.
        args.putString("tag", tag);
        IndexDdqNewFragment fragment = new IndexDdqNewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public LinearLayout getErrorLayout() {
        return linearErrorReload;
    }

    @Override
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }

    @Override
    public void initPresenter() {
        presenter = new IndexDdqPresenterImpl(this);
    }

    /**
     * 加载数据
     */
    @Override
    protected void lazyLoad() {
        // Loads only when the page is visible and initView has set isPrepared, so whichever of the
        // two happens last starts the load.
        if (isVisibleToUser && isPrepared) {
            try {
                // Once the pager has any adapter, later calls skip loadData, and a null pager
                // skips it too. This keeps repeated lazyLoad calls from reloading the page.
                if (viewpager != null && viewpager.getAdapter() == null) {
                    presenter.loadData();
                }
            } catch (Exception e) {
                // Any exception from loadData is only logged at debug level and swallowed, so the
                // page keeps whatever layout it was showing.
                LogUtil.debug("IndexFragments-error-->" + e.toString());
            }
        }
    }

    /**
     * 开始计时
     */
    @Override
    protected void onVisible() {
        super.onVisible();
        StatService.onPageStart(getActivity(), "咚咚抢");
        // The StatAgent page name is the class simple name plus a suffix, for example
        // "IndexDdqNewFragment_咚咚抢".
        StatAgent.onPageStart(getClass().getSimpleName() + "_咚咚抢");
        AnalyticsUtil.trackPage(getContext(), "咚咚抢");
    }

    /**
     * 结束计时
     */
    @Override
    protected void onInvisible() {
        super.onInvisible();
        // End events go out only when isPageStarted is true. AnalyticsUtil gets a start call in
        // onVisible but no end call here.
        if (isPageStarted) {
            StatService.onPageEnd(getActivity(), "咚咚抢");
            StatAgent.onPageEnd();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        return super.onCreateView(inflater, group, bundle);
    }

    @Override
    public void onNewIntent(Intent intent) {
    }

    @Override
    protected void initView() {
        // appBarLayout is assigned in inflateView, which must run before this.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            // AppBarLayout reports 0 when fully expanded and increasingly negative offsets as it
            // collapses. Only the latest value is kept.
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                appBarOffset = verticalOffset;
            }
        });
        // isPrepared has to be true before lazyLoad runs, or the guard in lazyLoad skips the load.
        isPrepared = true;
        lazyLoad();
    }

    /**
     * 加载布局
     */
    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        // With attachToRoot set to false, group only supplies layout parameters, and the view is
        // kept in rootView rather than added to group here.
        rootView = inflater.inflate(R.layout.bg, group, false);
        relativeFloatBtn = (RelativeLayout) rootView.findViewById(R.id.sz);
        linearFloatBtnNum = (LinearLayout) rootView.findViewById(R.id.m2);
        linearFloatBtnToTop = (LinearLayout) rootView.findViewById(R.id.m3);
        tvFloatBtnNumCurrent = (TextView) rootView.findViewById(R.id.xg);
        tvFloatBtnNumTotal = (TextView) rootView.findViewById(R.id.xh);
        coordinatorLayout = (CoordinatorLayout) rootView.findViewById(R.id.b7);
        // If the layout lacks this id, appBarLayout is null and initView fails when it adds the
        // listener.
        appBarLayout = (AppBarLayout) rootView.findViewById(R.id.y);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // ButterKnife.unbind nulls the @Bind fields through the generated binder. The static view
        // fields are then cleared by hand. appBarOffset is not reset and keeps its last value.
        ButterKnife.unbind(this);
        relativeFloatBtn = null;
        linearFloatBtnNum = null;
        linearFloatBtnToTop = null;
        tvFloatBtnNumCurrent = null;
        tvFloatBtnNumTotal = null;
        coordinatorLayout = null;
        appBarLayout = null;
    }

    @Override
    public RelativeLayout getEmptyBaseLayout() {
        // The tab background layout serves as the host's empty base layout.
        return relativeTabBac;
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewpager;
    }

    @Override
    public Activity getHostActivity() {
        return hostActivity;
    }

    @Override
    public FragmentManager getPagerFragmentManager() {
        // Returns the child manager, so fragments added through it are nested in this fragment and
        // follow its lifecycle.
        return getChildFragmentManager();
    }

    @Override
    public RecyclerIndicatorView getIndicatorView() {
        return recIndicator;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }
}
