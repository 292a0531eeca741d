/*
 * Binds a FixFooterViewHolder's prompt text and progress bar from R.id.ym and R.id.s4, and nulls
 * both on unbind.
 */
package com.galbemex.shoppingguide.adapter.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app104228.R;

public class FixFooterViewHolder$$ViewBinder<T extends com.galbemex.shoppingguide.adapter.holder.FixFooterViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Both lookups are required, so the footer layout must contain these ids or binding stops with
    // an error naming the field.
    view = finder.findRequiredView(source, R.id.ym, "field 'tv_load_prompt'");
    target.tv_load_prompt = finder.castView(view, R.id.ym, "field 'tv_load_prompt'");
    view = finder.findRequiredView(source, R.id.s4, "field 'progress'");
    target.progress = finder.castView(view, R.id.s4, "field 'progress'");
  }

  @Override public void unbind(T target) {
    target.tv_load_prompt = null;
    target.progress = null;
  }
}
