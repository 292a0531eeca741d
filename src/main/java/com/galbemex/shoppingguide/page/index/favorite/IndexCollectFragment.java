/*
 * Shows the home tab's favorites page by acting as the FavoriteView of a FavoritePresenterImpl.
 * The fragment inflates its layout, binds its views with ButterKnife and hands them to the
 * presenter through its getter methods. initView marks the fragment prepared, wires
 * pull-to-refresh, sets the title, then calls presenter.init and loadData(70002). Afterwards,
 * every visible pass and every pull-to-refresh calls loadData(70001). On a visible pass the
 * fragment also runs a one-time login check that opens UserLoginActivity when no user is logged
 * in.
 */
package com.galbemex.shoppingguide.page.index.favorite;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app104228.R;
import com.galbemex.shoppingguide.page.favorite.FavoriteView;
import com.galbemex.shoppingguide.page.favorite.presenter.FavoritePresenter;
import com.galbemex.shoppingguide.page.favorite.presenter.FavoritePresenterImpl;
import com.galbemex.shoppingguide.page.personal.login.UserLoginActivity;
import com.galbemex.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.galbemex.shoppingguide.util.AnalyticsUtil;
import com.galbemex.shoppingguide.util.common.LoginUtil;
import com.galbemex.shoppingguide.util.common.LogUtil;
import rx.subscriptions.CompositeSubscription;

/**
 * 首页-我的收藏
 */

public class IndexCollectFragment extends BaseChildFragment implements View.OnClickListener, OnRefreshListener, FavoriteView {


    /*     * 标题栏*/
    @Bind(R.id.xw)
    TextView tvGoodsListTitle;
    @Bind(R.id.nq)
    LinearLayout linearRightBack;
    @Bind(R.id.lj)
    LinearLayout linear_collect_manage;
    @Bind(R.id.wp)
    TextView tv_collect_manage;
    @Bind(R.id.n_)
    LinearLayout linear_invalid_base;
    @Bind(R.id.na)
    LinearLayout linear_invalid_cbx;
    @Bind(R.id.ax)
    CheckBox checkbox_collect_invalid;
    @Bind(R.id.wo)
    TextView tv_collect_invalid_remind;
    @Bind(R.id.wl)
    TextView tv_collect_invalid_bracket1;
    @Bind(R.id.wn)
    TextView tv_collect_invalid_num;
    @Bind(R.id.wm)
    TextView tv_collect_invalid_bracket2;
    @Bind(R.id.l9)
    LinearLayout linear_all_base;
    @Bind(R.id.l_)
    LinearLayout linear_all_cbx;
    @Bind(R.id.aw)
    CheckBox checkbox_collect_all;
    @Bind(R.id.wk)
    TextView tv_collect_all_remind;
    @Bind(R.id.wh)
    TextView tv_collect_all_bracket1;
    @Bind(R.id.wj)
    TextView tv_collect_all_num;
    @Bind(R.id.wi)
    TextView tv_collect_all_bracket2;
    @Bind(R.id.li)
    LinearLayout linear_collect_delete;

    /*     * 刷新用的List和View和Layout*/
    @Bind(R.id.ve)
    RecyclerView recyclerGoodsList;
    @Bind(R.id.vb)
    SwipeToLoadLayout mSwipeToLoadLayout;

    /*     *悬浮按钮*/
    @Bind(R.id.sz)
    RelativeLayout relativeFloatBtn;
    @Bind(R.id.m2)
    LinearLayout linearFloatBtnNum;
    @Bind(R.id.xg)
    TextView tvFloatBtnNumCurrent;
    @Bind(R.id.xh)
    TextView tvFloatBtnNumTotal;
    @Bind(R.id.m3)
    LinearLayout linearFloatBtnToTop;

