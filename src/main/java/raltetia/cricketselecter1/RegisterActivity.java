package raltetia.cricketselecter1;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import java.util.regex.Pattern;

import raltetia.android.cricketselector.dilogbox.DialogProgress;
import raltetia.android.cricketselector.global.Vars;
import raltetia.android.cricketselector.webservices.WebMethods;

public class RegisterActivity extends Activity implements View.OnClickListener {

	private EditText _name, _email, _password, _cpassword, _city, _dob;
	private Spinner _country, _state;
	private RadioButton _female;
	private Button _register, _cancel;

	private Context context = RegisterActivity.this;
	private DialogProgress dialogProgress;
	private int countryId = 0;
	private int response = 0;
	private int callId = 0; // 0 countries, 1 states, 2 register

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_register);
		Components();

		new performBackgroundTask().execute();
	}

	private void Components() {
		_name = (EditText) findViewById(R.id.edit_register_name);
		_email = (EditText) findViewById(R.id.edit_register_username);
		_password = (EditText) findViewById(R.id.edit_register_password);
		_cpassword = (EditText) findViewById(R.id.edit_register_cpassword);
		_city = (EditText) findViewById(R.id.edit_register_city);
		_dob = (EditText) findViewById(R.id.edit_register_dob);
		_country = (Spinner) findViewById(R.id.edit_register_country);
		_state = (Spinner) findViewById(R.id.edit_register_state);
		_female = (RadioButton) findViewById(R.id.rfemale);
		_register = (Button) findViewById(R.id.btn_register_register);
		_cancel = (Button) findViewById(R.id.btn_register_cancel);

		_register.setOnClickListener(this);
		_cancel.setOnClickListener(this);

		// the state list follows the chosen country
		_country.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
				countryId = Integer.parseInt(Vars.CountryName.get(pos).get("id"));
				callId = 1;
				new performBackgroundTask().execute();
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_register_register:

			if (_name.getText().toString().trim().length() == 0) {
				_name.setError(Html.fromHtml("<font color='#FF0000'>Please enter your name.</font>"));
			} else if (!Pattern.compile(Vars.regEx).matcher(_email.getText().toString().trim()).matches()) {
				_email.setError(Html.fromHtml("<font color='#FF0000'>Please enter your email address in the format someone@example.com.</font>"));
			} else if (_password.getText().toString().trim().length() < 6) {
				_password.setError(Html.fromHtml("<font color='#FF0000'>Short passwords are easy to guess.\nTry one with at least 6 characters.</font>"));
			} else if (!_cpassword.getText().toString().trim().equals(_password.getText().toString().trim())) {
				_cpassword.setText("");
				_cpassword.setError(Html.fromHtml("<font color='#FF0000'>These passwords don't match. Try again?</font>"));
			} else {
				callId = 2;
				new performBackgroundTask().execute();
			}
			break;
		case R.id.btn_register_cancel:
			onBackPressed();
			break;
		default:
			break;
		}
	}

	private void openLogin(int stat) {
		finish();
		Intent intent = new Intent(RegisterActivity.this, LoginActivity.class);
		Bundle b = new Bundle();
		b.putInt("stat", stat);
		b.putInt("pageID", 0);
		intent.putExtras(b);
		intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
		overridePendingTransition(0, 0);
	}

	private class performBackgroundTask extends AsyncTask<Void, Void, Void> {

		private final int call = callId;

		@Override
		protected void onPreExecute() {
			context = RegisterActivity.this;
			dialogProgress = new DialogProgress(context);
			dialogProgress.setTitle(" Please wait...");
			dialogProgress.setMessage("Loading ! ");
			dialogProgress.setCanceledOnTouchOutside(false);
			dialogProgress.show();
		}

		@Override
		protected Void doInBackground(Void... arg0) {
			try {
				switch (call) {
				case 0:
					WebMethods.getCountryNames();
					break;
				case 1:
					WebMethods.getStateNames(countryId);
					break;
				default:
					int stateId = _state.getSelectedItemPosition() < 0 ? 0 : Integer.parseInt(Vars.StateName.get(_state.getSelectedItemPosition()).get("id"));
					response = WebMethods.Ws_Register(_name.getText().toString().trim(),
							_email.getText().toString().trim(), _password.getText().toString().trim(),
							_female.isChecked() ? "Female" : "Male", _dob.getText().toString().trim(),
							countryId, stateId, _city.getText().toString().trim());
					break;
				}
			} catch (Exception e) {
				e.getMessage();
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			if (dialogProgress.isShowing()) {
				dialogProgress.dismiss();
			}
			switch (call) {
			case 0:
				_country.setAdapter(new SimpleAdapter(context, Vars.CountryName, android.R.layout.simple_spinner_item,
						new String[] { "cnm" }, new int[] { android.R.id.text1 }));
				break;
			case 1:
				_state.setAdapter(new SimpleAdapter(context, Vars.StateName, android.R.layout.simple_spinner_item,
						new String[] { "snm" }, new int[] { android.R.id.text1 }));
				break;
			default:
				if (response > 0) {
					// successful registration
					openLogin(1);
				} else {
					Toast.makeText(getApplicationContext(), "Registration failed.\nThis E-mail ID may already be registered.", Toast.LENGTH_LONG).show();
				}
				break;
			}
		}
	}

	@Override
	public void onBackPressed() {
		openLogin(0);
	}
}
