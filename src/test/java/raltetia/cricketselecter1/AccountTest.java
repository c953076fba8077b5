/*
 * Drives the account screens end to end through the AppTestCase helpers. Each test opens the
 * sign-in screen or the launcher, types into fields, clicks, and follows the activity each step
 * starts. It checks dialog titles, toasts, field errors and the static state shared in Vars.
 * Registration, sign-in, the remembered sign-in that the launcher reads back, the
 * forgotten-password dialog and password change are covered. The accounts asha and ben are
 * expected to exist already on the CricketWebService instance that AppTestCase creates before each
 * test.
 */
package raltetia.cricketselecter1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import raltetia.android.cricketselector.database.DatabaseCommons;
import raltetia.android.cricketselector.global.Vars;
import raltetia.android.cricketselector.webservices.WebMethods;

public class AccountTest extends AppTestCase {

	/**
	 * Reaches registration the way a user does, from the sign-in screen's register button. The
	 * extras stat=0 and pageID=0 are the ones signIn also passes. next fails the test unless
	 * RegisterActivity is what the click started.
	 */
	private RegisterActivity registerScreen() throws Exception {
		LoginActivity login = open(LoginActivity.class, "stat", 0, "pageID", 0);
		login.findViewById(R.id.btn_login_register).performClick();
		return next(login, RegisterActivity.class);
	}

	/**
	 * Sets every registration field to a value the form accepts, so each check below spoils
	 * exactly one field. Calling it again before the next attempt restores the field the previous
	 * attempt changed.
	 */
	private void fillRegistration(RegisterActivity register, String email) {
		type(register, R.id.edit_register_name, "Ravi Rao");
		type(register, R.id.edit_register_username, email);
		type(register, R.id.edit_register_password, "secret1");
		type(register, R.id.edit_register_cpassword, "secret1");
		type(register, R.id.edit_register_city, "Pune");
		type(register, R.id.edit_register_dob, "21/03/1990");
	}

	/**
	 * Reads the message the form put on the field with setError, or null when no error is shown.
	 * The null check keeps toString off a missing error.
	 */
	private String error(android.app.Activity activity, int id) {
		CharSequence error = ((EditText) activity.findViewById(id)).getError();
		return error == null ? null : error.toString();
	}

	@Test
	public void registerThenSignInAsTheNewUser() throws Exception {
		RegisterActivity register = registerScreen();
		Spinner country = (Spinner) register.findViewById(R.id.edit_register_country);
		Spinner state = (Spinner) register.findViewById(R.id.edit_register_state);
		// The country spinner has one entry per name in Vars.CountryName. At least two are needed
		// so that switching between positions 0 and 1 below changes the state list.
		assertEquals(Vars.CountryName.size(), country.getCount());
		assertTrue(country.getCount() > 1);

		// the state list follows the chosen country
		country.setSelection(1);
		// The selection listener runs through the main looper, and the state list may be filled by
		// background work, so settle waits for both before the count is read.
		settle();
		assertTrue(state.getCount() > 0);
		assertEquals(Vars.StateName.size(), state.getCount());
		// Each state item is a map. Its "snm" value is kept to show, after switching back to
		// country 0, that the list was replaced and not kept.
		String firstState = ((Map<?, ?>) state.getItemAtPosition(0)).get("snm").toString();
		country.setSelection(0);
		settle();
		assertFalse(firstState.equals(((Map<?, ?>) state.getItemAtPosition(0)).get("snm")));

		fillRegistration(register, "ravi@example.com");
		// A name made of a single space must be refused: the name field gets an error and no
		// screen is started.
		type(register, R.id.edit_register_name, " ");
		click(register, R.id.btn_register_register);
		assertNotNull(error(register, R.id.edit_register_name));
		assertNull(shadowOf(register).getNextStartedActivity());

		fillRegistration(register, "ravi@example.com");
		click(register, R.id.btn_register_register);
		// A successful registration returns to a new sign-in screen with the congratulations
		// dialog on top.
		next(register, LoginActivity.class);
		assertEquals("  Congratulations !  ", dialogTitle());

		next(signIn("ravi@example.com", "secret1", false), SeriesActivity.class);
		// Signing in as the new user fills the shared Vars.user_name and Vars.userid from the
		// service's reply.
		assertEquals("Ravi Rao", Vars.user_name);
		assertTrue(Vars.userid > 6);

		// the date of birth is optional
		register = registerScreen();
		fillRegistration(register, "mira@example.com");
		type(register, R.id.edit_register_dob, "");
		click(register, R.id.btn_register_register);
		next(register, LoginActivity.class);
		assertEquals("  Congratulations !  ", dialogTitle());
	}