    /*     * 错误提示用的LinearLayout、ImageView、TextView和按钮*/
    @Bind(R.id.eh)
    ImageView imageErrorReminder;
    @Bind(R.id.x_)
    TextView tvErrorReminder;
    @Bind(R.id.ah)
    Button btnErrorReload;
    @Bind(R.id.ly)
    LinearLayout linearErrorReload;

    /*     * 加载中进度条用的LinearLayout和TextView*/
    @Bind(R.id.nt)
    LinearLayout linearLoading;
    @Bind(R.id.br)
    TextView tvLoadingMessage;

    /*     * 未登录时用的LinearLayout和按钮*/
    @Bind(R.id.o1)
    LinearLayout linear_not_login;
    @Bind(R.id.am)
    TextView btn_to_login;


    /**
     * Default title until initView sets the real one. onVisible records whatever value is current,
     * so a visit recorded before initView runs reports this default.
     */
    private String pageTitle = "Title";
    /**
     * A new instance is created each time inflateView runs, that is, on every view creation.
     */
    protected CompositeSubscription helper;
    /**
     * Created only by initPresenter. initView, onVisible and onRefresh all call it without a null
     * check, so initPresenter must have run before any of them.
     */
    private FavoritePresenter presenter;
    /**
     * Becomes true after the first checkLogin call on this instance and is never reset in this
     * class, so the login page opens at most once per fragment instance.
     */
    private boolean loginChecked = false;


