/*
 * Shows one rush-buy round as a vertical goods list inside a parent page, with pull-to-refresh and
 * loading, error and empty views. The round bean travels through the fragment arguments, and
 * inflateView inflates the layout and reads the bean back. initView builds the list and calls
 * lazyLoad, which hands the first load to the presenter once the page is both visible and
 * prepared. The presenter gets its views through the IndexDdqNewListView getters. Several of those
 * getters read static accessors on IndexDdqNewFragment. A touch listener expands the parent app
 * bar on downward drags and enables refresh only when that bar is not offset.
 */
package com.galbemex.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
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
import com.galbemex.shoppingguide.model.RushBuyRoundBean;
import com.galbemex.shoppingguide.page.index.ddq.presenter.IndexDdqPresenter2;
import com.galbemex.shoppingguide.page.index.ddq.presenter.IndexDdqPresenterImpl2;
import com.galbemex.shoppingguide.ui.fragment.base.BaseFragment;
import com.galbemex.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.galbemex.shoppingguide.util.AnalyticsUtil;
import com.galbemex.shoppingguide.util.common.LogUtil;
import com.galbemex.shoppingguide.util.recycler.SpaceItemDecoration;

public class IndexDdqNewListFragment extends BaseFragment implements OnRefreshListener, OnItemClickListener, IndexDdqNewListView {
    /**
     * Static, so every instance shares one value; onResume() sets it to 1 and onPause() sets it to 0, and
     * whichever ran last wins.
     */
    public static int pageVisible = 0;
    @Bind(R.id.ve)
    BetterRecyclerView recyclerGoodsList;
    @Bind(R.id.vb)
    SwipeToLoadLayout mSwipeToLoadLayout;
    /**
     * Replaced in inflateView. If newInstance was given null, this becomes null there and
     * onVisible would throw.
     */
    private RushBuyRoundBean rushBuyRound = new RushBuyRoundBean();
    /**
     * Created in initView, so it is null before then; lazyLoad's else branch and getLayoutManager
     * both read it.
     */
    private LinearLayoutManager layoutManager;
    private int pageCounter = 0;
    /**
     * Set only in initPresenter; lazyLoad and onRefresh call it unguarded, so initPresenter must
     * run before either of them.
     */
    private IndexDdqPresenter2 presenter;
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
     * Raw screen coordinates, set on ACTION_DOWN and updated on ACTION_MOVE, so the first move of
     * a gesture is measured from where that gesture started.
     */
    int lastTouchX = 0;
    int lastTouchY = 0;

    /**
     * The bean travels in the arguments under "rushBuyRound". inflateView reads it back, so
     * the two keys must match.
     */
    public static IndexDdqNewListFragment newInstance(RushBuyRoundBean rBuyRound) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("rushBuyRound", rBuyRound);
        IndexDdqNewListFragment fragment = new IndexDdqNewListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onPause() {
        super.onPause();
        pageVisible = 0;
    }

    @Override
    protected void lazyLoad() {
        // Runs only once the page is visible and initView has set isPrepared.
        // Whichever happens second triggers the load.
        if (isVisibleToUser && isPrepared) {
            // Starts at 1 for a first load, while the else branch overwrites it with the first
            // visible row. For example, it becomes 7 when row 7 is at the top, or -1 when no row
            // is showing.
            presenter.setCurrentPosition(1);
            // No adapter means the list was never built, so this is the first load. With no
            // hostActivity nothing loads and the next call tries again.
            if (recyclerGoodsList.getAdapter() == null) {
                if (hostActivity != null) {
                    presenter.initList();
                    presenter.loadData(70004);
                }
            } else {
                presenter.setCurrentPosition(layoutManager.findFirstVisibleItemPosition());
            }
        }
    }

