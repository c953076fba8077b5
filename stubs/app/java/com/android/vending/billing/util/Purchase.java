/*
 * Stand-in for Play billing's Purchase (the in-app billing helper library): the item bought.
 */
package com.android.vending.billing.util;

public class Purchase {

    private final String sku;

    public Purchase(String sku) {
        this.sku = sku;
    }

    public String getSku() {
        return sku;
    }
}
