/*
 * Stand-in for the in-app billing tutorial's BlundellActivity: an Activity whose navigate()
 * starts the purchase screen for result.
 */
package com.blundell.tutorial.simpleinappbillingv3.ui.base;

import android.app.Activity;
import android.content.Intent;

import raltetia.cricketselecter1.PurchasePassportActivity;

public class BlundellActivity extends Activity {

    public static final int REQUEST_PASSPORT_PURCHASE = 2012;

    protected Navigator navigate() {
        return new Navigator(this);
    }

    public static class Navigator {

        private final Activity activity;

        Navigator(Activity activity) {
            this.activity = activity;
        }

        public void toPurchasePassportActivityForResult() {
            activity.startActivityForResult(new Intent(activity, PurchasePassportActivity.class), REQUEST_PASSPORT_PURCHASE);
        }
    }
}
