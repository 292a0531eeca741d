/*
 * Binds the single relative_empty_base field of an EmptyViewHolder from R.id.sy under the item
 * root, and nulls it on unbind.
 */
package com.galbemex.shoppingguide.adapter.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app104228.R;

public class EmptyViewHolder$$ViewBinder<T extends com.galbemex.shoppingguide.adapter.holder.EmptyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The lookup is required: a layout without R.id.sy makes binding fail rather than leave the
    // field null.
    view = finder.findRequiredView(source, R.id.sy, "field 'relative_empty_base'");
    target.relative_empty_base = finder.castView(view, R.id.sy, "field 'relative_empty_base'");
  }

  @Override public void unbind(T target) {
    target.relative_empty_base = null;
  }
}
