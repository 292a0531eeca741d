package com.galbemex.shoppingguide.aapush.bean;

import java.io.Serializable;

/**
 * What a push carries: its type (6 opens url, 13 opens the home picks) and url.
 */
public class IntentDataBean implements Serializable {

    private int type;
    private String url;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
