/*
 * Drives the footer row of a paged RecyclerView list by showing one panel and hiding the rest:
 * loading, network error, plain "all loaded", or one of two rush-style end panels. Callers pass an
 * integer state to updateFooterState, which maps each value to one of three private helpers. For
 * every type they receive here, the helpers set the visibility of all five containers themselves,
 * so no earlier state stays visible. States 7 and 8 also read the shared PromoStatus value to
 * choose the end style.
 */
package com.galbemex.shoppingguide.adapter.holder;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app104228.R;
import com.galbemex.shoppingguide.core.promo.PromoStatus;

public class FooterViewHolder extends RecyclerView.ViewHolder {

    private Activity activity;
    private Context context;
    /*
    下拉、滚动加载
     */
    //<!--上拉加载更多：主容器-->
    @Bind(R.id.me)
    LinearLayout linear_foot_view_loading;

    //<!--上拉加载更多：圆形进度条-->
    @Bind(R.id.s4)
    ProgressBar progress;

    //<!--上拉加载更多：加载更多文本-->
    @Bind(R.id.ym)
    TextView tv_load_prompt;

    //<!--上拉加载更多：网络错误时的主容器-->
    @Bind(R.id.md)
    LinearLayout linear_foot_view_error;

    //<!--上拉加载更多：网络请求错误图片-->
    @Bind(R.id.ju)
    ImageView iv_error_net;

    //<!--上拉加载更多：网络请求错误文本-->
    @Bind(R.id.yl)
    TextView tv_load_error;

    //<!--上拉加载更多：已加载全部主容器-普通-->
    @Bind(R.id.mc)
    LinearLayout linear_foot_view_end_normal;

    //<!--上拉加载更多：已加载全部-普通样式-文本 -->
    @Bind(R.id.yk)
    TextView tv_load_end_normal;

    //<!--上拉加载更多：已加载全部主容器-疯抢样式-->
    @Bind(R.id.ma)
    LinearLayout linear_foot_view_end_every_rush;

    //<!--上拉加载更多：已加载全部-疯抢新年样式 -->
    @Bind(R.id.mb)
    LinearLayout linear_foot_view_end_every_rush_new_year;

