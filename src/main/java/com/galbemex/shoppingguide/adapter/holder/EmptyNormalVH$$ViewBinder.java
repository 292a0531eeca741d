/*
 * Wires an EmptyNormalVH's three view fields to the views under the item root with ids R.id.sy,
 * R.id.fg and R.id.x8, and clears them again. bind must run before the holder reads those fields,
 * and unbind drops the references.
 */
package com.galbemex.shoppingguide.adapter.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app104228.R;

public class EmptyNormalVH$$ViewBinder<T extends com.galbemex.shoppingguide.adapter.holder.EmptyNormalVH> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is absent from the layout, and the quoted field name goes
    // into that error. Every id here must therefore exist in the inflated item.
    view = finder.findRequiredView(source, R.id.sy, "field 'relative_empty_base'");
    target.relative_empty_base = finder.castView(view, R.id.sy, "field 'relative_empty_base'");
    view = finder.findRequiredView(source, R.id.fg, "field 'img_empty_reminder'");
    target.img_empty_reminder = finder.castView(view, R.id.fg, "field 'img_empty_reminder'");
    view = finder.findRequiredView(source, R.id.x8, "field 'tv_empty_reminder'");
    target.tv_empty_reminder = finder.castView(view, R.id.x8, "field 'tv_empty_reminder'");
  }

  @Override public void unbind(T target) {
    target.relative_empty_base = null;
    target.img_empty_reminder = null;
    target.tv_empty_reminder = null;
  }
}
