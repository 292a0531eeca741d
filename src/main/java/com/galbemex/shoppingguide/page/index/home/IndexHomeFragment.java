/*
 * Runs the home screen: a title bar with search and footprint entries, a tab strip over a
 * HackyViewPager, a drop-down grid menu behind a mask, a draggable float view and an error-reload
 * panel. onAttach stores the Activity, inflateView looks up the static views and onCreateView
 * binds the @Bind fields. initView then builds the tab strip, has the static HotSearchCache fill
 * tabs, data, float view and listeners, and wires the click and page listeners. Whether the menu
 * is open lives in menuState, which only toggleMenu changes. Push intents reach onNewIntent, which
 * closes the menu or jumps to page 0 before delegating to the presenter.
 */
package com.galbemex.shoppingguide.page.index.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app104228.R;
import com.galbemex.shoppingguide.aapush.bean.IntentDataBean;
import com.galbemex.shoppingguide.core.helper.PageTagHelper;
import com.galbemex.shoppingguide.page.footprint.BrowseGoodsActivity;
import com.galbemex.shoppingguide.page.index.home.presenter.HotSearchCache;
import com.galbemex.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.galbemex.shoppingguide.ui.widget.DragFloatView;
import com.galbemex.shoppingguide.ui.widget.HackyViewPager;
import com.galbemex.shoppingguide.ui.widget.MyGridView;
import com.galbemex.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.galbemex.shoppingguide.util.AnalyticsUtil;
import com.galbemex.shoppingguide.util.common.DensityUtil;
import com.galbemex.shoppingguide.util.common.LogUtil;
import com.xckj.stat.sdk.agent.StatAgent;

/**
 * Home page fragment. It owns the tab strip, the view pager and the drop-down grid menu, and hands
 * its views to HotSearchCache through IndexHomeHost. Many views sit in static fields so the static
 * helpers (toggleMenu, handleBackKey, the getters) can reach them without an instance. They always
 * point at the views from the latest inflateView call.
 */
public class IndexHomeFragment extends BaseChildFragment implements View.OnClickListener, IndexHomeHost {

    /**
     * Set in inflateView, so getViewCutLine returns null before the first view creation.
     */
    private static View viewCutLine;

    //=======header=====
    @Bind(R.id.qj)
    LinearLayout linearTitleSearchBac;
    @Bind(R.id.a1j)
    TextView tvTitleSearchDesc;
    @Bind(R.id.qg)
    LinearLayout linearTitleFoot;
    @Bind(R.id.qs)
    LinearLayout linearTodayDeploy;
    //=========content=======
    @Bind(R.id.vf)
    FrameLayout tab;
    /**
     * Static, assigned in inflateView, and read by switchPage and onNewIntent.
     */
    public static HackyViewPager viewPager;

    /**
     * Told true from onVisible and false from onInvisible, each call guarded by a null check.
     */
    private VisibleStateListener visibilityListener;//自定义监听


    public static View getViewCutLine() {
        return viewCutLine;
    }

    @Bind(R.id.qb)
    LinearLayout linearTab;
    @Bind(R.id.qc)
    LinearLayout linear_tab_pick;
    @Bind(R.id.a24)
    TextView tv_tab_pick;

    private static LinearLayout linearHeader;


    //======error reload====
    @Bind(R.id.eh)
    ImageView imageErrorReminder;
    @Bind(R.id.x_)
    TextView tvErrorReminder;
    @Bind(R.id.ah)
    Button btnErrorReload;
    @Bind(R.id.ly)
    LinearLayout linearErrorReload;


    //=========floatview========
    @Bind(R.id.c_)
    DragFloatView dragFloatViewBase;//可拖拽布局
    @Bind(R.id.m4)
    LinearLayout linearFloatClose;//关闭图标
    @Bind(R.id.ei)
    ImageView imageFloatContent;
    @Bind(R.id.a3e)
    View viewCutLineIndicator;


    private CustomTabLayout tabLayout;
    /**
     * Public static flag that onDestroyView resets to false.
     */
    public static boolean pageShown = false;

    private static TextView tvFloatBtnNumCurrent;
    private static TextView tvFloatBtnNumTotal;

    private static MyGridView gridMenu;
    private static TextView textHomeTitle;

    private static LinearLayout linearFloatBtnNum, linearFloatBtnToTop;
    private static LinearLayout linearMask;
    private static RelativeLayout relativeFloatBtn;