	@Test
	public void registrationChecksItsFieldsAndRefusesATakenEmail() throws Exception {
		RegisterActivity register = registerScreen();
		// An address without a dot after the @ part must put an error on the username field.
		fillRegistration(register, "ravi@example");
		click(register, R.id.btn_register_register);
		assertNotNull(error(register, R.id.edit_register_username));

		fillRegistration(register, "ravi@example.com");
		// "short" has five characters against seven in "secret1"; the form is expected to reject
		// five.
		type(register, R.id.edit_register_password, "short");
		click(register, R.id.btn_register_register);
		assertNotNull(error(register, R.id.edit_register_password));

		fillRegistration(register, "ravi@example.com");
		type(register, R.id.edit_register_cpassword, "secret2");
		click(register, R.id.btn_register_register);
		assertNotNull(error(register, R.id.edit_register_cpassword));
		// None of the three refused attempts may start another screen.
		assertNull(shadowOf(register).getNextStartedActivity());

		fillRegistration(register, "asha@example.com");
		click(register, R.id.btn_register_register);
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Registration failed."));
		assertNull(shadowOf(register).getNextStartedActivity());
		assertFalse(register.isFinishing());

		// Cancel leaves registration for a new sign-in screen.
		click(register, R.id.btn_register_cancel);
		next(register, LoginActivity.class);
	}

	@Test
	public void signInOpensTheSeriesOfTheUser() throws Exception {
		LoginActivity login = signIn("asha@example.com", "asha123", false);
		SeriesActivity series = next(login, SeriesActivity.class);
		// The screen prefixes the user name with three spaces. Vars.Series_Data holds the series
		// in the order the service lists them.
		assertEquals("   Asha Verma", text(series, R.id.menu_tv_username));
		ListView list = (ListView) series.findViewById(R.id.list_series);
		assertEquals(3, list.getAdapter().getCount());
		assertEquals("Border Cup T20 2026", Vars.Series_Data.get(0).get("nm"));
	}

	@Test
	public void signInRefusesAWrongPasswordAndChecksTheFieldsFirst() throws Exception {
		LoginActivity login = signIn("asha@example.com", "wrong99", false);
		// A wrong password starts a fresh sign-in screen that shows the failure dialog.
		next(login, LoginActivity.class);
		assertEquals("  Sign In Failed !  ", dialogTitle());

		// A malformed address and a four-character password are each refused with an error on
		// their field, and nothing is started.
		login = signIn("asha@example", "asha123", false);
		assertNotNull(error(login, R.id.edit_login_username));
		assertNull(shadowOf(login).getNextStartedActivity());

		login = signIn("asha@example.com", "asha", false);
		assertNotNull(error(login, R.id.edit_login_password));
		assertNull(shadowOf(login).getNextStartedActivity());
	}

	@Test
	public void rememberedSignInSkipsTheSignInScreenUntilSignOut() throws Exception {
		// Signs in with remember checked, then clears Vars.userid and Vars.oldpass, so whatever
		// the launcher restores next must come from what the device stored.
		next(signIn("asha@example.com", "asha123", true), SeriesActivity.class);
		Vars.userid = 0;
		Vars.oldpass = null;

		// For a remembered user the launcher goes straight to the series screen, restoring asha's
		// id 1.
		SeriesActivity series = next(open(SplashActivity.class), SeriesActivity.class);
		assertEquals(1, Vars.userid);
		assertFalse(Vars.oldpass.contains("asha123")); // the device keeps a hash, not the password
		// checkPassword matches the stored hash against the plain password.
		assertTrue(DatabaseCommons.checkPassword(Vars.oldpass, "asha123"));
		assertEquals("   Asha Verma", text(series, R.id.menu_tv_username));
		assertEquals(3, ((ListView) series.findViewById(R.id.list_series)).getAdapter().getCount());

		// Sign-out asks for confirmation; OK leads back to sign-in, and afterwards the launcher no
		// longer skips the sign-in screen.
		click(series, R.id.menu_tv_signout);
		assertEquals("Sign Out! ", dialogTitle());
		clickDialog(R.id.msg_OkButton);
		next(series, LoginActivity.class);

		next(open(SplashActivity.class), LoginActivity.class);
	}

