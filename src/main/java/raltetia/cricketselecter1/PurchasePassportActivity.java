/*
 * Buys the item "cs_ads01" through the PurchaseActivity base class and reports the outcome as the
 * activity result. A successful billing setup starts the purchase. A purchase success finishes
 * with RESULT_OK, while setup failure or a failed purchase finishes with RESULT_CANCELED.
 */
package raltetia.cricketselecter1;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import com.android.vending.billing.util.IabResult;
import com.android.vending.billing.util.Purchase;
import com.blundell.tutorial.simpleinappbillingv3.ui.base.PurchaseActivity;

public class PurchasePassportActivity extends PurchaseActivity {

    private static final String PASS_PORT_SKU = "cs_ads01";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Canceled is the default, so leaving before any billing callback reports no purchase.
        setResult(Activity.RESULT_CANCELED);
    }

    @Override
    protected void dealWithIabSetupFailure() {
        Toast.makeText(getApplicationContext(), "Sorry remove ads is not available at this current time", Toast.LENGTH_LONG).show();
        finish();
    }

    @Override
    protected void dealWithIabSetupSuccess() {
        purchaseItem(PASS_PORT_SKU);
    }

    @Override
    protected void dealWithPurchaseSuccess(IabResult result, Purchase info) {
        super.dealWithPurchaseSuccess(result, info);
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    protected void dealWithPurchaseFailed(IabResult result) {
           super.dealWithPurchaseFailed(result);
        setResult(Activity.RESULT_CANCELED);
        finish();
    }
}
