package raltetia.cricketselecter1;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Window;

import raltetia.android.cricketselector.database.DatabaseCommons;
import raltetia.android.cricketselector.global.Vars;
import raltetia.android.cricketselector.webservices.WebMethods;

public class SplashActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_splash);

		if (DatabaseCommons.getLoginState(this)) {
			// remembered sign-in: straight to the series
			new performBackgroundTask().execute();
		} else {
			Intent intent = new Intent(this, LoginActivity.class);
			Bundle b = new Bundle();
			b.putInt("stat", 0);
			b.putInt("pageID", 0);
			intent.putExtras(b);
			finish();
			startActivity(intent);
		}
	}

	private class performBackgroundTask extends AsyncTask<Void, Void, Void> {

		@Override
		protected Void doInBackground(Void... arg0) {
			Vars.removeAds = DatabaseCommons.getAdsID(SplashActivity.this);
			WebMethods.getSeriesNames();
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			finish();
			startActivity(new Intent(SplashActivity.this, SeriesActivity.class));
		}
	}
}
