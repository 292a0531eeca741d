// Stand-in for a statistics SDK (not served): records page starts, page ends and events to the log.
package com.xckj.stat.sdk.agent;

import android.content.Context;
import android.util.Log;

public class StatAgent {

    private static final String TAG = "StatAgent";

    public static void onEvent(Context context, String event, String label) {
        Log.i(TAG, "event " + event + " " + label);
    }

    public static void onPageStart(String page) {
        Log.i(TAG, "page start " + page);
    }

    public static void onPageEnd() {
        Log.i(TAG, "page end");
    }
}
