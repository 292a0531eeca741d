package com.galbemex.shoppingguide.model;

import java.io.Serializable;

/**
 * One goods row: title, price and coupon; invalid is 1 for goods no longer on sale.
 */
public class NormGoodsBean implements Serializable {

    private int id;
    private String title;
    private double price;
    private double coupon;
    private int invalid;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public double getPrice() {
        return price;
    }

    public double getCoupon() {
        return coupon;
    }

    public int getInvalid() {
        return invalid;
    }
}
