/*
 * Stand-in for Play billing's IabResult (the in-app billing helper library): the outcome of a billing step.
 * Play billing is a billing service that is not rebuilt here.
 */
package com.android.vending.billing.util;

public class IabResult {

    private final int response;
    private final String message;

    public IabResult(int response, String message) {
        this.response = response;
        this.message = message;
    }

    @Override
    public String toString() {
        return "IabResult: " + message + " (response " + response + ")";
    }
}
