package com.galbemex.shoppingguide.page.index.category1.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.support.v4.view.ViewPager;

public class VerticalViewPager extends ViewPager {
    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
