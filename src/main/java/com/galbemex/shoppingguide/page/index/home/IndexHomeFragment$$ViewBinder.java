/*
 * Connects IndexHomeFragment's @Bind fields to views: bind looks up each id in source through the
 * Finder and stores the cast result in the matching field of target, and unbind sets those fields
 * back to null. The pairs run in field order: header views first, then the tabs, the error-reload
 * panel and the float view. The fields can be written directly because they are package-private
 * and T is bounded by IndexHomeFragment, which is in the same package.
 */
package com.galbemex.shoppingguide.page.index.home;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app104228.R;
import com.galbemex.shoppingguide.ui.widget.DragFloatView;

/**
 * Typed on T so one binder serves IndexHomeFragment and any subclass of it.
 */
public class IndexHomeFragment$$ViewBinder<T extends IndexHomeFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local holds each lookup in turn, serving only as a staging slot between the find and
        // the cast.
        View view;
        // findRequiredView fails if the id is absent, and castView checks the type; both quote the
        // field description, so an error names the field rather than the id.
        view = (View) finder.findRequiredView(source, R.id.qj, "field 'linearTitleSearchBac'");
        target.linearTitleSearchBac = (LinearLayout) finder.castView(view, R.id.qj, "field 'linearTitleSearchBac'");
        view = (View) finder.findRequiredView(source, R.id.a1j, "field 'tvTitleSearchDesc'");
        target.tvTitleSearchDesc = (TextView) finder.castView(view, R.id.a1j, "field 'tvTitleSearchDesc'");
        view = (View) finder.findRequiredView(source, R.id.qg, "field 'linearTitleFoot'");
        target.linearTitleFoot = (LinearLayout) finder.castView(view, R.id.qg, "field 'linearTitleFoot'");
        view = (View) finder.findRequiredView(source, R.id.qs, "field 'linearTodayDeploy'");
        target.linearTodayDeploy = (LinearLayout) finder.castView(view, R.id.qs, "field 'linearTodayDeploy'");
        view = (View) finder.findRequiredView(source, R.id.vf, "field 'tab'");
        target.tab = (FrameLayout) finder.castView(view, R.id.vf, "field 'tab'");
        view = (View) finder.findRequiredView(source, R.id.qb, "field 'linearTab'");
        target.linearTab = (LinearLayout) finder.castView(view, R.id.qb, "field 'linearTab'");
        view = (View) finder.findRequiredView(source, R.id.qc, "field 'linear_tab_pick'");
        target.linear_tab_pick = (LinearLayout) finder.castView(view, R.id.qc, "field 'linear_tab_pick'");
        view = (View) finder.findRequiredView(source, R.id.a24, "field 'tv_tab_pick'");
        target.tv_tab_pick = (TextView) finder.castView(view, R.id.a24, "field 'tv_tab_pick'");
        view = (View) finder.findRequiredView(source, R.id.eh, "field 'imageErrorReminder'");
        target.imageErrorReminder = (ImageView) finder.castView(view, R.id.eh, "field 'imageErrorReminder'");
        view = (View) finder.findRequiredView(source, R.id.x_, "field 'tvErrorReminder'");
        target.tvErrorReminder = (TextView) finder.castView(view, R.id.x_, "field 'tvErrorReminder'");
        view = (View) finder.findRequiredView(source, R.id.ah, "field 'btnErrorReload'");
        target.btnErrorReload = (Button) finder.castView(view, R.id.ah, "field 'btnErrorReload'");
        view = (View) finder.findRequiredView(source, R.id.ly, "field 'linearErrorReload'");
        target.linearErrorReload = (LinearLayout) finder.castView(view, R.id.ly, "field 'linearErrorReload'");
        view = (View) finder.findRequiredView(source, R.id.c_, "field 'dragFloatViewBase'");
        target.dragFloatViewBase = (DragFloatView) finder.castView(view, R.id.c_, "field 'dragFloatViewBase'");
        view = (View) finder.findRequiredView(source, R.id.m4, "field 'linearFloatClose'");
        target.linearFloatClose = (LinearLayout) finder.castView(view, R.id.m4, "field 'linearFloatClose'");
        view = (View) finder.findRequiredView(source, R.id.ei, "field 'imageFloatContent'");
        target.imageFloatContent = (ImageView) finder.castView(view, R.id.ei, "field 'imageFloatContent'");
        // This field is declared as a plain View, so the found view is stored without a cast.
        view = (View) finder.findRequiredView(source, R.id.a3e, "field 'viewCutLineIndicator'");
        target.viewCutLineIndicator = view;
    }

    @Override
    public void unbind(T target) {
        target.linearTitleSearchBac = null;
        target.tvTitleSearchDesc = null;
        target.linearTitleFoot = null;
        target.linearTodayDeploy = null;
        target.tab = null;
        target.linearTab = null;
        target.linear_tab_pick = null;
        target.tv_tab_pick = null;
        target.imageErrorReminder = null;
        target.tvErrorReminder = null;
        target.btnErrorReload = null;
        target.linearErrorReload = null;
        target.dragFloatViewBase = null;
        target.linearFloatClose = null;
        target.imageFloatContent = null;
        target.viewCutLineIndicator = null;
    }
}
