/*
 * On a fresh start the splash screen hands over to the sign-in screen, and the test checks that
 * its username and password fields and its sign-in and register buttons exist.
 */
package raltetia.cricketselecter1;

import static org.junit.Assert.assertNotNull;

import org.junit.Test;

public class StartTest extends AppTestCase {

	@Test
	public void startWithNothingRememberedOpensSignIn() throws Exception {
		SplashActivity splash = open(SplashActivity.class);
		LoginActivity login = next(splash, LoginActivity.class);
		assertNotNull(login.findViewById(R.id.edit_login_username));
		assertNotNull(login.findViewById(R.id.edit_login_password));
		assertNotNull(login.findViewById(R.id.btn_login_signin));
		assertNotNull(login.findViewById(R.id.btn_login_register));
	}
}
