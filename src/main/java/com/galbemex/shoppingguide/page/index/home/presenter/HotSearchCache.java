/*
 * Drives the home page's tab pager, title search hint and floating panel through the IndexHomeHost
 * views. The constructor seeds the picks page with tag "0", and initTabs shows it at once, then
 * swaps every later page for the tabs the API returns. titles, tags and fragments stay
 * index-aligned, so pager position i has title i, tag i and fragment i, and the page tag is read
 * from tags on each selection. refreshData refills the static hotSearchList and picks the assigned
 * word, which toSearch passes to the search page as its hint source.
 */
package com.galbemex.shoppingguide.page.index.home.presenter;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ArrayAdapter;

import com.dataoke.shoppingguide.app104228.R;
import com.galbemex.shoppingguide.adapter.TitledPagerAdapter;
import com.galbemex.shoppingguide.core.helper.PageTagHelper;
import com.galbemex.shoppingguide.model.ItemBean;
import com.galbemex.shoppingguide.model.db.Goods_Search_Hot_New;
import com.galbemex.shoppingguide.net.ApiClient;
import com.galbemex.shoppingguide.net.ApiService;
import com.galbemex.shoppingguide.net.RequestParamUtils;
import com.galbemex.shoppingguide.page.goodslist.GoodsListFragment;
import com.galbemex.shoppingguide.page.index.category1.IndexCategoryPro1Fg;
import com.galbemex.shoppingguide.page.index.home.IndexHomeHost;
import com.galbemex.shoppingguide.page.search.GoodsSearchProActivity;
import com.galbemex.shoppingguide.ui.fragment.base.BaseFragment;
import com.galbemex.shoppingguide.util.common.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The home presenter. It loads the home tabs into the pager (page 0 精选 lists the picks), the hot
 * search words (kept in hotSearchList for the other pages too) and the float view config.
 */
public class HotSearchCache {
    /**
     * Static, so the last loaded hot words are shared by every instance and any other reader.
     * refreshData clears and refills this same list rather than replacing it.
     */
    public static List<Goods_Search_Hot_New> hotSearchList = new ArrayList<>();

    private final IndexHomeHost host;
    /**
     * Grows only through addPage, together with tags and fragments. initTabs trims all three lists
     * back to their first entry at the same time.
     */
    private final List<String> titles = new ArrayList<>();
    private final List<String> tags = new ArrayList<>();
    private final List<BaseFragment> fragments = new ArrayList<>();
    /**
     * The hot word whose assign flag is 1, or null when no word has it. toSearch reads it.
     */
    private Goods_Search_Hot_New assignedWord;

    public HotSearchCache(IndexHomeHost host) {
        this.host = host;
        // Page 0 does not depend on the API: it is there before the tabs answer.
        addPage(host.getHostActivity().getString(R.string.home_pick), "0");
    }

    private ApiService service() {
        return ApiClient.getService(IndexCategoryPro1Fg.API_BASE_URL);
    }

    public void initTabs() {
        showPages();
        // Showing the pages before the request makes page 0 visible while the tabs load.
        ApiClient.request(service().getItems(RequestParamUtils.build(host.getHostActivity(), "home/tabs")),
                response -> {
                    // A null reload layout is taken as the host's views being gone, so the
                    // callback stops before touching them.
                    if (host.getLinearErrorReload() == null) {
                        return;
                    }
                    host.getLinearErrorReload().setVisibility(View.GONE);
                    // Keeps page 0 and drops the tabs of any earlier answer, so a retry does not
                    // append duplicates. With four entries, indices 1 to 3 go and only the picks
                    // page is left. The constructor guarantees index 0 exists.
                    titles.subList(1, titles.size()).clear();
                    tags.subList(1, tags.size()).clear();
                    fragments.subList(1, fragments.size()).clear();
                    for (ItemBean tab : response.getData()) {
                        addPage(tab.getName(), String.valueOf(tab.getId()));
                    }
                    // A new adapter is set instead of notifying the old one, so the pager rebuilds
                    // from the refilled lists.
                    showPages();
                },
                error -> {
                    LogUtil.error("HotSearchCache-initTabs-->" + error);
                    if (host.getLinearErrorReload() == null) {
                        return;
                    }
                    host.getLinearErrorReload().setVisibility(View.VISIBLE);
                });
    }

