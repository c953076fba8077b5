/*
 * Stand-in for the in-app billing tutorial's PurchaseActivity over Play billing, a billing service
 * that is not rebuilt here. It sets billing up once the screen is created and answers every
 * purchase unpaid; only a test's own call to setPaid or setBillingAvailable changes that.
 */
package com.blundell.tutorial.simpleinappbillingv3.ui.base;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.android.vending.billing.util.IabResult;
import com.android.vending.billing.util.Purchase;

public abstract class PurchaseActivity extends BlundellActivity {

    private static boolean paid = false;
    private static boolean billingAvailable = true;

    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    public static void setBillingAvailable(boolean isAvailable) {
        billingAvailable = isAvailable;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (billingAvailable) {
                    dealWithIabSetupSuccess();
                } else {
                    dealWithIabSetupFailure();
                }
            }
        });
    }

    protected abstract void dealWithIabSetupFailure();

    protected abstract void dealWithIabSetupSuccess();

    protected void purchaseItem(String sku) {
        if (paid) {
            dealWithPurchaseSuccess(new IabResult(0, "Success"), new Purchase(sku));
        } else {
            dealWithPurchaseFailed(new IabResult(1, "Not paid"));
        }
    }

    protected void dealWithPurchaseSuccess(IabResult result, Purchase info) {
        Log.d("PurchaseActivity", "Bought " + info.getSku() + ": " + result);
    }

    protected void dealWithPurchaseFailed(IabResult result) {
        Log.d("PurchaseActivity", "Purchase failed: " + result);
    }
}
