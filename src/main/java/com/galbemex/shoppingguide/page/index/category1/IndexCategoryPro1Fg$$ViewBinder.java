/*
 * Copies eight views from a layout source into the fragment's fields, and clears those fields
 * again. bind looks up each view by id with findRequiredView, which fails if the id is missing,
 * then casts it to the field's widget type. The quoted field names describe the field in any
 * failure message. unbind nulls the same eight fields, so the fragment stops holding the views
 * once its view is torn down.
 */
package com.galbemex.shoppingguide.page.index.category1;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app104228.R;

/**
 * T is bounded to the fragment type so that bind and unbind can assign its package-visible fields
 * directly.
 */
public class IndexCategoryPro1Fg$$ViewBinder<T extends IndexCategoryPro1Fg> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.qj, "field 'linearSearchKeywordBac'");
        target.linearSearchKeywordBac = (LinearLayout) finder.castView(view, R.id.qj, "field 'linearSearchKeywordBac'");
        view = finder.findRequiredView(source, R.id.a1j, "field 'tvSearch'");
        target.tvSearch = (TextView) finder.castView(view, R.id.a1j, "field 'tvSearch'");
        view = finder.findRequiredView(source, R.id.nt, "field 'linearLoading'");
        target.linearLoading = (LinearLayout) finder.castView(view, R.id.nt, "field 'linearLoading'");
        view = finder.findRequiredView(source, R.id.le, "field 'linearCategoryBase'");
        target.linearCategoryBase = (LinearLayout) finder.castView(view, R.id.le, "field 'linearCategoryBase'");
        view = finder.findRequiredView(source, R.id.eh, "field 'imageErrorReminder'");
        target.imageErrorReminder = (ImageView) finder.castView(view, R.id.eh, "field 'imageErrorReminder'");
        view = finder.findRequiredView(source, R.id.x_, "field 'tvErrorReminder'");
        target.tvErrorReminder = (TextView) finder.castView(view, R.id.x_, "field 'tvErrorReminder'");
        view = finder.findRequiredView(source, R.id.ah, "field 'btnErrorReload'");
        target.btnErrorReload = (Button) finder.castView(view, R.id.ah, "field 'btnErrorReload'");
        view = finder.findRequiredView(source, R.id.ly, "field 'linearErrorReload'");
        target.linearErrorReload = (LinearLayout) finder.castView(view, R.id.ly, "field 'linearErrorReload'");
    }

    /**
     * Must clear exactly the fields set in bind. A field bound above but left out here would keep
     * pointing at the old view after ButterKnife.unbind.
     */
    @Override
    public void unbind(T target) {
        target.linearSearchKeywordBac = null;
        target.tvSearch = null;
        target.linearLoading = null;
        target.linearCategoryBase = null;
        target.imageErrorReminder = null;
        target.tvErrorReminder = null;
        target.btnErrorReload = null;
        target.linearErrorReload = null;
    }
}
