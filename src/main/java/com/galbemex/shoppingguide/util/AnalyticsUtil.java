package com.galbemex.shoppingguide.util;

import android.content.Context;

import com.xckj.stat.sdk.agent.StatAgent;

/**
 * Page views and events, handed to the statistics agent.
 */
public class AnalyticsUtil {

    public static void trackPage(Context context, String page) {
        StatAgent.onEvent(context, "page_view", page);
    }

    public static void trackEvent(Context context, String event) {
        StatAgent.onEvent(context, event, event);
    }
}
