/*
 * Base class for the app's Robolectric tests. Before each test it creates and starts a
 * CricketWebService, points Vars.URL at it, and resets the user id and ad flag. AsyncTask bodies
 * run on a real thread pool and are counted, so settle can wait for them as well as the main
 * looper. Opening, clicking and dialog clicks all end in settle, so a test can read the outcome of
 * a web call on the line right after the action.
 */
package raltetia.cricketselecter1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import cricketservice.CricketWebService;
import raltetia.android.cricketselector.global.Vars;

/**
 * Runs the app's screens against the web service stand-in on this machine; the background
 * tasks run on real threads and settle() waits for them and for the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

	protected CricketWebService service;
	private final ExecutorService threads = Executors.newCachedThreadPool();
	/**
	 * Counts AsyncTask bodies handed to the pool and not yet finished; settle takes zero to mean
	 * no background work.
	 */
	private final AtomicInteger running = new AtomicInteger();

	@Before
	public void startService() throws Exception {
		service = new CricketWebService(0);
		service.start();
		Vars.URL = service.url();
		// Vars fields are static and outlive a test, so they are reset here.
		Vars.userid = 0;
		Vars.removeAds = 0;
		// Every AsyncTask body goes through this executor: it runs on a pool thread and is counted
		// in running while it does.
		ShadowPausedAsyncTask.overrideExecutor(new Executor() {
			@Override
			public void execute(final Runnable task) {
				// The count rises before submission, so settle cannot see zero between submission
				// and the task's start.
				running.incrementAndGet();
				threads.execute(() -> {
					try {
						task.run();
					} finally {
						running.decrementAndGet();
					}
				});
			}
		});
	}

	@After
	public void stopService() {
		service.stop();
		threads.shutdownNow();
	}

	/** Waits until no background task runs and the main looper has nothing left to do. */
	protected void settle() {
		// Runs up to 1000 rounds with a 5 ms sleep, about five seconds plus looper work, before
		// failing. Idling first lets queued results post or start new tasks, so both conditions
		// are checked only after it.
		for (int i = 0; i < 1000; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (running.get() == 0 && shadowOf(Looper.getMainLooper()).isIdle()) {
				return;
			}
			try {
				Thread.sleep(5);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
		throw new AssertionError("background work did not finish");
	}

	/** Starts the activity as the app would, lets its background work finish. */
	@SuppressWarnings("unchecked")
	protected <T extends Activity> T open(Intent intent) throws Exception {
		Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
		// setup takes the activity through create, start and resume and makes its window visible.
		T activity = Robolectric.buildActivity(type, intent).setup().get();
		settle();
		return activity;
	}

	protected <T extends Activity> T open(Class<T> type, Object... extras) throws Exception {
		Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), type);
		Bundle b = new Bundle();
		// Extras come as name/value pairs at even/odd positions. Integer values are stored as ints
		// and anything else is cast to String, so an odd count or a non-string value throws.
		for (int i = 0; i < extras.length; i += 2) {
			if (extras[i + 1] instanceof Integer) {
				b.putInt((String) extras[i], (Integer) extras[i + 1]);
			} else {
				b.putString((String) extras[i], (String) extras[i + 1]);
			}
		}
		intent.putExtras(b);
		return open(intent);
	}

	/** The activity the given one started last, opened. */
	protected <T extends Activity> T next(Activity from, Class<T> expected) throws Exception {
		// The intent is removed from the shadow's queue, so each started activity is taken once,
		// and repeated calls walk them in start order.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertNotNull("nothing was started", intent);
		assertEquals(expected.getName(), intent.getComponent().getClassName());
		return open(intent);
	}

	protected void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	protected void click(View root, int id) {
		root.findViewById(id).performClick();
		settle();
	}

	protected void click(Activity activity, int id) {
		click(activity.getWindow().getDecorView(), id);
	}

	protected String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	protected String text(Activity activity, int id) {
		return text(activity.getWindow().getDecorView(), id);
	}

	protected Dialog latestDialog() {
		return ShadowDialog.getLatestDialog();
	}

	protected String dialogTitle() {
		return ((TextView) latestDialog().findViewById(R.id.msg_dialogTitle)).getText().toString();
	}

	protected void clickDialog(int id) {
		((Button) latestDialog().findViewById(id)).performClick();
		settle();
	}

	/** Signs in through the sign-in screen; returns the screen it leaves. */
	protected LoginActivity signIn(String email, String password, boolean remember) throws Exception {
		// Opens a new sign-in screen each call; the returned screen is the one to pass to next to
		// see where the sign-in led.
		LoginActivity login = open(LoginActivity.class, "stat", 0, "pageID", 0);
		type(login, R.id.edit_login_username, email);
		type(login, R.id.edit_login_password, password);
		((android.widget.CheckBox) login.findViewById(R.id.chk_remember)).setChecked(remember);
		click(login, R.id.btn_login_signin);
		return login;
	}
}
