/*
 * Shows one tab title that fills the tab and keeps a checked flag, which sets both the title
 * colour and the background. VerticalTabLayout marks one tab checked and unchecks the rest through
 * setChecked.
 */
package com.galbemex.shoppingguide.page.index.category1.widget.verticaltablayout;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import com.dataoke.shoppingguide.app104228.R;

/**
 * A tab of VerticalTabLayout: its title, red on white while checked, grey otherwise.
 */
public class TabView extends TabItemView {

    private final TextView tvTitle;
    private boolean checked;

    public TabView(Context context, VerticalTabLayout.TabItem item) {
        super(context);
        tvTitle = new TextView(context);
        tvTitle.setGravity(Gravity.CENTER);
        tvTitle.setText(item.getTitle());
        addView(tvTitle, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Starts unchecked, so the colours are set even before the layout selects a tab.
        setChecked(false);
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        tvTitle.setTextColor(getResources().getColor(checked ? R.color.bl : R.color.aj));
        // A checked tab gets a white background; an unchecked one gets colour eq.
        setBackgroundColor(checked ? Color.WHITE : getResources().getColor(R.color.eq));
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        // Flips through setChecked, so the colours always follow the flag.
        setChecked(!checked);
    }
}
