/*
 * Drives the favourites page through FavoriteView. init builds a fixed-footer goods adapter and
 * wires the clicks; it must run before loadData, since every answer is shown through that adapter.
 * loadData checks login, then requests user/favorites. A delete request goes through the same
 * request method, so its answer is shown as the new list. showFavorites refreshes the counts and
 * rows and reapplies the current manage mode, which clears every check; manageMode is the one flag
 * the manage link toggles.
 */
package com.galbemex.shoppingguide.page.favorite.presenter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.dataoke.shoppingguide.app104228.R;
import com.galbemex.shoppingguide.adapter.GoodsListAdapter;
import com.galbemex.shoppingguide.model.NormGoodsBean;
import com.galbemex.shoppingguide.net.ApiClient;
import com.galbemex.shoppingguide.net.ApiResponse;
import com.galbemex.shoppingguide.net.RequestParamUtils;
import com.galbemex.shoppingguide.page.favorite.FavoriteView;
import com.galbemex.shoppingguide.page.index.category1.IndexCategoryPro1Fg;
import com.galbemex.shoppingguide.page.personal.login.UserLoginActivity;
import com.galbemex.shoppingguide.util.common.LogUtil;
import com.galbemex.shoppingguide.util.common.LoginUtil;

import java.util.List;
import java.util.Map;

/**
 * The user's favourites (user/favorites) in the shared goods adapter, their counts, and manage
 * mode: check all or the invalid ones, delete the checked ones (user/favorite-delete).
 */
public class FavoritePresenterImpl implements FavoritePresenter {

    private final FavoriteView view;
    private GoodsListAdapter adapter;
    /**
     * Whether rows show check boxes; kept here so a new list keeps the mode the user chose.
     */
    private boolean manageMode;

    public FavoritePresenterImpl(FavoriteView view) {
        this.view = view;
    }

    @Override
    public void init() {
        final Activity activity = view.getHostActivity();
        // Fixed footer: favourites come in one answer, so no next page is asked for.
        adapter = new GoodsListAdapter(activity, activity.getString(R.string.fav_empty), true);
        view.getRecyclerGoodsList().setLayoutManager(new LinearLayoutManager(activity));
        view.getRecyclerGoodsList().setAdapter(adapter);
        manageMode = false;
        view.getLinearNotLogin().findViewById(R.id.am).setOnClickListener(v ->
                activity.startActivity(new Intent(activity, UserLoginActivity.class)));
        // Retrying after an error counts as a first load and shows the loading view again.
        view.getBtnErrorReload().setOnClickListener(v -> loadData(70002));
        view.getLinearCollectManage().setOnClickListener(v -> setManageMode(!manageMode));
        view.getLinearAllCbx().setOnClickListener(v -> {
            view.getCheckboxCollectAll().toggle();
            // The check box is toggled first, so its new state decides whether every row is
            // checked or unchecked.
            adapter.checkRows(view.getCheckboxCollectAll().isChecked(), false);
        });
        view.getLinearInvalidCbx().setOnClickListener(v -> {
            view.getCheckboxCollectInvalid().toggle();
            // Only rows with invalid 1 change; unchecking leaves other checked rows checked.
            adapter.checkRows(view.getCheckboxCollectInvalid().isChecked(), true);
        });
        view.getLinearCollectDelete().setOnClickListener(v -> {
            // With nothing checked, no request is sent. Ids are joined by commas in the set's
            // order, so ids 3 and 8 go as "3,8" or "8,3", then are encoded like any value.
            if (!adapter.getCheckedIds().isEmpty()) {
                request(RequestParamUtils.build(activity, "user/favorite-delete",
                        "uid", LoginUtil.getUserId(activity), "ids", TextUtils.join(",", adapter.getCheckedIds())));
            }
        });
    }

    /**
     * 70002: first load, with the loading view; 70001: reload (tab shown again, pull to refresh).
     */
    @Override
    public void loadData(int type) {
        Activity activity = view.getHostActivity();
        // Logged out, only the not-logged-in panel shows and any pull-to-refresh spinner stops; no
        // request is made.
        if (!LoginUtil.isLogin(activity)) {
            view.getLinearNotLogin().setVisibility(View.VISIBLE);
            view.getSwipeToLoadLayout().setRefreshing(false);
            return;
        }
        view.getLinearNotLogin().setVisibility(View.GONE);
        view.getLinearErrorReload().setVisibility(View.GONE);
        if (type == 70002) {
            view.getTvLoadingMessage().setText(R.string.loading);
            view.getLinearLoading().setVisibility(View.VISIBLE);
        }
        request(RequestParamUtils.build(activity, "user/favorites", "uid", LoginUtil.getUserId(activity)));
    }

    private void request(Map<String, Object> params) {
        ApiClient.request(ApiClient.getService(IndexCategoryPro1Fg.API_BASE_URL).getGoods(params),
                this::showFavorites, e -> {
                    LogUtil.error("FavoritePresenterImpl-->" + e);
                    // Any failure, list or delete, leaves the rows as they were and shows the
                    // reload panel.
                    view.getLinearLoading().setVisibility(View.GONE);
                    view.getSwipeToLoadLayout().setRefreshing(false);
                    view.getLinearErrorReload().setVisibility(View.VISIBLE);
                });
    }

    private void showFavorites(ApiResponse<List<NormGoodsBean>> response) {
        List<NormGoodsBean> goods = response.getData();
        int invalid = 0;
        for (NormGoodsBean g : goods) {
            // For example, 5 goods of which 2 have invalid 1 show counts 5 and 2.
            invalid += g.getInvalid() == 1 ? 1 : 0;
        }
        view.getLinearLoading().setVisibility(View.GONE);
        view.getSwipeToLoadLayout().setRefreshing(false);
        view.getTvCollectAllNum().setText(String.valueOf(goods.size()));
        view.getTvCollectInvalidNum().setText(String.valueOf(invalid));
        adapter.setData(goods);
        // Code 2 is not a loading state, so an empty list shows the empty row with fav_empty
        // instead of the footer.
        adapter.setFooterState(2);
        setManageMode(manageMode);
    }

    /**
     * Entering or leaving manage mode (and each new list) starts with nothing checked.
     */
    private void setManageMode(boolean manage) {
        manageMode = manage;
        view.getTvCollectManage().setText(manage ? R.string.fav_done : R.string.fav_manage);
        view.getLinearAllBase().setVisibility(manage ? View.VISIBLE : View.GONE);
        view.getCheckboxCollectAll().setChecked(false);
        view.getCheckboxCollectInvalid().setChecked(false);
        adapter.setManageMode(manage);
    }
}
