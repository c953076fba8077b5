/*
 * Stand-in for the in-app billing tutorial's MainMenu: the click the purchase button of activity_main names.
 */
package com.blundell.tutorial.simpleinappbillingv3.ui.xml;

import android.view.View;

public interface MainMenu {

    void onPurchaseItemClick(View v);
}
