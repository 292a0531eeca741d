/*
 * 搜商品页面：Fragment 负责绑定视图，并把大部分界面逻辑交给 SearchPresenterImpl，自己作为 SearchView 传入。Presenter 通过各个 getter
 * 直接拿到已绑定的控件来驱动界面。加载是懒加载：initView 设置返回按钮、把 isPrepared 置为 true 后调用 lazyLoad；只有在可见且已准备好时，才让
 * presenter 执行一次 initView 和 loadData。search 把关键词写入两个搜索控件，再通过 presenter.doSearch 发起搜索。页面统计在 onStart
 * 开始，在 onVisible 中（已 resumed 时）结束。
 */
package com.galbemex.shoppingguide.page.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app104228.R;
import com.galbemex.shoppingguide.model.db.Goods_Search_Hot_New;
import com.galbemex.shoppingguide.page.search.presenter.SearchPresenter;
import com.galbemex.shoppingguide.page.search.presenter.SearchPresenterImpl;
import com.galbemex.shoppingguide.ui.fragment.base.BaseFragment;
import com.galbemex.shoppingguide.ui.widget.CleanableEditText;
import com.galbemex.shoppingguide.util.keyboard.KeyboardUtil;
import com.xckj.stat.sdk.agent.StatAgent;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * 搜商品 Fragment
 */

