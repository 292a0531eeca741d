package com.galbemex.shoppingguide.core.promo;

/**
 * The running promotion: 1 or 2 while the new-year rush is on, 0 otherwise. No promotion runs in
 * this build.
 */
public class PromoStatus {

    private static int promoState = 0;

    public static int getPromoState() {
        return promoState;
    }
}
