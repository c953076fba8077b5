/*
 * Tests the ad banner and the in-app purchase that removes it. It covers the banner's hide button,
 * the Vars.removeAds flag, and the path from the series menu through StartUpActivity and
 * MainActivity to PurchasePassportActivity and back. PurchaseActivity's static setPaid and
 * setBillingAvailable decide how a purchase ends. The @After method resets both, so one test's
 * choice does not carry into the next.
 */
package raltetia.cricketselecter1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import com.blundell.tutorial.simpleinappbillingv3.ui.base.PurchaseActivity;

import raltetia.android.cricketselector.global.Vars;
import raltetia.android.cricketselector.webservices.WebMethods;

public class AdsTest extends AppTestCase {

	@After
	public void unpaid() {
		PurchaseActivity.setPaid(false);
		PurchaseActivity.setBillingAvailable(true);
	}

	/**
	 * Returns View.VISIBLE, INVISIBLE or GONE for the view with the given id.
	 */
	private int shown(Activity activity, int id) {
		return activity.findViewById(id).getVisibility();
	}

	/** From the series menu's Remove ads entry to the purchase screen; returns MainActivity with the purchase's result. */
	private MainActivity purchase() throws Exception {
		SeriesActivity series = next(signIn("asha@example.com", "asha123", false), SeriesActivity.class);
		click(series, R.id.menu_tv_ads);
		// The Remove ads entry starts StartUpActivity, which starts MainActivity; both hops are
		// followed.
		MainActivity main = next(next(series, StartUpActivity.class), MainActivity.class);
		ViewGroup screen = (ViewGroup) main.findViewById(R.id.lly_ads).getParent();
		// The remove-ads control is taken as the last child of the banner's parent, so a view
		// added after it in that layout would change what this clicks.
		screen.getChildAt(screen.getChildCount() - 1).performClick(); // Remove ads
		IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
		// MainActivity starts the purchase screen for a result with request code 2012. open builds
		// the purchase activity separately, so its result code is handed back to MainActivity with
		// receiveResult.
		assertEquals(2012, started.requestCode);
		Intent request = started.intent;
		PurchasePassportActivity passport = open(request);
		// The purchase screen finishes during setup, whether paid or not.
		assertTrue(passport.isFinishing());
		shadowOf(main).receiveResult(request, shadowOf(passport).getResultCode(), null);
		return main;
	}

	@Test
	public void hideButtonHidesTheBannerAndRemovedAdsStartHidden() throws Exception {
		SeriesActivity series = next(signIn("asha@example.com", "asha123", false), SeriesActivity.class);
		assertEquals(View.VISIBLE, shown(series, R.id.lly_ads));
		click(series, R.id.bt_ads);
		assertEquals(View.GONE, shown(series, R.id.lly_ads));
		assertEquals(View.GONE, shown(series, R.id.bt_ads));

		// With removeAds already 1, a new series screen starts with the banner, the hide button
		// and the menu entry all gone.
		Vars.removeAds = 1;
		series = open(SeriesActivity.class);
		assertEquals(View.GONE, shown(series, R.id.lly_ads));
		assertEquals(View.GONE, shown(series, R.id.bt_ads));
		assertEquals(View.GONE, shown(series, R.id.menu_tv_ads));
	}

	@Test
	public void unpaidPurchaseKeepsTheAds() throws Exception {
		MainActivity main = purchase();
		assertEquals("Sorry,Failed to purchase.", ShadowToast.getTextOfLatestToast());
		assertEquals(0, Vars.removeAds);
		assertEquals(View.VISIBLE, shown(main, R.id.lly_ads));

		main.onBackPressed();
		next(main, SeriesActivity.class);
	}

	@Test
	public void paidPurchaseRemovesTheAdsForThatUser() throws Exception {
		PurchaseActivity.setPaid(true);
		MainActivity main = purchase();
		assertEquals("Thanke for Purchase.\n Ads Removed succsesfully.", ShadowToast.getTextOfLatestToast());
		assertEquals(View.GONE, shown(main, R.id.lly_ads));
		assertEquals(View.GONE, shown(main, R.id.bt_ads));

		// the web service keeps it, and so does the device at the next sign-in
		WebMethods.Ws_Login("asha@example.com", "asha123");
		assertEquals(1, Vars.removeAds);
		Vars.removeAds = 0;
		next(signIn("asha@example.com", "asha123", false), SeriesActivity.class);
		assertEquals(1, Vars.removeAds);
	}

	@Test
	public void billingSetUpFailureClosesThePurchaseScreen() throws Exception {
		PurchaseActivity.setBillingAvailable(false);
		MainActivity main = purchase();
		assertEquals("Sorry,Failed to purchase.", ShadowToast.getTextOfLatestToast());
		// showedToast searches every toast shown, not only the latest, so both the billing message
		// and the later failure toast are checked.
		assertTrue(ShadowToast.showedToast("Sorry remove ads is not available at this current time"));
		assertEquals(View.VISIBLE, shown(main, R.id.lly_ads));
	}
}
