/*
 * Wires the search fragment's nineteen view fields to the views in its layout and clears them
 * again. bind looks up each view in source by resource id, casts it to the field's declared type
 * and assigns it to the matching field of the target. unbind sets the same nineteen fields back to
 * null. DtkSearchFragment calls bind from onCreateView and unbind from onDestroyView. Every view
 * it or its presenter touches is therefore only usable between those two calls.
 */
package com.galbemex.shoppingguide.page.search;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app104228.R;

public class DtkSearchFragment$$ViewBinder<T extends DtkSearchFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each assignment uses findRequiredView, so a layout lacking any one of these ids fails the
   * whole bind with an error that carries the quoted field description. The description string is
   * repeated in castView so a view of the wrong type is reported against the same field.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // The back button is bound first, but order has no effect here: each lookup is independent and
    // all must succeed for bind to finish.
    target.linear_left_back = finder.castView(finder.findRequiredView(source, R.id.nq, "field 'linear_left_back'"), R.id.nq, "field 'linear_left_back'");
    target.linearSearchEditBac = finder.castView(finder.findRequiredView(source, R.id.ps, "field 'linearSearchEditBac'"), R.id.ps, "field 'linearSearchEditBac'");
    target.edtSearchKeyword = finder.castView(finder.findRequiredView(source, R.id.cr, "field 'edtSearchKeyword'"), R.id.cr, "field 'edtSearchKeyword'");
    target.linearSearchTvBac = finder.castView(finder.findRequiredView(source, R.id.pt, "field 'linearSearchTvBac'"), R.id.pt, "field 'linearSearchTvBac'");
    target.tvSearchKeyword = finder.castView(finder.findRequiredView(source, R.id.a1j, "field 'tvSearchKeyword'"), R.id.a1j, "field 'tvSearchKeyword'");
    target.linearRightIconSearch = finder.castView(finder.findRequiredView(source, R.id.pk, "field 'linearRightIconSearch'"), R.id.pk, "field 'linearRightIconSearch'");
    // The related-word layout and its ListView are bound like the rest, so the presenter can reach
    // them through getRelativeWordLayout and getRelativeWordListView.
    target.layout_search_word_relative = finder.castView(finder.findRequiredView(source, R.id.kt, "field 'layout_search_word_relative'"), R.id.kt, "field 'layout_search_word_relative'");
    target.list_relative_search_word = finder.castView(finder.findRequiredView(source, R.id.rh, "field 'list_relative_search_word'"), R.id.rh, "field 'list_relative_search_word'");
    target.searchHistoryScrollview = finder.castView(finder.findRequiredView(source, R.id.uh, "field 'searchHistoryScrollview'"), R.id.uh, "field 'searchHistoryScrollview'");
    target.linearHotList = finder.castView(finder.findRequiredView(source, R.id.n6, "field 'linearHotList'"), R.id.n6, "field 'linearHotList'");
    target.tvSearchHot = finder.castView(finder.findRequiredView(source, R.id.a1i, "field 'tvSearchHot'"), R.id.a1i, "field 'tvSearchHot'");
    target.flowlayoutSearchHot = finder.castView(finder.findRequiredView(source, R.id.di, "field 'flowlayoutSearchHot'"), R.id.di, "field 'flowlayoutSearchHot'");
    target.linearCategoryList = finder.castView(finder.findRequiredView(source, R.id.lg, "field 'linearCategoryList'"), R.id.lg, "field 'linearCategoryList'");
    target.tvSearchCategory = finder.castView(finder.findRequiredView(source, R.id.a1g, "field 'tvSearchCategory'"), R.id.a1g, "field 'tvSearchCategory'");
    target.flowlayoutSearchCategory = finder.castView(finder.findRequiredView(source, R.id.dg, "field 'flowlayoutSearchCategory'"), R.id.dg, "field 'flowlayoutSearchCategory'");
    target.linearHistoryList = finder.castView(finder.findRequiredView(source, R.id.mx, "field 'linearHistoryList'"), R.id.mx, "field 'linearHistoryList'");
    target.tvSearchHistory = finder.castView(finder.findRequiredView(source, R.id.a1h, "field 'tvSearchHistory'"), R.id.a1h, "field 'tvSearchHistory'");
    target.flowlayoutSearchHistory = finder.castView(finder.findRequiredView(source, R.id.dh, "field 'flowlayoutSearchHistory'"), R.id.dh, "field 'flowlayoutSearchHistory'");
    target.linearClearHistory = finder.castView(finder.findRequiredView(source, R.id.lh, "field 'linearClearHistory'"), R.id.lh, "field 'linearClearHistory'");
  }

  /**
   * Nulls exactly the fields bind assigned. Afterwards the fragment's getters return null, which
   * is why the back-button handler checks edtSearchKeyword before use.
   */
  @Override
  public void unbind(T target) {
    target.linear_left_back = null;
    target.linearSearchEditBac = null;
    target.edtSearchKeyword = null;
    target.linearSearchTvBac = null;
    target.tvSearchKeyword = null;
    target.linearRightIconSearch = null;
    target.layout_search_word_relative = null;
    target.list_relative_search_word = null;
    target.searchHistoryScrollview = null;
    target.linearHotList = null;
    target.tvSearchHot = null;
    target.flowlayoutSearchHot = null;
    target.linearCategoryList = null;
    target.tvSearchCategory = null;
    target.flowlayoutSearchCategory = null;
    target.linearHistoryList = null;
    target.tvSearchHistory = null;
    target.flowlayoutSearchHistory = null;
    target.linearClearHistory = null;
  }
}
