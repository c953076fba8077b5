/*
 * Lets the user change their password. On start it checks for a network connection. When Save is
 * tapped it checks the three fields on the device, and only if all pass does it run an AsyncTask
 * that sends the old and new passwords through WebMethods.Ws_ChangePwd. The result goes into the
 * passwordChanged field, which is written on the background thread and read in onPostExecute on
 * the UI thread. On success the hash of the new password replaces Vars.oldpass and
 * DatabaseCommons.updatepass is called. On failure the activity starts itself again with the extra
 * stat=0, which onCreate turns into a wrong-password toast.
 */
package raltetia.cricketselecter1;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import raltetia.android.cricketselector.database.DatabaseCommons;
import raltetia.android.cricketselector.dilogbox.DialogMsg;
import raltetia.android.cricketselector.dilogbox.DialogProgress;
import raltetia.android.cricketselector.global.Vars;
import raltetia.android.cricketselector.webservices.WebMethods;

public class ChangePwdActivity extends Activity implements View.OnClickListener{

	private EditText _edit_oldpwd;
	private EditText _edit_cpwd; // confirm password
	private EditText _edit_newpwd;

	private Button _btn_save;
	private Button _btn_cancel;

	/**
	 * Stays false unless Ws_ChangePwd returns true, so an exception during the call is handled as
	 * a failed change.
	 */
	private boolean passwordChanged = false;
	private Context context  = ChangePwdActivity.this;
	private DialogMsg dialogMsg = null;
	private DialogProgress dialogProgress = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_changepwd);
		// get controls
		Components();

		// Keeps the soft keyboard open while this screen has focus.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);


		// Validate Internet connection
		if(!isOnline())
			createAlert();
		else
		{
			// Bundle data passed to this activity
			Bundle extras  = getIntent().getExtras();

			// getInt gives 0 for a missing key as well as for stat=0, so the toast also shows when
			// no stat is passed.
			if(extras.getInt("stat") == 0)
			{
				Toast.makeText(getApplicationContext(), "You have entered wrong password\nPlease try again..", Toast.LENGTH_SHORT).show();
			}
		}
	}

	private void Components() 
	{
		_edit_oldpwd = (EditText) findViewById(R.id.edit_old_pwd);

		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		// SHOW_IMPLICIT asks for the keyboard on the old-password field without forcing it.
		imm.showSoftInput(_edit_oldpwd, InputMethodManager.SHOW_IMPLICIT);

		_edit_cpwd = (EditText) findViewById(R.id.edit_cp_confirmpwd);
		_edit_newpwd = (EditText) findViewById(R.id.edit_new_pwd);
		_btn_save = (Button) findViewById(R.id.btn_cp_save);
		_btn_cancel = (Button) findViewById(R.id.btn_cp_cancel);
		_btn_save.setOnClickListener(this);
		_btn_cancel.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) 
	{
		switch (v.getId()) 
		{
		case R.id.btn_cp_save:

			// The || stops early, so a trimmed old password shorter than 6 characters (for example
			// "abc12", length 5) gets the error without checkPassword running. A longer one must
			// match the stored Vars.oldpass according to checkPassword.
			if(_edit_oldpwd.getText().toString().trim().length() < 6 || !DatabaseCommons.checkPassword(Vars.oldpass, _edit_oldpwd.getText().toString().trim()))
				_edit_oldpwd.setError(Html.fromHtml("<font color='#FF0000'>You have entered wrong password</font>"));
			else
			{
				// The new password needs at least 6 characters after trimming, the same limit as
				// the old one.
				if(_edit_newpwd.getText().toString().trim().length() < 6)
					_edit_newpwd.setError(Html.fromHtml("<font color='#FF0000'>Short passwords are easy to guess.\nTry one with at least 6 characters.</font>"));
				else
				{
					// An empty confirm field is caught here and gets the mismatch message without
					// comparing the two fields.
					if(_edit_cpwd.getText().toString().trim().length() == 0)
						_edit_cpwd.setError(Html.fromHtml("<font color='#FF0000'>These passwords don't match. Try again?</font>"));
					else
					{
						// Compares the trimmed confirm and new passwords. When they differ, the
						// confirm field is cleared before the error is set, so the user types it
						// again.
						if(!_edit_cpwd.getText().toString().trim().equals(_edit_newpwd.getText().toString().trim()))
						{
							_edit_cpwd.setText("");
							_edit_cpwd.setError(Html.fromHtml("<font color='#FF0000'>These passwords don't match. Try again?</font>"));
						}
						else
						{
							// Background task to change the password
							new performBackgroundTask().execute();
						}
					}
				}	
			}
			break;
		case R.id.btn_cp_cancel:
			finish();
			break;
		default:
			break;
		}
	}


	// Check whether a network connection is available
	public boolean isOnline() 
	{
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		// getActiveNetworkInfo returns null when there is no active network, so the null check has
		// to come first.
		return netInfo != null && netInfo.isConnected();
	}

	// Show an alert message to user if Network not available
	public void createAlert() 
	{
		context = ChangePwdActivity.this;

		dialogMsg = new DialogMsg(context);
		dialogMsg.setTitle(R.string.err_network_failure_title);
		dialogMsg.setMessage(R.string.err_network_failure_message);

		// Hides the dialog's text field and No button, which leaves a single OK button that only
		// closes the dialog.
		EditText input3 = (EditText) dialogMsg.findViewById(R.id.editText1);
		Button button3 = (Button) dialogMsg.findViewById(R.id.msg_noButton);
		input3.setVisibility(View.GONE);
		button3.setVisibility(View.GONE);
		Button button1 = (Button) dialogMsg.findViewById(R.id.msg_OkButton);
		button1.setText("Ok");
		button1.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) {
				dialogMsg.dismiss();
			}
		});
		// show dialog box
		dialogMsg.show();
	}

	/**
	 * Background thread to change the password
	 *
	 */
	private class performBackgroundTask extends AsyncTask<Void, Void, Void> {

		/**
		 * Before starting background thread show progress dialog
		 */
		@Override
		protected void onPreExecute() 
		{
			context = ChangePwdActivity.this;
			// Create object for DialogProgress class on UI thread
			dialogProgress = new DialogProgress(context);
			dialogProgress.setTitle(" Please wait...");
			dialogProgress.setMessage("Loading ! ");
			dialogProgress.setCanceledOnTouchOutside(false);
			dialogProgress.show();
		}

		@Override
		protected Void doInBackground(Void... params) {

			// If Ws_ChangePwd throws, passwordChanged keeps its earlier value and onPostExecute
			// takes the failure branch.
			try 
			{
				// Send the password change request
				passwordChanged = WebMethods.Ws_ChangePwd(_edit_oldpwd.getText().toString().trim(),_edit_newpwd.getText().toString().trim());
			} 
			catch (Exception e) 
			{
				e.getMessage();
			}
			return null;
		}

		/**
		 * After completing background thread  dismiss the dialog
		 */
		@Override
		protected void onPostExecute(Void result) {

			try 
			{
				
				// The dialog may already be gone, so it is dismissed only while it is showing.
				if(dialogProgress.isShowing())
				{
					dialogProgress.dismiss();
				}

				// finish the activity
				if(passwordChanged)
				{
					// Storing the hash of the new password means later checkPassword calls in
					// onClick compare against the new password.
					Vars.oldpass = DatabaseCommons.hashPassword(_edit_newpwd.getText().toString().trim());
					DatabaseCommons.updatepass(getApplicationContext());
					finish();
					// Uses the application context, so the toast is still shown after this
					// activity finishes.
					Toast.makeText(getApplicationContext(), "Password has been changed successfully.", Toast.LENGTH_LONG).show();
				}
				else
				{
					// Finishes this activity and starts a new copy of it with stat=0, so the
					// fields are empty and onCreate shows the wrong-password toast.
					finish();
					Intent changepwd = new Intent(ChangePwdActivity.this,ChangePwdActivity.class);
					Bundle bundle = new Bundle();
					bundle.putInt("stat",0);
					changepwd.putExtras(bundle);
					// FLAG_ACTIVITY_NO_ANIMATION, together with overridePendingTransition(0, 0)
					// below, makes the restart appear without a transition, as if the screen had
					// just reset.
					changepwd.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
					// addFlags keeps the NO_ANIMATION flag set by setFlags.
					changepwd.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(changepwd);
					overridePendingTransition(0, 0);
				}

			} 
			catch (Exception e)
			{
				e.printStackTrace();
				dialogProgress.dismiss();

			}
		}
	}
	
	@Override
	public void onBackPressed() {
		finish();
	}
}
