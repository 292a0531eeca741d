/*
 * A minimal RecyclerView holder that only exposes the empty-page container bound from R.id.sy.
 */
package com.galbemex.shoppingguide.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app104228.R;

public class EmptyViewHolder extends RecyclerView.ViewHolder {

    /* 空页面主容器 */
    @Bind(R.id.sy)
    RelativeLayout relative_empty_base;

    /**
     * Protected, so only subclasses or classes in this package can create it. Binding happens
     * here, before any use of the field.
     */
    protected EmptyViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

}
