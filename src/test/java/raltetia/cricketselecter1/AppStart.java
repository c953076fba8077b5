/*
 * Opens the launcher and follows each screen it starts until one starts nothing more. It then
 * prints the visible content of whatever is on top: the latest dialog if it is showing, otherwise
 * the last screen. Output goes to standard out, and nothing is asserted.
 */
package raltetia.cricketselecter1;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;

/**
 * The app's start under Robolectric (the README's start command): opens the launcher against the
 * web service stand-in, follows the screens it opens, and prints what the window on top shows.
 */
public class AppStart extends AppTestCase {

	@Test
	public void start() throws Exception {
		Activity screen = open(SplashActivity.class);
		// open settles background work each time, so a screen that starts the next one only after
		// a web reply is still followed.
		for (Intent intent; (intent = shadowOf(screen).getNextStartedActivity()) != null; ) {
			screen = open(intent);
		}
		Dialog dialog = latestDialog();
		View top = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : screen.getWindow().getDecorView();
		System.out.println("== " + screen.getClass().getSimpleName() + (top == screen.getWindow().getDecorView() ? "" : " (dialog)"));
		print(top);
	}

	private void print(View view) {
		// A view that is not visible is skipped together with all its children.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		// EditText is tested before Button, and both before TextView, because both subclass
		// TextView. An empty TextView matches no branch and prints nothing.
		if (view instanceof EditText) {
			System.out.println("[" + ((EditText) view).getHint() + ": " + ((EditText) view).getText() + "]");
		} else if (view instanceof Button) {
			System.out.println("(" + ((Button) view).getText() + ")");
		} else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println(((TextView) view).getText());
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
