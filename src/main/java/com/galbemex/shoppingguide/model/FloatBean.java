package com.galbemex.shoppingguide.model;

/**
 * The home float view: shown when show is 1; its image opens url.
 */
public class FloatBean {

    private int show;
    private String image;
    private String url;

    public int getShow() {
        return show;
    }

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }
}
