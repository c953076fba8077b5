/*
 * Presents a sign-in screen. It checks the entered email against Vars.regEx and requires a trimmed
 * password of at least six characters. It then runs the login web call on an AsyncTask and opens
 * SeriesActivity when the response is positive. Otherwise it restarts itself with extras stat=2,
 * so onCreate shows the failure dialog, because onCreate uses the stat and pageID extras to choose
 * its message. A forgot-password dialog validates an email and sends it through a second
 * AsyncTask. The reply, shared with the UI thread through the temp_str field, decides between a
 * confirmation dialog and reopening the prompt.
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
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import raltetia.android.cricketselector.database.DatabaseCommons;
import raltetia.android.cricketselector.dilogbox.DialogMsg;
import raltetia.android.cricketselector.dilogbox.DialogProgress;
import raltetia.android.cricketselector.global.Vars;
import raltetia.android.cricketselector.webservices.WebMethods;

public class LoginActivity extends Activity implements View.OnClickListener  {

	
	/**
	 * Read from the "pageID" extra and passed back unchanged when the activity restarts itself
	 * after a failed sign-in.
	 */
	int pageid;
	private Context context = this;
	private EditText _username, _password;
	private Button _register, _signin, _forgotpwd, _cancel, _help, _about;
	/**
	 * Written by the login task from Ws_Login; onPostExecute treats any value above zero as
	 * success and everything else, including the initial 0, as failure.
	 */
	private int response = 0;
	/**
	 * dialogMsg is reassigned by every single-dialog prompt; dialogMsg1 is separate so
	 * passwordSent can open the confirmation while still dismissing the forgot-password dialog
	 * held in dialogMsg.
	 */
	private DialogMsg dialogMsg,dialogMsg1;
	private DialogProgress dialogProgress,dialogProgress6;
	/**
	 * temp_str receives the forgot-password reply on the background thread and email_id is the
	 * address that thread sends; both are fields because the tasks take no parameters.
	 */
	String temp_str = "", email_id = "";
	private CheckBox _rememberme;

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_login);
		Components();
		Vars.adsshow=0;
	
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
		


			// When offline only the network alert is shown and the extras are never read, so no
			// stat dialog appears.
			if (isOnline() == false) {
				try {
					createAlert();
				} catch (Exception e) {
					e.getMessage();
				}
			} else {

				// Precondition: the launching intent must carry an extras Bundle; a missing "stat"
				// key reads as 0 and falls to default, showing nothing.
				Bundle b = getIntent().getExtras();
				int i = b.getInt("stat");
				pageid=b.getInt("pageID");
				// stat 1 is the post-registration message and stat 2 is set by
				// performBackgroundTask.onPostExecute after a failed login.
				switch (i) {
				case 1:
	
	
					// successful registration
					context = LoginActivity.this;
					dialogMsg = new DialogMsg(context);
					dialogMsg.setTitle("  Congratulations !  ");
					dialogMsg.setMessage("Thank you for registering with Cricket Selector.");
					
					// The DialogMsg layout carries an input field and a second button; hiding both
					// leaves an OK-only message box, a pattern repeated in the other message
					// dialogs.
					EditText input2 = (EditText) dialogMsg
							.findViewById(R.id.editText1);
					Button noButton = (Button) dialogMsg
							.findViewById(R.id.msg_noButton);
					noButton.setVisibility(View.GONE);
					input2.setVisibility(View.GONE);
					Button button = (Button) dialogMsg
							.findViewById(R.id.msg_OkButton);
					button.setText("Ok");

					button.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							
							dialogMsg.dismiss();
						}
					});
					dialogMsg.show();
					break;
				case 2:
		
					// Sign in failed
					context = LoginActivity.this;
					dialogMsg = new DialogMsg(context);
					dialogMsg.setTitle("  Sign In Failed !  ");
					dialogMsg.setMessage("The username or password you entered is incorrect.\nPlease try again.");
					
					EditText input3 = (EditText) dialogMsg
							.findViewById(R.id.editText1);
					Button noButton1 = (Button) dialogMsg
							.findViewById(R.id.msg_noButton);
					noButton1.setVisibility(View.GONE);
					input3.setVisibility(View.GONE);
					Button button1 = (Button) dialogMsg
							.findViewById(R.id.msg_OkButton);
					button1.setText("Ok");

					button1.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							
							dialogMsg.dismiss();
						}
					});
					dialogMsg.show();
					break;
				default:

					break;

				}

			}
		
	}

	// initialization
	private void Components() {
		// Must run after setContentView, since findViewById searches the inflated layout; the
		// remember-me checkbox gets no listener and is only read after a successful login.
		_username = (EditText) findViewById(R.id.edit_login_username);
		_password = (EditText) findViewById(R.id.edit_login_password);
		_register = (Button) findViewById(R.id.btn_login_register);
		_signin = (Button) findViewById(R.id.btn_login_signin);
		_forgotpwd = (Button) findViewById(R.id.btn_login_forgotpwd);
		_cancel = (Button) findViewById(R.id.btn_login_cancel);
		_help = (Button) findViewById(R.id.login_bt_help);
		_about = (Button) findViewById(R.id.login_bt_about);
		_rememberme = (CheckBox) findViewById(R.id.chk_remember);

		_register.setOnClickListener(this);
		_signin.setOnClickListener(this);
		_forgotpwd.setOnClickListener(this);
		_cancel.setOnClickListener(this);
		_help.setOnClickListener(this);
		_about.setOnClickListener(this);

	}

	/**
	 * Builds the forgot-password prompt with an email field, a Send button that validates and
	 * starts the request, and a Cancel button that just closes it.
	 */
	private void alertbox() {
		context = LoginActivity.this;
		dialogMsg = new DialogMsg(context);
		dialogMsg.setTitle("  Forgot Password? ");
		dialogMsg.setMessage("This will send you password on your registerd e-mail ID.\nDo you want to proceed?");

		final EditText input2 = (EditText) dialogMsg
				.findViewById(R.id.editText1);
		
		input2.setHint("Please Enter E-mail ID");
		input2.setHintTextColor(getResources().getColor(R.color.white));
		
		Button noButton = (Button) dialogMsg.findViewById(R.id.msg_noButton);
		noButton.setText("Cancel");
		Button button1 = (Button) dialogMsg.findViewById(R.id.msg_OkButton);
		button1.setText("Send");

		button1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Matcher matcherObj = Pattern.compile(Vars.regEx).matcher(
						input2.getText().toString().trim());

				// On an invalid entry the dialog is dismissed and alertbox() is called again, so
				// the user gets a fresh empty prompt rather than the typed text.
				if (!matcherObj.matches()) {
					Toast.makeText(getApplicationContext(),
							"Please enter valid Email-ID", Toast.LENGTH_LONG)
							.show();
					dialogMsg.dismiss();
					alertbox();
				} else {
					temp_str = "";
					email_id = "";

					// Must be set before execute(), because performBackgroundTask5.doInBackground
					// reads this field.
					email_id = input2.getText().toString().trim();
					sendpass();
				}
			}

			private void sendpass() {
				performBackgroundTask5 per = new performBackgroundTask5();
				per.execute();
			}

		});
		noButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				dialogMsg.dismiss();
			}
		});
		dialogMsg.show();
	}

	// the reply to the forgot-password request is in
	private void passwordSent() {
		// Only the exact reply "false" counts as failure; any other string shows the confirmation.
		if (!temp_str.equals("false")) {
			
			context = LoginActivity.this;
			dialogMsg1 = new DialogMsg(context);
			dialogMsg1.setTitle(" Password send !  ");
			dialogMsg1.setMessage("Password has been sent succesfully.\nKindly check your registerd E-mail ID to retrieve password.\nThank you.");

			EditText input2 = (EditText) dialogMsg1
					.findViewById(R.id.editText1);
			Button noButton = (Button) dialogMsg1
					.findViewById(R.id.msg_noButton);
			noButton.setVisibility(View.GONE);
			input2.setVisibility(View.GONE);
			Button button = (Button) dialogMsg1
					.findViewById(R.id.msg_OkButton);
			button.setText("Click to Continue");

			button.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					dialogMsg1.dismiss();

				}
			});
			// The forgot-password dialog is still open at this point, so it is closed before the
			// confirmation is shown.
			dialogMsg.dismiss();
			dialogMsg1.show();
		} else {
			Toast.makeText(getApplicationContext(),
					"Please enter valid Email-ID", Toast.LENGTH_LONG)
					.show();
			// A rejected address is handled like a badly formatted one: toast, close, and reopen
			// the prompt.
			dialogMsg.dismiss();
			alertbox();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.btn_login_register:

			// call register screen

			finish();
			Intent intent = new Intent(this, RegisterActivity.class);

			Bundle b = new Bundle();
			b.putInt("response", 0);
			intent.putExtras(b);

			// setFlags replaces any existing flags, then NEW_TASK is added; with
			// overridePendingTransition(0, 0) the switch has no animation.
			intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
			overridePendingTransition(0, 0);

			break;

		case R.id.btn_login_signin:

			// validate username and password, then sign in
			if (_username.getText().toString().trim().length() == 0) {

				_username
						.setError(Html
								.fromHtml("<font color='#FF0000'>Please enter your email address in the format someone@example.com.</font>"));
			} else if (_username.getText().toString().trim().length() != 0) {
				Matcher matcherObj = Pattern.compile(Vars.regEx).matcher(
						_username.getText().toString().trim());

				if (!matcherObj.matches()) {
					_username
							.setError(Html
									.fromHtml("<font color='#FF0000'>Please enter your email address in the format someone@example.com.</font>"));
				} else if (_password.getText().toString().trim().length() < 6) {
					_password
							.setError(Html
									.fromHtml("<font color='#FF0000'>That password is incorrect.</font>"));
				} else {
				
					// Vars.oldpass keeps a hash of the entered password, while the web call itself
					// receives the plain trimmed password.
					Vars.oldpass = DatabaseCommons.hashPassword(_password.getText().toString().trim());
					performBackgroundTask ask = new performBackgroundTask();
					ask.execute();
				}

			}
			break;

		case R.id.btn_login_cancel:

			_password.setText("");
			// Routes through onBackPressed, so Cancel shows the exit confirmation instead of
			// leaving at once.
			LoginActivity.this.onBackPressed();

			break;
		case R.id.btn_login_forgotpwd:

			alertbox();

			break;
		case R.id.login_bt_help:
			// Help and About keep this activity alive, so returning shows the login screen with
			// the email still filled but the password cleared.
			_password.setText("");
			Intent intent2 = new Intent(this, HelpActivity.class);

			intent2.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
			intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent2);
			overridePendingTransition(0, 0);
			break;
		case R.id.login_bt_about:
			_password.setText("");
			Intent intent3 = new Intent(this, AboutUsActivity.class);

			intent3.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
			intent3.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent3);
			overridePendingTransition(0, 0);
			break;

		}

	}

	/**
	 * Login task: onPreExecute shows a progress dialog that outside touches cannot close,
	 * doInBackground sets response, and onPostExecute routes to SeriesActivity or a restarted
	 * login screen.
	 */
	private class performBackgroundTask extends AsyncTask<Void, Void, Void> {

		@Override
		protected void onPreExecute() {
			context = LoginActivity.this;
			dialogProgress = new DialogProgress(context);
			dialogProgress.setTitle(" Please wait...");
			dialogProgress.setMessage("Loading ! ");
			dialogProgress.setCanceledOnTouchOutside(false);
			dialogProgress.show();

		}

		@Override
		protected void onPostExecute(Void result) {
			try {

				if (dialogProgress.isShowing()) {
					dialogProgress.dismiss();
				}

				if (response > 0) {
					
					// successful sign in

					if (_rememberme.isChecked() == true) {
						DatabaseCommons.updateLoginState(LoginActivity.this);
						
						DatabaseCommons.Db_AddAdsPerUser(LoginActivity.this);

					}
					finish();
					Intent intent = new Intent(LoginActivity.this,
							SeriesActivity.class);

					intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(intent);
					overridePendingTransition(0, 0);
				} else {
					
					
					// Restarting with stat 2 and the same pageID makes the new instance's onCreate
					// show the "Sign In Failed" dialog with empty fields.
					finish();
					Intent intent1 = new Intent(
							LoginActivity.this,
							LoginActivity.class);
					Bundle b = new Bundle();
					b.putInt("stat", 2); //sign in fail
					b.putInt("pageID",pageid);
					intent1.putExtras(b);

					intent1.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
					intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(intent1);
					overridePendingTransition(0, 0);
				}
			} catch (Exception e) {
				// If routing throws, the progress dialog is closed and the user stays on this
				// screen.
				dialogProgress.dismiss();
				e.printStackTrace();
			}

		}

		@Override
		protected Void doInBackground(Void... arg0) {
			try {

				// Any exception from these calls is caught below and leaves response unchanged, so
				// with its initial 0 the attempt is routed as a failure.
				response = WebMethods.Ws_Login(
						_username.getText().toString().trim(), _password
								.getText().toString().trim());

				if (response > 0) {
					// Series names are fetched only after a successful login, before onPostExecute
					// opens SeriesActivity.
					WebMethods.getSeriesNames();

				}
				// Vars.removeAds is reloaded from the local database on every attempt, whatever
				// the login result; MainActivity hides ads when it is 1.
				Vars.removeAds=DatabaseCommons.getAdsID(LoginActivity.this);
				
			} catch (Exception e) {
				e.getMessage();
			}
			return null;
		}

	}

	/**
	 * Returns true only when an active network exists and reports connected; no active network
	 * gives null and counts as offline.
	 */
	public boolean isOnline() {
		boolean isnetwork = false;
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		if (netInfo != null && netInfo.isConnected()) {
			isnetwork = true;
		} else {
			isnetwork = false;
		}

		return isnetwork;
	}

	/**
	 * OK-only dialog whose title and message come from string resources rather than literals.
	 */
	public void createAlert() {
		context = LoginActivity.this;
		dialogMsg = new DialogMsg(context);
		dialogMsg.setTitle(R.string.err_network_failure_title);
		dialogMsg.setMessage(R.string.err_network_failure_message);
		
		EditText input3 = (EditText) dialogMsg
				.findViewById(R.id.editText1);
		Button noButton1 = (Button) dialogMsg
				.findViewById(R.id.msg_noButton);
		input3.setVisibility(View.GONE);
		noButton1.setVisibility(View.GONE);
		
		Button button = (Button) dialogMsg.findViewById(R.id.msg_OkButton);
		button.setText("Ok");

		button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialogMsg.dismiss();
			}
		});
		dialogMsg.show();

	}

	@Override
	public void onBackPressed() {
		context = LoginActivity.this;
		dialogMsg = new DialogMsg(context);
		dialogMsg.setTitle("Message!");
		dialogMsg.setMessage("Are you sure you want to exit?");

		EditText input2 = (EditText) dialogMsg.findViewById(R.id.editText1);
		input2.setVisibility(View.GONE);
		Button button = (Button) dialogMsg.findViewById(R.id.msg_OkButton);
		button.setText("Yes");
		Button noButton = (Button) dialogMsg.findViewById(R.id.msg_noButton);
		noButton.setText("No");
		button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				LoginActivity.this.finish();
				dialogMsg.dismiss();
			}
		});

		noButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				dialogMsg.dismiss();
			}
		});
		dialogMsg.show();
		

	}

	/**
	 * Forgot-password task; it uses its own progress dialog field so it does not replace the login
	 * task's dialog.
	 */
	private class performBackgroundTask5 extends AsyncTask<Void, Void, Void> {

		@Override
		protected void onPreExecute() {
			context = LoginActivity.this;
			dialogProgress6 = new DialogProgress(context);
			dialogProgress6.setTitle(" Please wait...");
			dialogProgress6.setMessage("Loading ! ");
			dialogProgress6.setCanceledOnTouchOutside(false);
			dialogProgress6.show();
		}

		@Override
		protected void onPostExecute(Void result) {

			try {
				if (dialogProgress6.isShowing()) {
					dialogProgress6.dismiss();
				}
				// Runs on the UI thread after the progress dialog closes and reads temp_str as set
				// by doInBackground.
				passwordSent();
			} catch (Exception e) {
				e.printStackTrace();
			}

		}

		@Override
		protected Void doInBackground(Void... arg0) {
			temp_str = WebMethods.Ws_ForgotPwd(email_id);
			return null;
		}

	}
}
