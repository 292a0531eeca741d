/*
 * Fills SnapUpNewActivity's four bound fields: the back view, the title text, the title image and
 * the tab container. unbind nulls the same four fields.
 */
package com.galbemex.shoppingguide.page.rank;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app104228.R;

public class SnapUpNewActivity$$ViewBinder<T extends SnapUpNewActivity> implements ButterKnife.ViewBinder<T> {

  /**
   * Each lookup throws with the quoted field name if its id is missing from source. tab is the
   * FrameLayout that initView later inflates the tab strip into.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.linear_snap_up_back = finder.castView(
        finder.findRequiredView(source, R.id.pz, "field 'linear_snap_up_back'"), R.id.pz, "field 'linear_snap_up_back'");
    target.tv_snap_up_new_title = finder.castView(
        finder.findRequiredView(source, R.id.a1o, "field 'tv_snap_up_new_title'"), R.id.a1o, "field 'tv_snap_up_new_title'");
    target.img_snap_up_new_title = finder.castView(
        finder.findRequiredView(source, R.id.g6, "field 'img_snap_up_new_title'"), R.id.g6, "field 'img_snap_up_new_title'");
    target.tab = finder.castView(
        finder.findRequiredView(source, R.id.vf, "field 'tab'"), R.id.vf, "field 'tab'");
  }

  @Override public void unbind(T target) {
    target.linear_snap_up_back = null;
    target.tv_snap_up_new_title = null;
    target.img_snap_up_new_title = null;
    target.tab = null;
  }
}
