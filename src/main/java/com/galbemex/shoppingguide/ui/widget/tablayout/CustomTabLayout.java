package com.galbemex.shoppingguide.ui.widget.tablayout;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app104228.R;
import com.galbemex.shoppingguide.util.common.DensityUtil;

/**
 * A horizontal strip with one tab per page of its ViewPager: the current tab takes the selected
 * text size and colour, a click shows its page, and the current tab scrolls into view at the
 * scroll offset.
 */
public class CustomTabLayout extends HorizontalScrollView {

    private final LinearLayout tabStrip;
    private ViewPager viewPager;
    private float selectedTextSize = 15;
    private float normalTextSize = 14;
    private int scrollOffset;
    private int firstPage;

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        tabStrip = new LinearLayout(context);
        addView(tabStrip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setTabTextSize(float selectedSize, float normalSize) {
        selectedTextSize = selectedSize;
        normalTextSize = normalSize;
        updateTabs();
    }

    public void setScrollOffset(int offset) {
        scrollOffset = offset;
    }

    /**
     * Pages before this one get no tab (the home shows its page 0 by a fixed tab of its own).
     */
    public void setFirstPage(int page) {
        firstPage = page;
    }

    /**
     * Makes one tab per page from the first page on, titled by the adapter's page titles, and
     * follows the pager.
     */
    public void setViewPager(ViewPager pager) {
        viewPager = pager;
        tabStrip.removeAllViews();
        int padding = DensityUtil.dip2px(12);
        for (int i = firstPage; i < pager.getAdapter().getCount(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(pager.getAdapter().getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, 0, padding, 0);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(position);
                }
            });
            tabStrip.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateTabs();
            }
        });
        updateTabs();
    }

    private void updateTabs() {
        if (viewPager == null) {
            return;
        }
        int current = viewPager.getCurrentItem();
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            TextView tab = (TextView) tabStrip.getChildAt(i);
            boolean selected = i + firstPage == current;
            tab.setSelected(selected);
            tab.setTextColor(getResources().getColor(selected ? R.color.bl : R.color.aj));
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, selected ? selectedTextSize : normalTextSize);
        }
        View tab = tabStrip.getChildAt(current - firstPage);
        if (tab != null) {
            smoothScrollTo(Math.max(0, tab.getLeft() + scrollOffset), 0);
        }
    }
}