    /**
     * Each toggle reloads these from animation resources; both toggleMenu branches call reset on
     * animationArrow first, so it must already hold an animation.
     */
    private static Animation animationArrow;
    private static Animation animationGrid;
    private static Animation animationOut;

    private static ImageView imageToggleArrow;

    private static View viewMaskTouch;

    /**
     * 0 while the grid menu is closed and 1 while open; the closing branch sets 0 at once, while
     * the mask only hides when the close animation ends.
     */
    private static int menuState;

    //初始化 presenter
    private static HotSearchCache presenter;

    /**
     * Set in onAttach and used by the static toggleMenu to load animations; each attach replaces
     * it.
     */
    private static Activity hostActivity;

    /**
     * Like the other static view getters, returns the view found by the latest inflateView, or
     * null before the first one.
     */
    public static RelativeLayout getRelativeFloatBtn() {
        return relativeFloatBtn;
    }


    public static LinearLayout getLinearFloatBtnNum() {
        return linearFloatBtnNum;
    }

    public static TextView getTvFloatBtnNumCurrent() {
        return tvFloatBtnNumCurrent;
    }

    public static TextView getTvFloatBtnNumTotal() {
        return tvFloatBtnNumTotal;
    }

    public static LinearLayout getLinearFloatBtnToTop() {
        return linearFloatBtnToTop;
    }

    @Override
    public void initPresenter() {
        // Replaces the shared static presenter, so refreshData and every later presenter call act
        // on the host that ran this last.
        presenter = new HotSearchCache(this);
    }


    /**
     * Static so callers without the fragment instance can reload; initPresenter must have run at
     * least once, since presenter starts null.
     */
    public static void refreshData() {
        presenter.refreshData();
    }

    //切换view页 同时也切换tab顶部页
    private void switchPage(int index) {
        // Closing first means every path into switchPage leaves the menu shut; toggleMenu(false)
        // does nothing if the mask is already hidden.
        toggleMenu(false);
        viewPager.setCurrentItem(index, true);
    }