public class DtkSearchFragment extends BaseFragment implements OnRefreshListener,
        OnItemClickListener, SearchView {

    /**
     * 类的简单名，onStart 中作为页面名传给 StatAgent.onPageStart。
     */
    private static String TAG = DtkSearchFragment.class.getSimpleName();

    @Bind(R.id.cr)  //编辑框
            CleanableEditText edtSearchKeyword;
    @Bind(R.id.a1j)  //搜索文字
            TextView tvSearchKeyword;
    @Bind(R.id.a1i)  //热门搜索text
            TextView tvSearchHot;
    @Bind(R.id.a1g)  //分类搜索text
            TextView tvSearchCategory;
    @Bind(R.id.a1h)  //搜索记录text
            TextView tvSearchHistory;

    @Bind(R.id.ps)  //编辑框背景
            LinearLayout linearSearchEditBac;
    @Bind(R.id.pt)  //搜索文字背景
            LinearLayout linearSearchTvBac;

    @Bind(R.id.n6)  //热门搜索列表
            LinearLayout linearHotList;
    @Bind(R.id.lg)  //分类搜索列表
            LinearLayout linearCategoryList;
    @Bind(R.id.mx)  //历史搜索列表
            LinearLayout linearHistoryList;
    @Bind(R.id.lh)  //清空历史列表
            LinearLayout linearClearHistory;
    @Bind(R.id.uh)  //ScrollView
            ScrollView searchHistoryScrollview;
    @Bind(R.id.pk)  //搜索
            LinearLayout linearRightIconSearch;

    @Bind(R.id.nq)  //返回
            LinearLayout linear_left_back;

    @Bind(R.id.di)  //热门搜索 标签
            TagFlowLayout flowlayoutSearchHot;
    @Bind(R.id.dg)  //分类搜索 标签
            TagFlowLayout flowlayoutSearchCategory;
    @Bind(R.id.dh)  //搜索记录 标签
            TagFlowLayout flowlayoutSearchHistory;
    @Bind(R.id.kt)
            RelativeLayout layout_search_word_relative;
    @Bind(R.id.rh)
            ListView list_relative_search_word;

    /**
     * 只在 initPresenter 中赋值；onPause、lazyLoad 和 search 都会直接调用它，所以 initPresenter 必须先于这些方法执行，否则会抛空指针。
     */
    private SearchPresenter presenter;

    /**
     * 首次加载后置为 true，本类中没有地方把它改回 false，所以每个实例最多加载一次数据。
     */
    private boolean dataLoaded = false;

    /**
     * 把 categoryStr 放进 arguments 的 "category_tag" 键；arguments 会随 Fragment 重建一起保留。
     */
    public static DtkSearchFragment newInstance(String categoryStr) {
        Bundle bundle = new Bundle();
        bundle.putString("category_tag", categoryStr);
        DtkSearchFragment searchGoodsFragment = new DtkSearchFragment();
        searchGoodsFragment.setArguments(bundle);
        return searchGoodsFragment;
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // 绑定基类返回的根视图，所有 @Bind 字段从此可用，直到 onDestroyView 解绑。
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();


    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onPause() {
        super.onPause();
        // 每次暂停都会让 presenter 刷新视图，与数据是否已加载无关。
        presenter.refreshView();

    }


    /**
     * 监听显示的fragment是否为当前这个Fragment
     */
    @Override
    protected void onVisible() {
        super.onVisible();
        // 只有 isResumed 为 true 时才结束统计页面，未 resumed 时变为可见不会调用 onPageEnd。
        if (isResumed) {
            StatAgent.onPageEnd();
        }

    }

    @Override
    protected void lazyLoad() {
        // 两个条件都要满足：如果在 initView 之前就变为可见，isPrepared 还是 false，这次不加载；等 initView 设好标志后再次调用才真正加载。
        if (isVisibleToUser && isPrepared) {
            if (!dataLoaded) {
                presenter.initView();
                presenter.loadData();
                // 放在 loadData 之后置位，之后再次可见或再次调用 lazyLoad 都不会重复加载。
                dataLoaded = true;
            }
        }
    }

    @Override
    protected void initView() {
        // The keyboard is hidden before finishing the hostActivity. The null check covers a click
        // after unbind has cleared the field.
        linear_left_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (edtSearchKeyword != null) {
                    KeyboardUtil.hideSoftInput(edtSearchKeyword, 0);
                }
                hostActivity.finish();
            }
        });

        // 在返回按钮监听设置好之后才标记已准备；随后立即调用 lazyLoad，若此时已可见就马上加载。
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public void initPresenter() {
        // 把自身作为 SearchView 传给 presenter，presenter 通过下面的 getter 访问控件。
        presenter = new SearchPresenterImpl(this);
    }

    public String getKeyword() {
        // 解绑后控件为 null 时返回 ""；否则返回去掉首尾空白的文本，例如 "  鞋子 " 得到 "鞋子"。
        return edtSearchKeyword != null ? edtSearchKeyword.getText().toString().trim() : "";
    }

    @Override
    public Activity getHostActivity() {
        return hostActivity;
    }

    @Override
    public Intent getHostIntent() {
        // 依赖 hostActivity 不为 null，否则 getIntent 会抛空指针。
        return hostActivity.getIntent();
    }

    /**
     * 以下 getter 都直接返回绑定的控件引用，不做拷贝；onDestroyView 解绑后它们都返回 null。
     */
    @Override
    public CleanableEditText getSearchEditText() {
        return edtSearchKeyword;
    }

    @Override
    public LinearLayout getSearchTextBackground() {
        return linearSearchTvBac;
    }

    @Override
    public TextView getSearchKeywordTextView() {
        return tvSearchKeyword;
    }

    @Override
    public LinearLayout getSearchIconLayout() {
        return linearRightIconSearch;
    }

    @Override
    public LinearLayout getHotListLayout() {
        return linearHotList;
    }

    @Override
    public LinearLayout getCategoryListLayout() {
        return linearCategoryList;
    }

    @Override
    public LinearLayout getHistoryListLayout() {
        return linearHistoryList;
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public TagFlowLayout getHotFlowLayout() {
        return flowlayoutSearchHot;
    }

    @Override
    public TagFlowLayout getCategoryFlowLayout() {
        return flowlayoutSearchCategory;
    }

    @Override
    public TagFlowLayout getHistoryFlowLayout() {
        return flowlayoutSearchHistory;
    }

    @Override
    public LinearLayout getClearHistoryLayout() {
        return linearClearHistory;
    }

    @Override
    public RelativeLayout getRelativeWordLayout() {
        return layout_search_word_relative;
    }

    @Override
    public ListView getRelativeWordListView() {
        return list_relative_search_word;
    }

    @Override
    public void onStart() {
        super.onStart();
        // 每次 onStart 都以 TAG 开始一次页面统计，对应的结束在 onVisible 中。
        StatAgent.onPageStart(TAG);  //统计fragment
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot 为 false：container 只用来生成布局参数，视图由 Fragment 机制加入容器，并存入 rootView。
        rootView = inflater.inflate(R.layout.bs, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // 先执行父类的销毁，再清空绑定字段；之后再调用 search 会因 edtSearchKeyword 为 null 而抛空指针。
        ButterKnife.unbind(this);
    }

    public void search(String keyword) {
        // 只拦截 null 和空串；纯空白的关键词会继续执行，例如 " " 的长度为 1。
        if (keyword == null || keyword.equals("") || keyword.length() <= 0) {
            return;
        }
        // 用关键词构造搜索条目：act 设为 1，name 和 describe 都填关键词本身，然后交给 presenter。
        Goods_Search_Hot_New hotSearch = new Goods_Search_Hot_New();
        hotSearch.setAct(1);
        hotSearch.setName(keyword);
        hotSearch.setDescribe(keyword);
        // 同时更新编辑框和搜索文字控件，使两者显示相同的关键词。
        edtSearchKeyword.setText(keyword);
        tvSearchKeyword.setText(keyword);
        // 把光标放到文本末尾，例如 "鞋子" 的长度为 2，光标位置就是 2。
        edtSearchKeyword.setSelection(keyword.length());
        presenter.doSearch(hotSearch);
    }

}
