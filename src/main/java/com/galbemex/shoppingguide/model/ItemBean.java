package com.galbemex.shoppingguide.model;

/**
 * A named entry of the API: a home tab or 9.9 category (id), a rank category (cid), a 9.9
 * navigation item (url).
 */
public class ItemBean {

    private int id;
    private int cid;
    private String name;
    private String url;

    public int getId() {
        return id;
    }

    public int getCid() {
        return cid;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
