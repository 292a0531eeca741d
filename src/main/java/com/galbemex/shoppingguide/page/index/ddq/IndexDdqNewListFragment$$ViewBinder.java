/*
 * Copies eight views from an inflated layout into the fragment's package-visible fields, matching
 * each resource id to a field, and clears those same fields again in unbind.
 */
package com.galbemex.shoppingguide.page.index.ddq;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app104228.R;

public class IndexDdqNewListFragment$$ViewBinder<T extends IndexDdqNewListFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView throws if the layout has no view with this id, and the quoted field
        // name goes into that error message; castView casts the view to the field's declared type.
        target.recyclerGoodsList = finder.castView(finder.findRequiredView(source, R.id.ve, "field 'recyclerGoodsList'"), R.id.ve, "field 'recyclerGoodsList'");
        target.mSwipeToLoadLayout = finder.castView(finder.findRequiredView(source, R.id.vb, "field 'mSwipeToLoadLayout'"), R.id.vb, "field 'mSwipeToLoadLayout'");
        target.imageErrorReminder = finder.castView(finder.findRequiredView(source, R.id.eh, "field 'imageErrorReminder'"), R.id.eh, "field 'imageErrorReminder'");
        target.tvErrorReminder = finder.castView(finder.findRequiredView(source, R.id.x_, "field 'tvErrorReminder'"), R.id.x_, "field 'tvErrorReminder'");
        target.btnErrorReload = finder.castView(finder.findRequiredView(source, R.id.ah, "field 'btnErrorReload'"), R.id.ah, "field 'btnErrorReload'");
        target.linearErrorReload = finder.castView(finder.findRequiredView(source, R.id.ly, "field 'linearErrorReload'"), R.id.ly, "field 'linearErrorReload'");
        target.linearLoading = finder.castView(finder.findRequiredView(source, R.id.nt, "field 'linearLoading'"), R.id.nt, "field 'linearLoading'");
        target.relativeEmptyBase = finder.castView(finder.findRequiredView(source, R.id.sy, "field 'relativeEmptyBase'"), R.id.sy, "field 'relativeEmptyBase'");
    }

    @Override
    public void unbind(T target) {
        // ButterKnife.unbind in the fragment's onDestroyView lands here, so every bound field is
        // null after the view is destroyed and must not be read until it is bound again.
        target.recyclerGoodsList = null;
        target.mSwipeToLoadLayout = null;
        target.imageErrorReminder = null;
        target.tvErrorReminder = null;
        target.btnErrorReload = null;
        target.linearErrorReload = null;
        target.linearLoading = null;
        target.relativeEmptyBase = null;
    }
}
