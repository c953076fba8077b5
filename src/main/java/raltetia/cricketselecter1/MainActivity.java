/*
 * Shows the main screen with an ad banner, hidden from the start when Vars.removeAds is 1, and a
 * button that hides it for this screen only. A purchase click goes through the base class's
 * navigator, and the result returns to onActivityResult under REQUEST_PASSPORT_PURCHASE. Success
 * sets removeAds to 1, records it locally and through a web call, and hides the banner; failure
 * resets the flag to 0. Back opens SeriesActivity instead of returning.
 */
package raltetia.cricketselecter1;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.blundell.tutorial.simpleinappbillingv3.ui.base.BlundellActivity;
import com.blundell.tutorial.simpleinappbillingv3.ui.xml.MainMenu;

import raltetia.android.cricketselector.database.DatabaseCommons;
import raltetia.android.cricketselector.global.Vars;
import raltetia.android.cricketselector.webservices.WebMethods;

public class MainActivity extends BlundellActivity implements MainMenu {


	private LinearLayout lly_ads;
	private Button bt_dle_ads;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
			  super.onCreate(savedInstanceState);
			  setContentView(R.layout.activity_main);
			  
			  
			  lly_ads=(LinearLayout)findViewById(R.id.lly_ads);			  
			  lly_ads.setVisibility(View.VISIBLE);
			  bt_dle_ads=(Button)findViewById(R.id.bt_ads);
			  bt_dle_ads.setVisibility(View.VISIBLE);
			  
			  
			  // Hiding here does not change Vars.removeAds, so the banner reappears the next time
			  // this screen is created.
			  bt_dle_ads.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						lly_ads.setVisibility(View.GONE);
						bt_dle_ads.setVisibility(View.GONE);						
					}
				});
			  
              
			  // Vars.removeAds is loaded from the local database at login or set by a successful
			  // purchase below.
			  if(Vars.removeAds==1) 
			  {
				  lly_ads.setVisibility(View.GONE);
				  bt_dle_ads.setVisibility(View.GONE);
				  
			  }
			  
		  
	}

	@Override
	public void onPurchaseItemClick(View v) {
		navigate().toPurchasePassportActivityForResult();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results for other request codes go only to super and are otherwise ignored.
		if (REQUEST_PASSPORT_PURCHASE == requestCode) {
			if (RESULT_OK == resultCode) {
				dealWithSuccessfulPurchase();
			} else {
				dealWithFailedPurchase();
			}
		}
	}

	private void dealWithSuccessfulPurchase() {
		Vars.removeAds=1;
		DatabaseCommons.Db_AddAdsPerUser(MainActivity.this);
		
		WebMethods.Ws_AdsIDUpdate();
		Toast.makeText(getApplicationContext(), "Thanke for Purchase.\n Ads Removed succsesfully.",Toast.LENGTH_LONG).show();
		
		// With removeAds set to 1 at the top of this method, this branch runs on every successful
		// purchase.
		if(Vars.removeAds==1) 
		  {
			 
			  lly_ads.setVisibility(View.GONE);
			  bt_dle_ads.setVisibility(View.GONE);
			  
			  
		  }
	}

	private void dealWithFailedPurchase() {
		Toast.makeText(getApplicationContext(), "Sorry,Failed to purchase.", Toast.LENGTH_LONG).show();	
		Vars.removeAds=0;
	}

	@Override
	public void onBackPressed() {
		// Back finishes this screen and opens SeriesActivity instead of returning to whatever
		// launched it.
		Intent intent2 = new Intent(MainActivity.this,SeriesActivity.class);
		
		finish();
		startActivity(intent2);
	}
}
