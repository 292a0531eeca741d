package com.galbemex.shoppingguide.page.index.category1.widget.verticaltablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class VerticalTabLayout extends ScrollView {
    public interface OnTabSelectedListener {
        void onTabSelected(TabItemView tab, int position);

        void onTabReselected(TabItemView tab, int position);
    }

    public static class TabItem {
    }

    public static class TabBadge {
    }

    public VerticalTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
    }

    public void setTabSelected(int position) {
    }

    public void setTabHeight(int height) {
    }

    public void setTabAdapter(TabDataProvider adapter) {
    }
}