    //=====返回静态方法=======
    public static boolean handleBackKey(int keyCode, KeyEvent event) {
        // ret drops to false only for a back press while the mask is hidden; a back press with the
        // mask shown closes the menu and counts as handled.
        boolean ret = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (linearMask.isShown()) {
                toggleMenu(false);
            } else {
                ret = false;
            }
        }
        return ret;
    }

    //===弹框网格的点击事件===
    private void initGridItemClick() {

        // Runs on every menu open from the deploy click, so the presenter rebuilds the grid each
        // time and the item listener is replaced, not stacked.
        presenter.initGridMenu();
        gridMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v, int pos, long id) {
                // The grid position is used as the pager index, so grid order must match page
                // order: item 3 opens page 3.
                switchPage(pos);
                // switchPage has already started the close animation; the float buttons are hidden
                // directly as well.
                relativeFloatBtn.setVisibility(View.GONE);
            }

        });
    }

    //====搜索框====
    private void onSearchClick() {
        // Logs the event against the host Activity, closes the menu if open, then hands navigation
        // to the presenter.
        StatAgent.onEvent(hostActivity, "linear_click_index_to_search", "index_to_search");
        toggleMenu(false);
        presenter.toSearch();
    }


    //===足迹===
    private void onFootClick() {
        StatAgent.onEvent(hostActivity, "linear_click_index_to_foot", "index_to_foot");
        toggleMenu(false);
        // The intent is built from getHostContext but started from the static hostActivity.
        Intent intent = new Intent(getHostContext(), BrowseGoodsActivity.class);
        hostActivity.startActivity(intent);
    }

    public static IndexHomeFragment newInstance(String tag) {
        Bundle args = new Bundle();
        // The tag travels in the arguments Bundle under the key "tag".
        args.putString("tag", tag);

        IndexHomeFragment fragment = new IndexHomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void lazyLoad() {

    }

    /**
     * Callback fired from onVisible and onInvisible with the new visibility.
     */
    public interface VisibleStateListener {
        void onVisibilityChanged(boolean isVisible);
    }

    //=========动画=====
    private static void toggleMenu(boolean isOpen) {
        if (isOpen) {
            // Clears the previous arrow animation before a fresh one is loaded and started on the
            // arrow.
            animationArrow.reset();
            animationArrow = AnimationUtils.loadAnimation(hostActivity,
                    R.anim.a4);
            imageToggleArrow.startAnimation(animationArrow);
            // The mask turns visible before the grid animates in; handleBackKey and the close
            // branch both test it with isShown.
            linearMask.setVisibility(View.VISIBLE);

            animationGrid = AnimationUtils.loadAnimation(hostActivity,
                    R.anim.a1);

            gridMenu.startAnimation(animationGrid);
            textHomeTitle.setVisibility(View.VISIBLE);
            menuState = 1;

            // The float buttons stay hidden while the menu is open.
            relativeFloatBtn.setVisibility(View.GONE);
        } else {

            // Closing acts only if the mask is showing, so repeated close calls do nothing and
            // leave menuState unchanged.
            if (linearMask.isShown()) {
                animationArrow.reset();

                animationArrow = AnimationUtils.loadAnimation(hostActivity,
                        R.anim.a6);
                imageToggleArrow.startAnimation(animationArrow);

                animationGrid = AnimationUtils.loadAnimation(hostActivity,
                        R.anim.a0);

                gridMenu.startAnimation(animationGrid);

                animationOut = AnimationUtils.loadAnimation(hostActivity,
                        R.anim.y);
                // The listener goes on right after startAnimation: the title hides when the grid
                // animation starts, and the mask hides only when it ends, so isShown stays true
                // through the close animation.
                animationGrid.setAnimationListener(new Animation.AnimationListener() {
                    public void onAnimationStart(Animation animation) {

                        textHomeTitle.setVisibility(View.GONE);
                    }

                    public void onAnimationRepeat(Animation animation) {
                    }

                    public void onAnimationEnd(Animation animation) {
                        viewMaskTouch.setClickable(true);
                        linearMask.setVisibility(View.GONE);
                    }
                });
                menuState = 0;
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.debug("IndexTodayNewsFragment_onResume---->");

    }

    @Override
    protected void onVisible() {
        super.onVisible();


        // The page name joins the class's simple name and the home-page literal with an
        // underscore; onInvisible sends the matching end.
        StatAgent.onPageStart(getClass().getSimpleName() + "_" + "首页");

        AnalyticsUtil.trackPage(getHostContext(), "首页");

        LogUtil.debug("IndexTodayNewsFragment_onVisible--START-->tab_today");

        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(true);
        }

    }


    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(false);
        }
        // onPageEnd is sent only when isPageStarted is set, pairing it with the start in onVisible.
        if (isPageStarted) {
            StatAgent.onPageEnd();
            LogUtil.debug("IndexTodayNewsFragment_onInvisible--END-->tab_today");
        }
    }

    @Override
    public MyGridView getGridMenu() {
        return gridMenu;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The base class supplies the root view, and ButterKnife fills the @Bind fields from it,
        // so those fields are usable only after this returns.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        LogUtil.debug("IndexTodayNewsFragment_onCreateView---->");
        return view;
    }

    @Override
    public TextView getTitleSearchDesc() {
        return tvTitleSearchDesc;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stores getActivity into the static field shared with toggleMenu and getHostActivity.
        hostActivity = getActivity();
    }

    @Override
    public void onNewIntent(Intent intent) {
        LogUtil.debug("IndexHomeFragment---onNewIntent--push--intent-->" + intent);
        // A push lacking either the INTENT_FROM_TYPE extra or the intentBean extra is ignored.
        String intentFrom = intent.getStringExtra("INTENT_FROM_TYPE");
        IntentDataBean intentDataBean = (IntentDataBean) intent.getSerializableExtra("intentBean");
        LogUtil.debug("IndexHomeFragment--onNewIntent-push-intent_from_type-->" + intentFrom);

        if (intentFrom != null && intentDataBean != null) {
            int type = intentDataBean.getType();


            // Type 6 closes the menu and passes the bean's URL to the presenter; type 13 jumps to
            // page 0 without animation and forwards the same intent to the fragment the presenter
            // holds at index 0. Any other type does nothing.
            if (type == 6) {
                String url = intentDataBean.getUrl();
                toggleMenu(false);
                presenter.handleUrl(url);
            } else if (type == 13) {
                viewPager.setCurrentItem(0, false);

                presenter.getFragment(0).onNewIntent(intent);

            }

        }
    }

    @Override
    public ImageView getImageFloatContent() {
        return imageFloatContent;
    }

    @Override
    public DragFloatView getDragFloatViewBase() {
        return dragFloatViewBase;
    }

    @Override
    public View getViewCutLineIndicator() {
        return viewCutLineIndicator;
    }

    /**
     * tabLayout must be assigned before the presenter calls below, which read views through the
     * IndexHomeHost getters. The static views used here come from inflateView.
     */
    @Override
    protected void initView() {


        // The tab strip layout is inflated without auto-attaching, then added to the tab frame,
        // and the CustomTabLayout is found inside it.
        tab.addView(LayoutInflater.from(getActivity()).inflate(R.layout.gm, tab, false));
        tabLayout = (CustomTabLayout) tab.findViewById(R.id.bt);

        tabLayout.setTabTextSize(14.0F, 14.0F);

        // The offset is the negative of 28dp passed through DensityUtil.dip2px.
        tabLayout.setScrollOffset(-DensityUtil.dip2px(28.0));
        // Page 0 has the fixed pick tab (qc), not a tab in the strip.
        tabLayout.setFirstPage(1);

        presenter.initTabs();
        presenter.refreshData();
        presenter.initFloatView();
        presenter.initListeners();

        linearTitleSearchBac.setOnClickListener(this);
        linearTitleFoot.setOnClickListener(this);

        // Starts closed; the mask, its touch area and the deploy control are wired below.
        menuState = 0;

        // Tapping either the touch area or the mask itself closes the menu.
        viewMaskTouch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleMenu(false);

            }
        });

        linearMask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleMenu(false);
            }
        });
        linearTodayDeploy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Loading the arrow animation here, before toggleMenu runs, keeps animationArrow
                // non-null for its reset call.
                animationArrow = AnimationUtils.loadAnimation(hostActivity,
                        R.anim.a4);
                imageToggleArrow.setAnimation(animationArrow);

                // menuState picks open or close; any value other than 0 or 1 makes the click do
                // nothing.
                if (menuState == 0) {

                    initGridItemClick();
                    toggleMenu(true);
                } else if (menuState == 1) {

                    toggleMenu(false);
                    viewPager.setFocusable(false);

                }

            }
        });


        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            public void onPageScrollStateChanged(int state) {

            }

            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            public void onPageSelected(int position) {
                // The fixed pick label alone marks page 0, taking one color on page 0 and another
                // on every other page.
                if (position == 0) {
                    tv_tab_pick.setTextColor(getActivity().getResources().getColor(R.color.bl));
                } else {
                    tv_tab_pick.setTextColor(getActivity().getResources().getColor(R.color.aj));
                }

            }
        });

        linear_tab_pick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Scrolls the tab strip back to its start before switching to page 0.
                tabLayout.scrollTo(0, 0);
                switchPage(0);
            }
        });
    }

    @Override
    public Activity getHostActivity() {
        return hostActivity;
    }


    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Each inflation replaces every static view below with one from the new rootView, so an
        // earlier instance loses its references.
        rootView = inflater.inflate(R.layout.bj, container, false);

        viewPager = (HackyViewPager) rootView.findViewById(R.id.a3u);
        linearMask = (LinearLayout) rootView.findViewById(R.id.kx);
        imageToggleArrow = (ImageView) rootView.findViewById(R.id.ge);
        gridMenu = (MyGridView) rootView.findViewById(R.id.dy);
        textHomeTitle = (TextView) rootView.findViewById(R.id.a2a);

        viewMaskTouch = rootView.findViewById(R.id.a3m);

        tvFloatBtnNumCurrent = (TextView) rootView.findViewById(R.id.xg);
        tvFloatBtnNumTotal = (TextView) rootView.findViewById(R.id.xh);

        linearFloatBtnNum = (LinearLayout) rootView.findViewById(R.id.m2);
        linearFloatBtnToTop = (LinearLayout) rootView.findViewById(R.id.m3);
        relativeFloatBtn = (RelativeLayout) rootView.findViewById(R.id.sz);

        linearHeader = (LinearLayout) rootView.findViewById(R.id.qk);
        viewCutLine = rootView.findViewById(R.id.a3d);
    }

    @Override
    public Fragment getHostFragment() {
        return this;
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Sets the shared page tag to "-1" and clears pageShown.
        PageTagHelper.setPageTag("-1");
        pageShown = false;
        LogUtil.debug("IndexTodayNewsFragment_onDestroyView---->");
    }


    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public LinearLayout getLinearErrorReload() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getLinearFloatClose() {
        return linearFloatClose;
    }

    @Override
    public void onClick(View v) {
        // Only the search box and the footprint view are registered with this listener in
        // initView; other ids fall through.
        switch (v.getId()) {
            case R.id.qj:
                onSearchClick();
                break;
            case R.id.qg://足迹
                onFootClick();

                break;
        }
    }

}