	@Test
	public void forgotPasswordTellsWhetherTheEmailIsKnown() throws Exception {
		LoginActivity login = open(LoginActivity.class, "stat", 0, "pageID", 0);
		click(login, R.id.btn_login_forgotpwd);
		((EditText) latestDialog().findViewById(R.id.editText1)).setText("ben@example.com");
		clickDialog(R.id.msg_OkButton);
		// A known address closes the prompt with the "Password send" dialog.
		assertEquals(" Password send !  ", dialogTitle());

		click(login, R.id.btn_login_forgotpwd);
		((EditText) latestDialog().findViewById(R.id.editText1)).setText("nobody@example.com");
		clickDialog(R.id.msg_OkButton);
		// An unknown address only raises a toast, and the forgot-password dialog stays on top for
		// another try.
		assertEquals("Please enter valid Email-ID", ShadowToast.getTextOfLatestToast());
		assertEquals("  Forgot Password? ", dialogTitle());

		// Clearing the recorded toasts means the next assertion can only see a toast caused by the
		// malformed address.
		ShadowToast.reset();
		((EditText) latestDialog().findViewById(R.id.editText1)).setText("nobody-at-example");
		clickDialog(R.id.msg_OkButton);
		assertEquals("Please enter valid Email-ID", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void changePasswordFromTheMenu() throws Exception {
		// Remember is on so that the saved credentials can be checked after the change.
		SeriesActivity series = next(signIn("asha@example.com", "asha123", true), SeriesActivity.class);
		click(series, R.id.menu_tv_changepass);
		ChangePwdActivity change = next(series, ChangePwdActivity.class);

		type(change, R.id.edit_old_pwd, "wrong99");
		type(change, R.id.edit_new_pwd, "newpass1");
		type(change, R.id.edit_cp_confirmpwd, "newpass1");
		click(change, R.id.btn_cp_save);
		// A wrong old password is marked on its field. The second save reuses the new and confirm
		// values typed above.
		assertNotNull(error(change, R.id.edit_old_pwd));

		type(change, R.id.edit_old_pwd, "asha123");
		click(change, R.id.btn_cp_save);
		assertTrue(change.isFinishing());
		assertEquals("Password has been changed successfully.", ShadowToast.getTextOfLatestToast());

		// the remembered sign-in knows the new password; only the new one signs in
		Vars.oldpass = null;
		// Reopening the launcher with oldpass cleared shows that the device store now holds a hash
		// of the new password.
		next(open(SplashActivity.class), SeriesActivity.class);
		assertFalse(Vars.oldpass.contains("newpass1"));
		assertTrue(DatabaseCommons.checkPassword(Vars.oldpass, "newpass1"));
		// The old password now fails and leaves a fresh sign-in screen; only the new one reaches
		// the series list.
		next(signIn("asha@example.com", "asha123", false), LoginActivity.class);
		next(signIn("asha@example.com", "newpass1", false), SeriesActivity.class);
	}

	@Test
	public void changePasswordRefusedByTheServerReopensTheScreen() throws Exception {
		SeriesActivity series = next(signIn("asha@example.com", "asha123", false), SeriesActivity.class);
		// Calling WebMethods directly changes the password on the service behind the app, so the
		// old password typed below no longer matches there.
		WebMethods.Ws_ChangePwd("asha123", "elsewhere1"); // changed on another device
		click(series, R.id.menu_tv_changepass);
		ChangePwdActivity change = next(series, ChangePwdActivity.class);
		type(change, R.id.edit_old_pwd, "asha123");
		type(change, R.id.edit_new_pwd, "newpass1");
		type(change, R.id.edit_cp_confirmpwd, "newpass1");
		click(change, R.id.btn_cp_save);
		// The service's refusal starts a new ChangePwdActivity and shows the wrong-password toast.
		next(change, ChangePwdActivity.class);
		assertEquals("You have entered wrong password\nPlease try again..", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void helpAndAboutOpenFromTheSignInScreen() throws Exception {
		LoginActivity login = open(LoginActivity.class, "stat", 0, "pageID", 0);
		click(login, R.id.login_bt_help);
		// Each next takes one started intent from the sign-in screen's queue, so About is checked
		// on the same sign-in activity after Help.
		HelpActivity help = next(login, HelpActivity.class);
		assertTrue(text(help, R.id.tv_help).contains("Registration"));
		click(login, R.id.login_bt_about);
		AboutUsActivity about = next(login, AboutUsActivity.class);
		assertNotNull((TextView) about.findViewById(R.id.about_tv_google));
	}
}
