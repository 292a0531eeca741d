/*
 * Shows a two-pane category browser: a vertical tab list of top-level categories kept in step with
 * a vertical pager of per-category pages, and a search bar filled from a hot-search cache.
 * inflateView finds the tab layout and the pager. initView wires the search click and the tab/page
 * syncing, marks the fragment prepared and calls lazyLoad, which does nothing until the fragment
 * is both visible and prepared. loadCategories sends a signed request on an IO thread, then on the
 * main thread turns each response entry into one tab and one page. Each page holds an optional
 * title row, an optional banner row and one row per subcategory. A failure shows an error panel
 * whose reload button repeats the load, and onDestroyView cancels the pending request and releases
 * the bound views.
 */
package com.galbemex.shoppingguide.page.index.category1;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.baidu.mobstat.StatService;
import com.dataoke.shoppingguide.app104228.R;
import com.galbemex.shoppingguide.net.ApiClient;
import com.galbemex.shoppingguide.net.RequestParamUtils;
import com.galbemex.shoppingguide.model.db.Goods_Search_Hot_New;
import com.galbemex.shoppingguide.page.index.category.bean.CategoryLevel2;
import com.galbemex.shoppingguide.page.index.category.bean.ResponseCategoryPro;
import com.galbemex.shoppingguide.page.index.category1.adapter.CategoryLevel2FgAdapter;
import com.galbemex.shoppingguide.page.index.category1.adapter.CategoryTabAdapter;
import com.galbemex.shoppingguide.page.index.category1.bean.CategoryLevel1;
import com.galbemex.shoppingguide.page.index.category1.bean.CategoryLevel2Base;
import com.galbemex.shoppingguide.page.index.category1.widget.VerticalViewPager;
import com.galbemex.shoppingguide.page.index.category1.widget.verticaltablayout.TabItemView;
import com.galbemex.shoppingguide.page.index.category1.widget.verticaltablayout.VerticalTabLayout;
import com.galbemex.shoppingguide.page.index.home.presenter.HotSearchCache;
import com.galbemex.shoppingguide.page.search.GoodsSearchProActivity;
import com.galbemex.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.galbemex.shoppingguide.util.common.DensityUtil;
import com.galbemex.shoppingguide.util.common.LogUtil;
import com.xckj.stat.sdk.agent.StatAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class IndexCategoryPro1Fg extends BaseChildFragment implements
        View.OnClickListener, OnRefreshListener {
    @Bind(R.id.le)
    LinearLayout linearCategoryBase;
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
     * The API server that every request goes to, unless the api.base.url setting points elsewhere.
     */
    public static final String API_BASE_URL = "http://mapi.dataoke.com/";

    /**
     * Cached in inflateView and used for intents, resources and the tab adapter, so those uses
     * depend on inflateView having run first.
     */
    FragmentActivity activity;

    @Bind(R.id.qj)
    LinearLayout linearSearchKeywordBac;
    @Bind(R.id.a1j)
    TextView tvSearch;

    /**
     * The keyword shown in the search bar and handed to the search screen. loadHotSearch replaces
     * it, and a click fills in a placeholder when its name is empty.
     */
    Goods_Search_Hot_New hotSearch;

    /**
     * The tab layout and pager are looked up by hand in inflateView rather than bound, so they are
     * already set when initView and lazyLoad use them.
     */
    VerticalTabLayout tabLayout;
    VerticalViewPager viewPager;
    /**
     * A new adapter is created on every loadCategories call, and setAdapterData fills whichever
     * instance is current.
     */
    CategoryLevel2FgAdapter categoryAdapter;
    /**
     * Held so that onDestroyView can unsubscribe from the request that is still in flight.
     */
    private Subscription categoryRequest;

    /**
     * The arguments bundle is empty and no arguments are read elsewhere in this class.
     */
    public static IndexCategoryPro1Fg newInstance() {
        Bundle args = new Bundle();
        IndexCategoryPro1Fg fragment = new IndexCategoryPro1Fg();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Scans the cached list and keeps the last entry whose assign is 1, because the loop keeps
     * overwriting. For assign values [0, 1, 1] the third entry wins. If nothing matches, hotSearch
     * stays a fresh empty object and the default text is shown. The tvSearch check skips all of
     * this once the views have been unbound.
     */
    private void loadHotSearch() {
        if (tvSearch != null) {
            List<Goods_Search_Hot_New> hotSearchList = HotSearchCache.hotSearchList;
            LogUtil.debug("IndexCategoryPro1Fg-hotSearchList-->" + hotSearchList.size());
            hotSearch = new Goods_Search_Hot_New();
            for (Goods_Search_Hot_New searchItem : hotSearchList) {
                if (searchItem.getAssign() == 1) {
                    hotSearch = searchItem;
                }
            }
            String name = hotSearch.getName();
            if (!TextUtils.isEmpty(name)) {
                tvSearch.setText(name);
            } else {
                tvSearch.setText("搜索");
            }
        }
    }



    /**
     * Syncs both ways: picking a tab moves the pager, and a swipe to a page selects the matching
     * tab. This relies on tab i and page i coming from the same response entry.
     */
    private void bindTabListeners() {
        tabLayout.setOnTabSelectedListener(new VerticalTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabItemView tab, int position) {
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselected(TabItemView tab, int position) {

            }
        });

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tabLayout.setTabSelected(position);
            }
        });
    }


    /**
     * Shows the loading panel and hides the content with INVISIBLE, which keeps its layout space.
     * The error panel is also hidden, so a reload starts from a clean state.
     */
    private void loadCategories() {
        linearLoading.setVisibility(View.VISIBLE);
        linearCategoryBase.setVisibility(View.INVISIBLE);
        // An empty adapter is installed before the request is sent. This makes lazyLoad's
        // getAdapter() == null check false from now on, so later visibility changes do not start a
        // second load.
        categoryAdapter = new CategoryLevel2FgAdapter(getChildFragmentManager(),
                new ArrayList<CategoryLevel2Base>());
        viewPager.setAdapter(categoryAdapter);
        // Adds an 80dp gap between pages, filled with the colour drawable set just below.
        viewPager.setPageMargin(DensityUtil.dip2px(80.0));
        viewPager.setPageMarginDrawable(new ColorDrawable(activity.getResources().
                getColor(R.color.eq)));
        linearErrorReload.setVisibility(View.GONE);
        Map<String, Object> map = new HashMap<String, Object>();
        // The route and the type are each encrypted on their own, and the whole map then goes
        // through RequestParamUtils.sign before it is sent.
        map.put("r", RequestParamUtils.encrypt("home/agg-class"));
        map.put("type", RequestParamUtils.encrypt("0"));
        // subscribeOn(io) keeps the network call off the main thread, and observeOn(mainThread)
        // lets both callbacks touch views directly.
        categoryRequest = ApiClient.getService(API_BASE_URL).
                getCategoryList(RequestParamUtils.sign(map, getActivity())).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<ResponseCategoryPro>() {
            @Override
            public void call(final ResponseCategoryPro cat) {
                if (cat != null) {
                    LogUtil.debug("IndexCategoryProFragment--call---->" + cat.getStatus());
                    List<ResponseCategoryPro.DataBean> mCatList = cat.getData();
                    List<CategoryLevel1> catList = new ArrayList<>();
                    List<CategoryLevel2Base> mListFinal = new ArrayList<>();
                    int catListSize = mCatList.size();
                    List<CategoryLevel2> catLevel2List;
                    CategoryLevel1 categoryLevel1;
                    CategoryLevel2Base categoryLevel2Base;
                    CategoryLevel2 mLevel2;
                    // Index i becomes each row's parentPosition, and tab i and page i are added in
                    // the same order. For example, an entry with a name, a banner and three
                    // subclasses gives a page of five rows: one of type 4, one of type 2 and three
                    // of type 1. An entry with an empty name still gets a tab, but its page has no
                    // id, name or title row.
                    for (int i = 0; i < catListSize; i++) {
                        ResponseCategoryPro.DataBean dataBean = mCatList.get(i);
                        categoryLevel1 = new CategoryLevel1();
                        categoryLevel1.setC_id(dataBean.getCid());
                        categoryLevel1.setTitle(dataBean.getName());
                        catList.add(categoryLevel1);
                        String cat_name = dataBean.getName();
                        categoryLevel2Base = new CategoryLevel2Base();
                        catLevel2List = new ArrayList<>();
                        // Item types: 4 = title, 2 = banner, 1 = sub category
                        if (!TextUtils.isEmpty(cat_name)) {
                            categoryLevel2Base.setC_id(dataBean.getCid());
                            categoryLevel2Base.setC_name(cat_name);
                            mLevel2 = new CategoryLevel2();
                            mLevel2.setParentPosition(i);
                            mLevel2.setC_id(dataBean.getCid());
                            mLevel2.setItem_type(4);
                            mLevel2.setTitle(dataBean.getName());
                            mLevel2.setJump_type(dataBean.getJump_type());
                            mLevel2.setJump_value(dataBean.getJump_value());
                            catLevel2List.add(mLevel2);
                        }
                        String cat_banner = dataBean.getBanner();
                        if (!TextUtils.isEmpty(cat_banner)) {
                            mLevel2 = new CategoryLevel2();
                            mLevel2.setParentPosition(i);
                            mLevel2.setC_id(dataBean.getCid());
                            mLevel2.setItem_type(2);
                            mLevel2.setTitle(dataBean.getName());
                            mLevel2.setPic(cat_banner);
                            mLevel2.setJump_type(dataBean.getJump_type());
                            mLevel2.setJump_value(dataBean.getJump_value());
                            catLevel2List.add(mLevel2);
                        }
                        // Subcategory rows keep the parent's cid while taking their title, icon
                        // and jump data from the subclass.
                        for (ResponseCategoryPro.DataBean.SubClassBean subClassBean : dataBean.getSub_class()) {
                            mLevel2 = new CategoryLevel2();
                            mLevel2.setParentPosition(i);
                            mLevel2.setC_id(dataBean.getCid());
                            mLevel2.setItem_type(1);
                            mLevel2.setTitle(subClassBean.getName());
                            mLevel2.setPic(subClassBean.getIcon());
                            mLevel2.setJump_type(subClassBean.getJump_type());
                            mLevel2.setJump_value(subClassBean.getJump_value());
                            catLevel2List.add(mLevel2);
                        }

                        categoryLevel2Base.setCategoryLevel2(catLevel2List);
                        mListFinal.add(categoryLevel2Base);
                    }

                    // The loading view is swapped for the content before tabs and pages are
                    // filled, so both appear together.
                    linearLoading.setVisibility(View.GONE);
                    linearCategoryBase.setVisibility(View.VISIBLE);
                    setTabs(catList);
                    setAdapterData(mListFinal);
                } else {
                    showErrorView();
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                showErrorView();
                LogUtil.debug("IndexCategoryProFragment_call---HTTP_ERROR->异常");
                LogUtil.error("IndexCategoryProFragment_call---HTTP_ERROR->" + throwable.toString());
                throwable.printStackTrace();
            }
        });
    }

    /**
     * The null check skips the panel if the callback arrives after unbind has cleared the fields.
     * The reload button runs loadCategories again, which hides this panel and installs a new
     * adapter.
     */
    private void showErrorView() {
        if (linearErrorReload != null) {
            linearLoading.setVisibility(View.GONE);
            linearErrorReload.setVisibility(View.VISIBLE);
            btnErrorReload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    loadCategories();
                }
            });
        }
    }

    /**
     * Tabs are 45dp tall and follow the order of the list, which matches the page order built in
     * loadCategories.
     */
    public void setTabs(final List<CategoryLevel1> list) {
        tabLayout.setTabHeight(DensityUtil.dip2px(45.0F));
        CategoryTabAdapter categoryTabAdapter = new CategoryTabAdapter(activity, list);
        tabLayout.setTabAdapter(categoryTabAdapter);
    }

    /**
     * Returns false only for the back key code. The event argument is not read.
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Does nothing if loadCategories has not yet created an adapter.
     */
    public void setAdapterData(List<CategoryLevel2Base> list) {
        if (categoryAdapter != null) {
            categoryAdapter.setData(list);
        }
    }

    @Override
    public void onFragmentStart() {
        super.onFragmentStart();
    }

    @Override
    public void onFragmentStop() {

    }

    /**
     * Runs from initView and again whenever both flags hold. The hot-search text is refreshed on
     * every pass, but categories load only while the pager has no adapter. Exceptions from that
     * step are logged and not rethrown.
     */
    @Override
    protected void lazyLoad() {
        if (!isVisibleToUser || !isPrepared) {
            return;
        }
        loadHotSearch();
        try {
            if (viewPager.getAdapter() == null) {
                // Load only while no adapter has been set yet
                loadCategories();
            }
        } catch (Exception e) {
            LogUtil.error("IndexFragments-error-->" + e.toString());
        }
    }

    /**
     * Starts page timing with both statistics services each time the fragment becomes visible.
     */
    @Override
    protected void onVisible() {
        super.onVisible();
        StatService.onPageStart(getActivity().getApplicationContext(), "超级分类");
        StatAgent.onPageStart(getClass().getSimpleName() + "超级分类");
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (isPageStarted) {
            try {
                StatService.onPageEnd(getActivity().getApplicationContext(), "超级分类");
                StatAgent.onPageEnd();
            } catch (Exception e) {
                LogUtil.error("IndexFragments-error-->" + e.toString());
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    protected void initView() {
        linearSearchKeywordBac.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, GoodsSearchProActivity.class);
                Bundle bundle = new Bundle();
                if (hotSearch != null && hotSearch.getName() != null && !hotSearch.getName().equals("")) {
                    bundle.putSerializable("intent_search_data_from", hotSearch);
                } else {
                    hotSearch = new Goods_Search_Hot_New();
                    hotSearch.setDescribe("搜索");
                    hotSearch.setName("搜索");
                    hotSearch.setType(0);
                    hotSearch.setAssign(1);
                    bundle.putSerializable("intent_search_data_from", hotSearch);
                }
                intent.putExtras(bundle);
                LogUtil.debug("IndexTodayFgPresenter_intentSearchPage-intent--getDescribe->" + hotSearch.getDescribe());
                LogUtil.debug("IndexTodayFgPresenter_intentSearchPage-intent--getName->" + hotSearch.getName());
                activity.startActivity(intent);
            }
        });

        // Listeners are wired and the prepared flag is set before lazyLoad, because lazyLoad
        // returns early unless isPrepared is true.
        bindTabListeners();
        isPrepared = true;
        lazyLoad();
    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.be, container, false);
        tabLayout = (VerticalTabLayout) rootView.findViewById(R.id.vi);
        viewPager = (VerticalViewPager) rootView.findViewById(R.id.a38);
        activity = getActivity();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (categoryRequest != null) {
            categoryRequest.unsubscribe();
        }
        ButterKnife.unbind(this);
    }

    @Override
    public void onRefresh() {
        loadCategories();
    }

    @Override
    public void onClick(View view) {
        view.getId();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
