/*
 * Connects each view field of IndexCollectFragment to its view in an inflated layout, and clears
 * those fields again. bind looks up every id in source through the ButterKnife finder and casts
 * the result to the field's declared type. unbind sets the same 34 fields back to null so the
 * fragment keeps no views once its view is gone. The fragment's onCreateView triggers bind through
 * ButterKnife.bind(this, v), and its onDestroyView triggers unbind through
 * ButterKnife.unbind(this).
 */
package com.galbemex.shoppingguide.page.index.favorite;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app104228.R;

/**
 * The type parameter lets the same binder fill fields on IndexCollectFragment or any subclass of
 * it, because every assignment goes through T.
 */
public class IndexCollectFragment$$ViewBinder<T extends IndexCollectFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the view passed to ButterKnife.bind, here the fragment's root view, and finder
   * decides how ids are looked up inside it. All 34 lookups are required, so a single id missing
   * from the layout stops binding partway, and fields assigned before that point stay set.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, because each found view is stored into its field at
    // once and is not needed afterwards.
    View view;
    // The quoted text only describes the field in the error the finder reports when the id is
    // absent. It has no effect on which view is found, so changing it changes only that message.
    view = finder.findRequiredView(source, R.id.xw, "field 'tvGoodsListTitle'");
    // castView assigns the found view to the field's declared type, here TextView. If the layout
    // holds a different widget type under this id, binding fails at this point rather than later,
    // when the fragment first uses the field.
    target.tvGoodsListTitle = finder.castView(view, R.id.xw, "field 'tvGoodsListTitle'");
    view = finder.findRequiredView(source, R.id.nq, "field 'linearRightBack'");
    target.linearRightBack = finder.castView(view, R.id.nq, "field 'linearRightBack'");
    view = finder.findRequiredView(source, R.id.lj, "field 'linear_collect_manage'");
    target.linear_collect_manage = finder.castView(view, R.id.lj, "field 'linear_collect_manage'");
    view = finder.findRequiredView(source, R.id.wp, "field 'tv_collect_manage'");
    target.tv_collect_manage = finder.castView(view, R.id.wp, "field 'tv_collect_manage'");
    view = finder.findRequiredView(source, R.id.n_, "field 'linear_invalid_base'");
    target.linear_invalid_base = finder.castView(view, R.id.n_, "field 'linear_invalid_base'");
    view = finder.findRequiredView(source, R.id.na, "field 'linear_invalid_cbx'");
    target.linear_invalid_cbx = finder.castView(view, R.id.na, "field 'linear_invalid_cbx'");
    // Both collect checkboxes, this one and the one bound to checkbox_collect_all, must be
    // CheckBox views in the layout, or the cast fails.
    view = finder.findRequiredView(source, R.id.ax, "field 'checkbox_collect_invalid'");
    target.checkbox_collect_invalid = finder.castView(view, R.id.ax, "field 'checkbox_collect_invalid'");
    view = finder.findRequiredView(source, R.id.wo, "field 'tv_collect_invalid_remind'");
    target.tv_collect_invalid_remind = finder.castView(view, R.id.wo, "field 'tv_collect_invalid_remind'");
    view = finder.findRequiredView(source, R.id.wl, "field 'tv_collect_invalid_bracket1'");
    target.tv_collect_invalid_bracket1 = finder.castView(view, R.id.wl, "field 'tv_collect_invalid_bracket1'");
    view = finder.findRequiredView(source, R.id.wn, "field 'tv_collect_invalid_num'");
    target.tv_collect_invalid_num = finder.castView(view, R.id.wn, "field 'tv_collect_invalid_num'");
    view = finder.findRequiredView(source, R.id.wm, "field 'tv_collect_invalid_bracket2'");
    target.tv_collect_invalid_bracket2 = finder.castView(view, R.id.wm, "field 'tv_collect_invalid_bracket2'");
    view = finder.findRequiredView(source, R.id.l9, "field 'linear_all_base'");
    target.linear_all_base = finder.castView(view, R.id.l9, "field 'linear_all_base'");
    view = finder.findRequiredView(source, R.id.l_, "field 'linear_all_cbx'");
    target.linear_all_cbx = finder.castView(view, R.id.l_, "field 'linear_all_cbx'");
    view = finder.findRequiredView(source, R.id.aw, "field 'checkbox_collect_all'");
    target.checkbox_collect_all = finder.castView(view, R.id.aw, "field 'checkbox_collect_all'");
    view = finder.findRequiredView(source, R.id.wk, "field 'tv_collect_all_remind'");
    target.tv_collect_all_remind = finder.castView(view, R.id.wk, "field 'tv_collect_all_remind'");
    view = finder.findRequiredView(source, R.id.wh, "field 'tv_collect_all_bracket1'");
    target.tv_collect_all_bracket1 = finder.castView(view, R.id.wh, "field 'tv_collect_all_bracket1'");
    view = finder.findRequiredView(source, R.id.wj, "field 'tv_collect_all_num'");
    target.tv_collect_all_num = finder.castView(view, R.id.wj, "field 'tv_collect_all_num'");
    view = finder.findRequiredView(source, R.id.wi, "field 'tv_collect_all_bracket2'");
    target.tv_collect_all_bracket2 = finder.castView(view, R.id.wi, "field 'tv_collect_all_bracket2'");
    view = finder.findRequiredView(source, R.id.li, "field 'linear_collect_delete'");
    target.linear_collect_delete = finder.castView(view, R.id.li, "field 'linear_collect_delete'");
    // The list and the pull-to-refresh container bound next are what the fragment hands to its
    // presenter through getRecyclerGoodsList and getSwipeToLoadLayout.
    view = finder.findRequiredView(source, R.id.ve, "field 'recyclerGoodsList'");
    target.recyclerGoodsList = finder.castView(view, R.id.ve, "field 'recyclerGoodsList'");
    // The refresh container must be a SwipeToLoadLayout, because initView calls
    // setOnRefreshListener on this field.
    view = finder.findRequiredView(source, R.id.vb, "field 'mSwipeToLoadLayout'");
    target.mSwipeToLoadLayout = finder.castView(view, R.id.vb, "field 'mSwipeToLoadLayout'");
    view = finder.findRequiredView(source, R.id.sz, "field 'relativeFloatBtn'");
    target.relativeFloatBtn = finder.castView(view, R.id.sz, "field 'relativeFloatBtn'");
    view = finder.findRequiredView(source, R.id.m2, "field 'linearFloatBtnNum'");
    target.linearFloatBtnNum = finder.castView(view, R.id.m2, "field 'linearFloatBtnNum'");
    view = finder.findRequiredView(source, R.id.xg, "field 'tvFloatBtnNumCurrent'");
    target.tvFloatBtnNumCurrent = finder.castView(view, R.id.xg, "field 'tvFloatBtnNumCurrent'");
    view = finder.findRequiredView(source, R.id.xh, "field 'tvFloatBtnNumTotal'");
    target.tvFloatBtnNumTotal = finder.castView(view, R.id.xh, "field 'tvFloatBtnNumTotal'");
    view = finder.findRequiredView(source, R.id.m3, "field 'linearFloatBtnToTop'");
    target.linearFloatBtnToTop = finder.castView(view, R.id.m3, "field 'linearFloatBtnToTop'");
    view = finder.findRequiredView(source, R.id.eh, "field 'imageErrorReminder'");
    target.imageErrorReminder = finder.castView(view, R.id.eh, "field 'imageErrorReminder'");
    view = finder.findRequiredView(source, R.id.x_, "field 'tvErrorReminder'");
    target.tvErrorReminder = finder.castView(view, R.id.x_, "field 'tvErrorReminder'");
    view = finder.findRequiredView(source, R.id.ah, "field 'btnErrorReload'");
    target.btnErrorReload = finder.castView(view, R.id.ah, "field 'btnErrorReload'");
    view = finder.findRequiredView(source, R.id.ly, "field 'linearErrorReload'");
    target.linearErrorReload = finder.castView(view, R.id.ly, "field 'linearErrorReload'");
    view = finder.findRequiredView(source, R.id.nt, "field 'linearLoading'");
    target.linearLoading = finder.castView(view, R.id.nt, "field 'linearLoading'");
    view = finder.findRequiredView(source, R.id.br, "field 'tvLoadingMessage'");
    target.tvLoadingMessage = finder.castView(view, R.id.br, "field 'tvLoadingMessage'");
    view = finder.findRequiredView(source, R.id.o1, "field 'linear_not_login'");
    target.linear_not_login = finder.castView(view, R.id.o1, "field 'linear_not_login'");
    // The field is declared as TextView even though its name suggests a button, so any view type
    // that extends TextView casts here without error.
    view = finder.findRequiredView(source, R.id.am, "field 'btn_to_login'");
    target.btn_to_login = finder.castView(view, R.id.am, "field 'btn_to_login'");
  }

  /**
   * Clears exactly the fields that bind set, in the same order. If bind adds or removes a field,
   * the same change must be made here, or a view reference outlives the fragment's view.
   */
  @Override public void unbind(T target) {
    target.tvGoodsListTitle = null;
    target.linearRightBack = null;
    target.linear_collect_manage = null;
    target.tv_collect_manage = null;
    target.linear_invalid_base = null;
    target.linear_invalid_cbx = null;
    target.checkbox_collect_invalid = null;
    target.tv_collect_invalid_remind = null;
    target.tv_collect_invalid_bracket1 = null;
    target.tv_collect_invalid_num = null;
    target.tv_collect_invalid_bracket2 = null;
    target.linear_all_base = null;
    target.linear_all_cbx = null;
    target.checkbox_collect_all = null;
    target.tv_collect_all_remind = null;
    target.tv_collect_all_bracket1 = null;
    target.tv_collect_all_num = null;
    target.tv_collect_all_bracket2 = null;
    target.linear_collect_delete = null;
    target.recyclerGoodsList = null;
    target.mSwipeToLoadLayout = null;
    target.relativeFloatBtn = null;
    target.linearFloatBtnNum = null;
    target.tvFloatBtnNumCurrent = null;
    target.tvFloatBtnNumTotal = null;
    target.linearFloatBtnToTop = null;
    target.imageErrorReminder = null;
    target.tvErrorReminder = null;
    target.btnErrorReload = null;
    target.linearErrorReload = null;
    target.linearLoading = null;
    target.tvLoadingMessage = null;
    target.linear_not_login = null;
    // After this point every getter on the fragment that returns a bound view returns null until
    // bind runs again.
    target.btn_to_login = null;
  }
}
