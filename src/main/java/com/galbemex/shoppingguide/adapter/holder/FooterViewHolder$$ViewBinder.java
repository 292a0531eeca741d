/*
 * Connects the ten footer views of a FooterViewHolder to views under the item root: the loading,
 * error and three end containers plus their progress bar, image and texts. unbind sets them all
 * back to null. The holder's show methods use every one of these fields, so bind has to finish
 * before updateFooterState is called.
 */
package com.galbemex.shoppingguide.adapter.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app104228.R;

public class FooterViewHolder$$ViewBinder<T extends com.galbemex.shoppingguide.adapter.holder.FooterViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each required lookup fails with a message naming the field if the id is absent. The footer
    // layout must therefore provide all ten ids.
    view = finder.findRequiredView(source, R.id.me, "field 'linear_foot_view_loading'");
    target.linear_foot_view_loading = finder.castView(view, R.id.me, "field 'linear_foot_view_loading'");
    view = finder.findRequiredView(source, R.id.s4, "field 'progress'");
    target.progress = finder.castView(view, R.id.s4, "field 'progress'");
    view = finder.findRequiredView(source, R.id.ym, "field 'tv_load_prompt'");
    target.tv_load_prompt = finder.castView(view, R.id.ym, "field 'tv_load_prompt'");
    view = finder.findRequiredView(source, R.id.md, "field 'linear_foot_view_error'");
    target.linear_foot_view_error = finder.castView(view, R.id.md, "field 'linear_foot_view_error'");
    // The same two steps repeat for each field: find the view by id, then cast it to the field's
    // declared type. The cast fails if the view is of another class.
    view = finder.findRequiredView(source, R.id.ju, "field 'iv_error_net'");
    target.iv_error_net = finder.castView(view, R.id.ju, "field 'iv_error_net'");
    view = finder.findRequiredView(source, R.id.yl, "field 'tv_load_error'");
    target.tv_load_error = finder.castView(view, R.id.yl, "field 'tv_load_error'");
    view = finder.findRequiredView(source, R.id.mc, "field 'linear_foot_view_end_normal'");
    target.linear_foot_view_end_normal = finder.castView(view, R.id.mc, "field 'linear_foot_view_end_normal'");
    view = finder.findRequiredView(source, R.id.yk, "field 'tv_load_end_normal'");
    target.tv_load_end_normal = finder.castView(view, R.id.yk, "field 'tv_load_end_normal'");
    view = finder.findRequiredView(source, R.id.ma, "field 'linear_foot_view_end_every_rush'");
    target.linear_foot_view_end_every_rush = finder.castView(view, R.id.ma, "field 'linear_foot_view_end_every_rush'");
    view = finder.findRequiredView(source, R.id.mb, "field 'linear_foot_view_end_every_rush_new_year'");
    target.linear_foot_view_end_every_rush_new_year = finder.castView(view, R.id.mb, "field 'linear_foot_view_end_every_rush_new_year'");
  }

  /**
   * Clearing the references lets the views be released once the holder is done. Calling the
   * holder's show methods after this would reach null fields.
   */
  @Override public void unbind(T target) {
    target.linear_foot_view_loading = null;
    target.progress = null;
    target.tv_load_prompt = null;
    target.linear_foot_view_error = null;
    target.iv_error_net = null;
    target.tv_load_error = null;
    target.linear_foot_view_end_normal = null;
    target.tv_load_end_normal = null;
    target.linear_foot_view_end_every_rush = null;
    target.linear_foot_view_end_every_rush_new_year = null;
  }
}
