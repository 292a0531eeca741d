package com.galbemex.shoppingguide.model;

import java.io.Serializable;

/**
 * A flash-sale round: its start time, status (0 ended, 1 ongoing, 2 upcoming) and status text.
 */
public class RushBuyRoundBean implements Serializable {

    private int id;
    private String time;
    private int status;
    private String round_show;

    public int getId() {
        return id;
    }

    public String getTime() {
        return time;
    }

    public int getStatus() {
        return status;
    }

    public String getRound_show() {
        return round_show;
    }
}
