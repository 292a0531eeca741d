package com.galbemex.shoppingguide.ui.widget.recycler;

import android.content.Context;
import android.util.AttributeSet;
import android.support.v7.widget.RecyclerView;

public class RecyclerIndicatorView extends RecyclerView {
    public RecyclerIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
