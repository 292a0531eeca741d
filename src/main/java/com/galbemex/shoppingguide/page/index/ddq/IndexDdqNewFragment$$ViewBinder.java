/*
 * Fills the fragment's eight view fields from a source view by id, and clears them again. bind
 * looks up each id with ButterKnife's findRequiredView, which fails with the quoted field name if
 * the view is missing. It then casts the view to the field's type with castView. unbind sets the
 * same eight fields back to null, so the fragment no longer holds those views.
 */
package com.galbemex.shoppingguide.page.index.ddq;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app104228.R;
import com.galbemex.shoppingguide.ui.widget.HackyViewPager;
import com.galbemex.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;

public class IndexDdqNewFragment$$ViewBinder<T extends com.galbemex.shoppingguide.page.index.ddq.IndexDdqNewFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // One local is reused for every lookup, because each result is cast and stored before the
        // next lookup runs.
        View view;
        // The id in each lookup must match the @Bind id on the fragment field. A wrong id finds
        // the wrong view, and the cast then fails or binds the wrong widget.
        view = finder.findRequiredView(source, R.id.tl, "field 'relativeTabBac'");
        target.relativeTabBac = (RelativeLayout) finder.castView(view, R.id.tl, "field 'relativeTabBac'");
        view = finder.findRequiredView(source, R.id.sq, "field 'recIndicator'");
        target.recIndicator = (RecyclerIndicatorView) finder.castView(view, R.id.sq, "field 'recIndicator'");
        view = finder.findRequiredView(source, R.id.a3u, "field 'viewpager'");
        target.viewpager = (HackyViewPager) finder.castView(view, R.id.a3u, "field 'viewpager'");
        view = finder.findRequiredView(source, R.id.nt, "field 'linearLoading'");
        target.linearLoading = (LinearLayout) finder.castView(view, R.id.nt, "field 'linearLoading'");
        view = finder.findRequiredView(source, R.id.eh, "field 'imageErrorReminder'");
        target.imageErrorReminder = (ImageView) finder.castView(view, R.id.eh, "field 'imageErrorReminder'");
        view = finder.findRequiredView(source, R.id.x_, "field 'tvErrorReminder'");
        target.tvErrorReminder = (TextView) finder.castView(view, R.id.x_, "field 'tvErrorReminder'");
        view = finder.findRequiredView(source, R.id.ah, "field 'btnErrorReload'");
        target.btnErrorReload = (Button) finder.castView(view, R.id.ah, "field 'btnErrorReload'");
        view = finder.findRequiredView(source, R.id.ly, "field 'linearErrorReload'");
        target.linearErrorReload = (LinearLayout) finder.castView(view, R.id.ly, "field 'linearErrorReload'");
    }

    @Override
    public void unbind(T target) {
        // This clears exactly the fields that bind set. A field added to bind also needs a line
        // here, or the fragment keeps that view after unbinding.
        target.relativeTabBac = null;
        target.recIndicator = null;
        target.viewpager = null;
        target.linearLoading = null;
        target.imageErrorReminder = null;
        target.tvErrorReminder = null;
        target.btnErrorReload = null;
        target.linearErrorReload = null;
    }
}
