package com.galbemex.shoppingguide.core.helper;

/**
 * The tag of the page the user is looking at; "-1" when none.
 */
public class PageTagHelper {

    private static String pageTag = "-1";

    public static void setPageTag(String tag) {
        pageTag = tag;
    }
}
