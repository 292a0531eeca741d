package com.galbemex.shoppingguide.util.common;

import android.content.res.Resources;

public class DensityUtil {

    /**
     * dp to px by the display density, rounded.
     */
    public static int dip2px(double dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5);
    }
}