    public FooterViewHolder(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.activity = activity;
        context = this.activity.getApplicationContext();
        // A WRAP_CONTENT height lets the row grow to fit whichever panel is visible.
        itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * 展示底部View正在加载
     *
     * @param type         101:隐藏加载进度和文字，其他:显示
     * @param loadTextTips loadTextTips
     */
    private void showLoadingState(int type, String loadTextTips) {
        // Only 101 hides the panel, and any other value (100 in every call here) shows it.
        // INVISIBLE rather than GONE keeps the panel's space, so the footer height stays the same
        // while hidden.
        if (type == 101) {//不显示加载进度岛，和文字
            linear_foot_view_loading.setVisibility(View.INVISIBLE);
            tv_load_prompt.setVisibility(View.INVISIBLE);
        } else {//显示加载进度岛，和文字
            linear_foot_view_loading.setVisibility(View.VISIBLE);
            tv_load_prompt.setVisibility(View.VISIBLE);
        }
        linear_foot_view_error.setVisibility(View.GONE);
        linear_foot_view_end_normal.setVisibility(View.GONE);
        linear_foot_view_end_every_rush.setVisibility(View.GONE);
        linear_foot_view_end_every_rush_new_year.setVisibility(View.GONE);
        // The text is set even when the panel is hidden, so it is already correct if a later call
        // shows it.
        tv_load_prompt.setText(loadTextTips);
    }

    /**
     * 展示底部View已加载全部
     *
     * @param type       200:普通，201:疯抢样式，202:疯抢新年样式
     * @param endTextTip endTextTip
     */

    private void showEndState(int type, String endTextTip) {
        // Each branch sets all five containers, so only one of them remains visible after the
        // call. Only type 200 uses endTextTip, while 201 and 202 ignore it. Any other type changes
        // nothing.
        if (type == 200) {//已加载全部 - 普通
            linear_foot_view_end_normal.setVisibility(View.VISIBLE);
            linear_foot_view_loading.setVisibility(View.GONE);
            linear_foot_view_error.setVisibility(View.GONE);
            linear_foot_view_end_every_rush.setVisibility(View.GONE);
            linear_foot_view_end_every_rush_new_year.setVisibility(View.GONE);
            tv_load_end_normal.setText(endTextTip);
        } else if (type == 201) {// 已加载全部 - 疯抢
            linear_foot_view_end_normal.setVisibility(View.GONE);
            linear_foot_view_loading.setVisibility(View.GONE);
            linear_foot_view_error.setVisibility(View.GONE);
            linear_foot_view_end_every_rush.setVisibility(View.VISIBLE);
            linear_foot_view_end_every_rush_new_year.setVisibility(View.GONE);
        } else if (type == 202) { // 已加载全部 - 疯抢新年样式
            linear_foot_view_end_normal.setVisibility(View.GONE);
            linear_foot_view_loading.setVisibility(View.GONE);
            linear_foot_view_error.setVisibility(View.GONE);
            linear_foot_view_end_every_rush.setVisibility(View.GONE);
            linear_foot_view_end_every_rush_new_year.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 展示底部View加载数据网络错误
     */
    private void showNetworkError() {
        linear_foot_view_error.setVisibility(View.VISIBLE);
        linear_foot_view_loading.setVisibility(View.GONE);
        linear_foot_view_end_every_rush.setVisibility(View.GONE);
        linear_foot_view_end_every_rush_new_year.setVisibility(View.GONE);
        linear_foot_view_end_normal.setVisibility(View.GONE);
        // The error text is fixed here and cannot come from the caller.
        iv_error_net.setVisibility(View.VISIBLE);
        tv_load_error.setText("网络似乎不太顺畅,请检查网络");
    }

    /**
     * 更新FooterView状态信息
     *
     * @param refreshState FooterView刷新状态
     * @param endTextTip   提示语（当前未使用）
     */

    public void updateFooterState(int refreshState, String endTextTip) {
        // Unknown states fall to default and leave the footer as it was. For example, state 1
        // calls showLoadingState(100, "上拉加载更多..") and shows the spinner with that text. State 3
        // passes 101 instead, so the same panel keeps its space but is invisible.
        switch (refreshState) {

            // -1 and 0 produce the same visible loading panel with "正在加载...".
            case -1:
                showLoadingState(100, "正在加载...");
                break;
            case 0:
                showLoadingState(100, "正在加载...");
                break;

            case 1:

                showLoadingState(100, "上拉加载更多..");
                break;

            case 2:

                showEndState(200,
                        "— 已全部加载 —");

                break;

            case 3:

                // States 3, 5 and 6 all hide the loading panel while keeping its space, with the
                // error and end panels gone.
                showLoadingState(101, "正在加载...");

                break;
            case 4: //网络请求连接错误

                showNetworkError();

                break;
            case 5:
                showLoadingState(101, "正在加载...");
                break;

            case 6:
                showLoadingState(101, "正在加载...");
                break;

            case 7: //活动状态为1或2时显示疯抢新年样式
                // getPromoState is read on every call, so the same state can show a different end
                // panel once that value changes. Any value other than 1 or 2 gives the plain panel
                // with the text below.
                if (PromoStatus.getPromoState() == 1 ||
                        PromoStatus.getPromoState() == 2) {
                    showEndState(202, "");
                } else {
                    showEndState(200,
                            "\r\n\t都是小编精心挑选的必抢好货哦~");
                }
                break;
            case 8: //活动状态为1或2时显示疯抢新年样式
                if (PromoStatus.getPromoState() == 1 ||
                        PromoStatus.getPromoState() == 2) {
                    showEndState(202, "");
                } else {
                    showEndState(200,
                            "\r\n\t(ง •\u0300_•\u0301)ง 亲！本场好货还在精心挑选中");
                }
                break;

            case 9: //没有更多推荐
                showEndState(200, "没有更多推荐了，明天不见不散哦(๑╹◡╹)ﾉ\"\"\"");
                break;

            // States 10 and 12 choose a rush panel directly, without checking PromoStatus. Their
            // empty text has no effect, because only type 200 sets text.
            case 10:
                showEndState(201, "");
                break;

            case 11:
                showEndState(200, "请重新刷新~");
                break;

            case 12:
                showEndState(202, "");
                break;

            case 13:
                showEndState(200, "\r\n\t— 已全部加载 —");
                break;

            case 14:
                showEndState(200, "都是小编精心挑选的超值好货哦~(｡･∀･)ﾉﾞ");
                break;
            // State 15 shows the plain end panel with empty text, which clears any text left from
            // an earlier state.
            case 15:
                showEndState(200, "");
                break;
            default:
                break;
        }
    }


}
