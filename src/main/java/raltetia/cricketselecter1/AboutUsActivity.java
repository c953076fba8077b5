/*
 * Shows the about screen and briefly covers it with a progress dialog. onCreate starts an
 * AsyncTask whose background step does no work, so the dialog shown in onPreExecute is dismissed
 * in onPostExecute almost at once. A text view opens a Play Store developer page through an
 * ACTION_VIEW intent. Back closes the screen.
 */
package raltetia.cricketselecter1;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import raltetia.android.cricketselector.dilogbox.DialogProgress;

public class AboutUsActivity extends Activity {
	
	/**
	 * Starts as this activity and is set again to the same value in onPreExecute before the dialog
	 * is built.
	 */
	private Context context = AboutUsActivity.this;
	private DialogProgress dialogProgress = null;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before setContentView, because the window's features are fixed once content is
		// set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	    setContentView(R.layout.activity_about);
	    
	    // Background task that shows a short loading dialog
    	new performBackgroundTask().execute();
	    
	    TextView about_tv_google = (TextView) findViewById(R.id.about_tv_google);
	    about_tv_google.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// ACTION_VIEW with an https URI lets the system choose an app, such as a browser
				// or the store, to open the page.
				Intent mapIntent = new Intent(Intent.ACTION_VIEW,  Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio"));
				startActivity(mapIntent);
				
			}
		});

	}
	
	@Override
	public void onBackPressed() {
		finish();
	}
	
	
	
	/**
	 * Background thread to show "Please wait loading..." dialog
	 *
	 */
	private class performBackgroundTask extends AsyncTask<Void, Void, Void> {
		
		/**
		 * Before starting background thread show progress dialog
		 */
		@Override
		protected void onPreExecute() 
		{
			// Both onPreExecute and onPostExecute run on the UI thread, so creating and dismissing
			// the dialog here is allowed.
			context = AboutUsActivity.this;
			// Create object for DialogProgress class on UI thread
			dialogProgress = new DialogProgress(context);
			dialogProgress.setTitle(" Please wait...");
			dialogProgress.setMessage("Loading ! ");
			// Keeps taps outside the dialog from closing it while it is showing.
			dialogProgress.setCanceledOnTouchOutside(false);
			dialogProgress.show();
		}
		
		@Override
		protected Void doInBackground(Void... params) {
			
			// Returns at once, so the dialog stays up only for the time one trip through the
			// background thread takes.
			return null;
		}
		
		/**
		 * After completing background thread  dismiss the dialog
		 */
		@Override
		protected void onPostExecute(Void result) {

			try {
				// Dismisses only if the dialog is still on screen.
				if(dialogProgress.isShowing())
				{
					dialogProgress.dismiss(); 
				}
				
				
			} catch (Exception e) {
				dialogProgress.dismiss();
				e.printStackTrace();
			}
		}
	}

}
