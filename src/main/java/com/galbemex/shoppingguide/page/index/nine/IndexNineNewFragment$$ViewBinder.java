/*
 * ButterKnife binder for IndexNineNewFragment that fills the fragment's eight package-private view
 * fields from the source by resource id. unbind sets the same eight fields back to null.
 * ButterKnife.unbind(this) in the fragment's onDestroyView runs the unbind step.
 */
package com.galbemex.shoppingguide.page.index.nine;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app104228.R;

public class IndexNineNewFragment$$ViewBinder<T extends IndexNineNewFragment>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView throws, quoting the given description, when the id is missing. A layout
        // that lacks any of these ids therefore stops binding at that lookup. castView then
        // converts the found view to the type declared on the target field, for example
        // HackyViewPager for viewpager.
        view = finder.findRequiredView(source, R.id.st, "field 'recyclerNineNewNavigation'");
        target.recyclerNineNewNavigation = finder.castView(view, R.id.st, "field 'recyclerNineNewNavigation'");
        view = finder.findRequiredView(source, R.id.vf, "field 'indicatorBase'");
        target.indicatorBase = finder.castView(view, R.id.vf, "field 'indicatorBase'");
        view = finder.findRequiredView(source, R.id.a3u, "field 'viewpager'");
        target.viewpager = finder.castView(view, R.id.a3u, "field 'viewpager'");
        view = finder.findRequiredView(source, R.id.nt, "field 'linearLoading'");
        target.linearLoading = finder.castView(view, R.id.nt, "field 'linearLoading'");
        view = finder.findRequiredView(source, R.id.eh, "field 'imageErrorReminder'");
        target.imageErrorReminder = finder.castView(view, R.id.eh, "field 'imageErrorReminder'");
        view = finder.findRequiredView(source, R.id.x_, "field 'tvErrorReminder'");
        target.tvErrorReminder = finder.castView(view, R.id.x_, "field 'tvErrorReminder'");
        view = finder.findRequiredView(source, R.id.ah, "field 'btnErrorReload'");
        target.btnErrorReload = finder.castView(view, R.id.ah, "field 'btnErrorReload'");
        view = finder.findRequiredView(source, R.id.ly, "field 'linearErrorReload'");
        target.linearErrorReload = finder.castView(view, R.id.ly, "field 'linearErrorReload'");
    }

    @Override
    public void unbind(T target) {
        // Nulling every bound field drops the fragment's references to the destroyed view
        // hierarchy. After this call the fragment's getters return null until bind runs again.
        target.recyclerNineNewNavigation = null;
        target.indicatorBase = null;
        target.viewpager = null;
        target.linearLoading = null;
        target.imageErrorReminder = null;
        target.tvErrorReminder = null;
        target.btnErrorReload = null;
        target.linearErrorReload = null;
    }
}