    /**
     * 初始化Fragment
     *
     * @return fragment
     */
    public static IndexCollectFragment newInstance(String tab) {
        // The tab value is stored under the key "tag"; none of the code in this class reads it
        // back.
        Bundle args = new Bundle();
        args.putString("tag", tab);
        IndexCollectFragment fragment = new IndexCollectFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The getters below give the presenter direct access to this fragment's bound views. Before
     * binding, or after onDestroyView, they return null.
     */
    @Override
    public Activity getHostActivity() {
        return getActivity();
    }

    @Override
    public LinearLayout getLinearNotLogin() {
        return linear_not_login;
    }

    @Override
    public LinearLayout getLinearErrorReload() {
        return linearErrorReload;
    }

    @Override
    public RecyclerView getRecyclerGoodsList() {
        return recyclerGoodsList;
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public Button getBtnErrorReload() {
        return btnErrorReload;
    }

    /**
     * Passes this fragment as the view, so the presenter reaches the UI only through the getters
     * in this class.
     */
    @Override
    public void initPresenter() {
        presenter = new FavoritePresenterImpl(this);
    }

    @Override
    public LinearLayout getLinearLoading() {
        return linearLoading;
    }

    @Override
    public TextView getTvLoadingMessage() {
        return tvLoadingMessage;
    }

    @Override
    public TextView getTvCollectAllNum() {
        return tv_collect_all_num;
    }

    @Override
    public TextView getTvCollectAllBracket1() {
        return tv_collect_all_bracket1;
    }

    @Override
    public TextView getTvCollectAllBracket2() {
        return tv_collect_all_bracket2;
    }

    @Override
    public CheckBox getCheckboxCollectAll() {
        return checkbox_collect_all;
    }

    @Override
    public CheckBox getCheckboxCollectInvalid() {
        return checkbox_collect_invalid;
    }

    @Override
    public TextView getTvCollectInvalidNum() {
        return tv_collect_invalid_num;
    }

    @Override
    public TextView getTvCollectInvalidBracket1() {
        return tv_collect_invalid_bracket1;
    }

    @Override
    public TextView getTvCollectInvalidBracket2() {
        return tv_collect_invalid_bracket2;
    }

    @Override
    public LinearLayout getLinearAllCbx() {
        return linear_all_cbx;
    }

    @Override
    public LinearLayout getLinearInvalidCbx() {
        return linear_invalid_cbx;
    }

    @Override
    public LinearLayout getLinearInvalidBase() {
        return linear_invalid_base;
    }

    @Override
    public LinearLayout getLinearCollectManage() {
        return linear_collect_manage;
    }

    @Override
    public TextView getTvCollectManage() {
        return tv_collect_manage;
    }

    @Override
    public LinearLayout getLinearCollectDelete() {
        return linear_collect_delete;
    }

    @Override
    public TextView getTvCollectAllRemind() {
        return tv_collect_all_remind;
    }

    @Override
    public TextView getTvCollectInvalidRemind() {

        return tv_collect_invalid_remind;
    }

    @Override
    public LinearLayout getLinearAllBase() {
        return linear_all_base;
    }

    /**
     * isPrepared becomes true only in initView, so a visible pass that arrives before the view is
     * built skips the data load, the login check and the page tracking.
     */
    @Override
    protected void onVisible() {
        super.onVisible();
        if (isPrepared) {
            // Uses the same load code as onRefresh, so making the page visible again reloads the
            // list the same way a pull-to-refresh does.
            presenter.loadData(70001);
            LogUtil.debug("IndexPersonalFragment-onVisible->");

            // The login check runs after the load has started, so a logged-out user still triggers
            // loadData before the login page is opened.
            checkLogin();
            // Records pageTitle as it is at this moment, which is the real title because initView
            // sets it before isPrepared can be read as true here.
            AnalyticsUtil.trackPage(getContext(), pageTitle);
        }
    }

    /**
     * 登录判断
     */
    private void checkLogin() {
        // The flag is set in both branches, so a user who leaves the login page without logging in
        // is not sent there again by this instance.
        if (!loginChecked) {
            boolean uidGot = LoginUtil.isLogin(getContext());
            if (!uidGot) {
                //未登录
                Intent intent = new Intent(getActivity(), UserLoginActivity.class);
                // Uses the host activity to start the login screen, so this call needs the
                // fragment to be attached when it runs.
                getActivity().startActivity(intent);
                loginChecked = true;
            } else {
                loginChecked = true;
            }
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (isPrepared) {
            LogUtil.debug("IndexPersonalFragment-onInvisible->");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // Fields are filled only after super.onCreateView returns, so code that reads the bound
        // views must run after this line.
        ButterKnife.bind(this, v);

        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound field. A presenter callback that arrives after this receives null from
        // the getters.
        ButterKnife.unbind(this);
    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing container with attachToRoot false lets the container supply layout parameters
        // without adding the view to it.
        rootView = inflater.inflate(R.layout.bf, container, false);
        helper = new CompositeSubscription();
    }


    @Override
    protected void initView() {

        // Set first so that the lazyLoad call at the end passes its isPrepared check.
        isPrepared = true;

        /*     * 刷新设置*/
        mSwipeToLoadLayout.setOnRefreshListener(this);
        /*     * 标题栏设置*/
        pageTitle = "我的收藏";
        tvGoodsListTitle.setText(pageTitle);

        // Called before the first loadData, so the presenter is set up before any load request
        // reaches it.
        presenter.init();

        //收藏列表
        presenter.loadData(70002);
        // Runs last because lazyLoad returns early unless isPrepared is already true.
        lazyLoad();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        if (isPrepared) {

        }
        LogUtil.debug("IndexPersonalFragment-onResume->");
    }


    @Override
    public void onPause() {
        super.onPause();
        LogUtil.debug("IndexPersonalFragment-onPause->");
    }


    /**
     * Pull-to-refresh issues the same request as a visible pass.
     */
    @Override
    public void onRefresh() {
        presenter.loadData(70001);//收藏列表

    }

    /**
     * isVisibleToUser and isPrepared are inherited fields. When both are true, the body only sets
     * isVisibleToUser and returns, so this method starts no load of its own.
     */
    @Override
    protected void lazyLoad() {

        // Does nothing unless the fragment is both visible and prepared by initView.
        if (!isVisibleToUser || !isPrepared) {
            return;
        }
        try {

            isVisibleToUser = true;

            return;
        } catch (Exception e) {
            LogUtil.error("IndexFragments-error-->" + e.toString());
        }
    }


}