    /**
     * 初始化 Recycler 及相关监听事件
     */
    @Override
    protected void initView() {
        // Tells RecyclerView that adapter changes don't alter its own size, so it can skip a full
        // relayout when items change.
        recyclerGoodsList.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(hostActivity, LinearLayoutManager.VERTICAL, false);
        recyclerGoodsList.setLayoutManager(layoutManager);
        SpaceItemDecoration decoration = new SpaceItemDecoration(getActivity().getApplicationContext(), 10018, 15);
        recyclerGoodsList.addItemDecoration(decoration);
        // Must be set before the call below, or the guard in lazyLoad skips the first
        // load. layoutManager must exist too, since the else branch reads it.
        isPrepared = true;
        lazyLoad();
        mSwipeToLoadLayout.setOnRefreshListener(this);

        //手指下移时根据父页面的偏移量决定是否允许下拉刷新
        mSwipeToLoadLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Raw screen coordinates keep the offsets stable even while the list moves as the
                // parent app bar expands.
                int curX = (int) event.getRawX();
                int curY = (int) event.getRawY();
                int offsetX, offsetY;

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        lastTouchX = curX;
                        lastTouchY = curY;
                        break;
                    case MotionEvent.ACTION_UP:
                        break;

                    case MotionEvent.ACTION_MOVE:
                        // For example, a down event at y=400 followed by a move to y=412 gives
                        // offsetY 12. The last position then becomes 412, so the next move is
                        // measured from 412.
                        offsetX = curX - lastTouchX;
                        offsetY = curY - lastTouchY;
                        lastTouchX = curX;
                        lastTouchY = curY;

                        // Only downward finger motion changes the refresh state. Upward or purely
                        // sideways moves leave it as the previous downward move set it.
                        if (offsetY > 0) {
                            // When the parent's static offset is negative, the app bar is expanded
                            // with animation and refresh is switched off, so this drag opens the
                            // bar instead of refreshing. A later downward move at offset 0 or more
                            // turns refresh back on.
                            if (IndexDdqNewFragment.appBarOffset < 0) {
                                IndexDdqNewFragment.appBarLayout.setExpanded(true, true);
                                mSwipeToLoadLayout.setRefreshEnabled(false);
                            } else {
                                mSwipeToLoadLayout.setRefreshEnabled(true);
                            }
                        }
                        LogUtil.debug("IndexDdqNewListFragment--mSwipeToLoadLayout-offsetY-->" + offsetY);
                        break;
                }

                // Returning false leaves the event unconsumed, so SwipeToLoadLayout still receives
                // it and does its own pull handling.
                return false;
            }
        });
    }


    @Override
    public void initPresenter() {
        // The fragment passes itself as the view, so the presenter reaches every widget through
        // the getters below.
        presenter = new IndexDdqPresenterImpl2(this);
    }

    @Override
    public Activity getHostActivity() {
        return hostActivity;
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    @Override
    public RushBuyRoundBean getRushBuyRound() {
        return rushBuyRound;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }

    @Override
    public RelativeLayout getEmptyBaseLayout() {
        return relativeEmptyBase;
    }

    @Override
    public RelativeLayout getParentFloatBtn() {
        // This comes from a static accessor on IndexDdqNewFragment rather than from this fragment.
        // The same holds for the other parent getters, so every list page gets the same value.
        return IndexDdqNewFragment.getRelativeFloatBtn();
    }

    @Override
    public LinearLayout getParentFloatBtnNum() {
        return IndexDdqNewFragment.getLinearFloatBtnNum();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // The @Bind fields stay null until this line, which must run after the superclass has
        // produced rootView.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onItemClick(int index) {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    public LinearLayout getParentFloatBtnToTop() {
        return IndexDdqNewFragment.getLinearFloatBtnToTop();
    }

    @Override
    public CoordinatorLayout getParentCoordinator() {
        return IndexDdqNewFragment.getCoordinatorLayout();
    }

    @Override
    public AppBarLayout getParentAppBar() {
        return IndexDdqNewFragment.getAppBarLayout();
    }

    @Override
    public LinearLayout getErrorLayout() {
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

    @Override
    protected void onVisible() {
        super.onVisible();
        // An event is logged only while the fragment is resumed and the round has a show value.
        // Becoming visible while paused records nothing.
        if (isResumed && rushBuyRound.getRound_show() != null) {
            AnalyticsUtil.trackEvent(getContext(), "咚咚抢");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so the inflated view is not added to the container here.
        rootView = inflater.inflate(R.layout.bh, container, false);
        // This replaces the default bean from the field initializer with the one stored by
        // newInstance under the same key.
        rushBuyRound = (RushBuyRoundBean) getArguments().getSerializable("rushBuyRound");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This clears the bound views through the generated ViewBinder, so any getter called after
        // this returns null.
        ButterKnife.unbind(this);
    }

    /**
     * SwipeToLoadLayout 下拉刷新回调
     */
    @Override
    public void onRefresh() {
        // Pull-to-refresh calls the presenter directly with a different code from lazyLoad's first
        // load. It skips lazyLoad's visibility check, initList and setCurrentPosition.
        presenter.loadData(70001);
    }

    @Override
    public void onResume() {
        super.onResume();
        pageVisible = 1;
    }
}
