/*
 * Reads and writes the user id in a private preferences file; an empty or missing id counts as
 * signed out.
 */
package com.galbemex.shoppingguide.util.common;

import android.content.Context;

/**
 * The signed-in user id, kept in the app's preferences; empty when signed out.
 */
public class LoginUtil {

    private static final String PREFS = "user";
    private static final String KEY_UID = "user_id";

    public static boolean isLogin(Context context) {
        return !getUserId(context).isEmpty();
    }

    public static String getUserId(Context context) {
        // A missing key yields the empty default, which isLogin reads as signed out.
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_UID, "");
    }

    public static void setUserId(Context context, String uid) {
        // apply writes in the background, but getUserId sees the new value at once.
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY_UID, uid).apply();
    }
}
