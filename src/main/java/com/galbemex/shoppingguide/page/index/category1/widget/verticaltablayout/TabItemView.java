/*
 * Abstract FrameLayout that also implements Checkable, leaving the checked-state methods to
 * subclasses and offering only a Context constructor.
 */
package com.galbemex.shoppingguide.page.index.category1.widget.verticaltablayout;

import android.content.Context;
import android.widget.Checkable;
import android.widget.FrameLayout;

public abstract class TabItemView extends FrameLayout implements Checkable{

    public TabItemView(Context context) {
        super(context);
    }
}