    private void showPages() {
        host.getViewPager().setAdapter(new TitledPagerAdapter(host.getHostFragment().getChildFragmentManager(), fragments, titles));
        host.getTabLayout().setViewPager(host.getViewPager());
        // Publishes the tag of the page now showing, read from tags at the pager's current index.
        PageTagHelper.setPageTag(tags.get(host.getViewPager().getCurrentItem()));
    }

    private void addPage(String title, String id) {
        titles.add(title);
        tags.add(id);
        fragments.add(GoodsListFragment.newInstance("tab", id, 2));
    }

    /**
     * Loads the hot search words and shows the assigned one in the title search box.
     */
    public void refreshData() {
        ApiClient.request(service().getHotSearch(RequestParamUtils.build(host.getHostActivity(), "search/hot-words")),
                response -> {
                    hotSearchList.clear();
                    hotSearchList.addAll(response.getData());
                    assignedWord = null;
                    // The loop does not break, so the last flagged word wins: for A(1), B(0), C(1)
                    // the box shows C.
                    for (Goods_Search_Hot_New word : hotSearchList) {
                        if (word.getAssign() == 1) {
                            assignedWord = word;
                        }
                    }
                    host.getTitleSearchDesc().setText(assignedWord != null ? assignedWord.getName() : "搜索");
                },
                error -> LogUtil.error("HotSearchCache-refreshData-->" + error));
    }

    public void initFloatView() {
        ApiClient.request(service().getFloat(RequestParamUtils.build(host.getHostActivity(), "home/float")),
                response -> {
                    // Only a show value of 1 changes anything. Otherwise the panel keeps the
                    // visibility the layout gave it.
                    if (response.getData().getShow() == 1) {
                        host.getDragFloatViewBase().setVisibility(View.VISIBLE);
                        host.getImageFloatContent().setOnClickListener(v -> handleUrl(response.getData().getUrl()));
                        host.getLinearFloatClose().setOnClickListener(v -> host.getDragFloatViewBase().setVisibility(View.GONE));
                    }
                },
                error -> LogUtil.error("HotSearchCache-initFloatView-->" + error));
    }

    public void initListeners() {
        // The reload button inside the error layout reruns initTabs, which hides the layout again
        // on success.
        host.getLinearErrorReload().findViewById(R.id.ah).setOnClickListener(v -> initTabs());
        host.getViewPager().addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Looks up the tag by position, which depends on tags staying aligned with the
                // pager's pages.
                PageTagHelper.setPageTag(tags.get(position));
            }
        });
    }

    public void initGridMenu() {
        // The adapter is built once from titles, so call this after the tabs are loaded if the
        // menu should list them.
        host.getGridMenu().setAdapter(new ArrayAdapter<>(host.getHostActivity(), android.R.layout.simple_list_item_1, titles));
    }

    public void toSearch() {
        // With no assigned word, a default word is built whose describe value "搜索" becomes the
        // search box hint. That hint is set from getDescribe of this extra.
        Goods_Search_Hot_New word = assignedWord;
        if (word == null) {
            word = new Goods_Search_Hot_New();
            word.setDescribe("搜索");
            word.setName("搜索");
            word.setType(0);
            word.setAssign(1);
        }
        Intent intent = new Intent(host.getHostActivity(), GoodsSearchProActivity.class);
        intent.putExtra("intent_search_data_from", word);
        host.getHostActivity().startActivity(intent);
    }

    public void handleUrl(String url) {
        host.getHostActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public BaseFragment getFragment(int position) {
        // position must be below the number of pages added so far.
        return fragments.get(position);
    }
}
