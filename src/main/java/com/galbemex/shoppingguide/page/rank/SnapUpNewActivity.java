/*
 * Hosts a titled screen with a back view, a tab strip inflated into a container, and a pager that
 * SnapUpActivityPresenter fills through the SnapUpActivityView getters once initView calls
 * loadData. onCreate looks up the pager and the floating-button views and stores them in static
 * fields, so SnapUpListFragment can reach them through the static getters. onDestroy clears those
 * fields. The title comes from the launch intent's "intent_title" extra, and tapping the back view
 * finishes the activity.
 */
package com.galbemex.shoppingguide.page.rank;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.dataoke.shoppingguide.app104228.R;
import com.galbemex.shoppingguide.page.rank.presenter.SnapUpActivityContract;
import com.galbemex.shoppingguide.page.rank.presenter.SnapUpActivityPresenter;
import com.galbemex.shoppingguide.ui.activity.base.BaseActivity;
import com.galbemex.shoppingguide.ui.widget.HackyViewPager;
import com.galbemex.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.galbemex.shoppingguide.util.AnalyticsUtil;

public class SnapUpNewActivity extends BaseActivity implements SnapUpActivityView {

    /**
     * Set in onCreate and cleared in onDestroy; each new SnapUpNewActivity overwrites these for
     * every caller.
     */
    public static HackyViewPager viewPager;
    private static TextView tvFloatBtnNumCurrent;
    private static TextView tvFloatBtnNumTotal;
    /**
     * Found inside the tab container in initView, so getTabLayout returns null until initView has
     * run.
     */
    private CustomTabLayout tabLayout;
    private static LinearLayout linearFloatBtnNum;
    private static LinearLayout linearFloatBtnToTop;
    private static RelativeLayout relativeFloatBtn;

    @Bind(R.id.pz)
    LinearLayout linear_snap_up_back;
    @Bind(R.id.vf)
    FrameLayout tab;
    @Bind(R.id.a1o)
    TextView tv_snap_up_new_title;
    @Bind(R.id.g6)
    ImageView img_snap_up_new_title;
    private SnapUpActivityContract presenter;
    /**
     * 传递的title字段，默认Title
     */
    private String title = "Title";

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvents() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.at;
    }

    /**
     * 获取悬浮按钮的位置布局
     */
    public static LinearLayout getLinearFloatBtnNum() {
        // SnapUpListFragment.getLinearFloatBtnNum returns this, so the list presenter gets the
        // view held by the last activity that ran onCreate.
        return linearFloatBtnNum;
    }

    /**
     * 获取悬浮按钮的当前位置
     */
    public static TextView getTvFloatBtnNumCurrent() {
        return tvFloatBtnNumCurrent;
    }

    public static TextView getTvFloatBtnNumTotal() {
        return tvFloatBtnNumTotal;
    }

    public static LinearLayout getLinearFloatBtnToTop() {
        return linearFloatBtnToTop;
    }

    /**
     * 获取悬浮按钮
     */
    public static RelativeLayout getRelativeFloatBtn() {
        return relativeFloatBtn;
    }


    @Override
    public void initPresenter() {
        //MVP
        presenter = new SnapUpActivityPresenter(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //页面统计
        AnalyticsUtil.trackPage(getApplicationContext(), "\u699c\u5355");

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These lookups run after super.onCreate. findViewById returns null for an id missing from
        // the current content view, and the matching static then stays null.
        viewPager = (HackyViewPager) findViewById(R.id.a3u);
        tvFloatBtnNumCurrent = (TextView) findViewById(R.id.xg);
        tvFloatBtnNumTotal = (TextView) findViewById(R.id.xh);
        linearFloatBtnNum = (LinearLayout) findViewById(R.id.m2);
        linearFloatBtnToTop = (LinearLayout) findViewById(R.id.m3);
        relativeFloatBtn = (RelativeLayout) findViewById(R.id.sz);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the statics no matter which instance last set them.
        viewPager = null;
        tvFloatBtnNumCurrent = null;
        tvFloatBtnNumTotal = null;
        linearFloatBtnNum = null;
        linearFloatBtnToTop = null;
        relativeFloatBtn = null;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        //Base Tab增加主View
        tab.addView(LayoutInflater.from(getApplicationContext()).inflate(R.layout.go, tab, false));
        // The lookup runs on tab after the inflated layout was added, because the CustomTabLayout
        // lives inside that layout. Inflating with attachToRoot false uses tab only for layout
        // params, which is why addView is needed.
        tabLayout = (CustomTabLayout) tab.findViewById(R.id.bt);
        tabLayout.setTabTextSize(15.0F, 15.0F);
        //接受传递的title
        // getStringExtra returns null when "intent_title" is absent, which replaces the "Title"
        // default. presenter must already be set by initPresenter, or the loadData call below
        // throws.
        title = launchIntent.getStringExtra("intent_title");
        tv_snap_up_new_title.setText(title);
        //请求数据
        presenter.loadData();
        // The activity itself is the listener, so taps on the back view arrive in onClick below.
        linear_snap_up_back.setOnClickListener(this);
    }


    @Override
    public HackyViewPager getViewPager() {
        // Returns the static pager, which belongs to whichever instance ran onCreate last.
        return viewPager;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public BaseActivity getBaseActivity() {
        return this;
    }

    /**
     * 返回
     */
    public void goBack() {
        this.finish();
    }


    @Override
    public void onClick(View v) {
        // Only the back view's id is handled; a click from any other view does nothing.
        switch (v.getId()) {
            case R.id.pz:
                goBack();
                break;
        }
    }

}
