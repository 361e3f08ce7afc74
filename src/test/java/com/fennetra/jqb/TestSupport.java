package com.fennetra.jqb;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.EditText;

import com.fennetra.jqb.app.JqbApplication;

import org.robolectric.Robolectric;

import java.io.IOException;
import java.util.concurrent.Callable;

import jqbserver.JqbServer;

/** Test helpers: the replacement server on this machine, and waiting for the app's asynchronous work. */
public final class TestSupport {

	private TestSupport() {
	}

	/**
	 * Starts the replacement server, with fresh data, at the port that the API host setting names. The
	 * first-launch guide counts as seen (its own test clears that), so screens open as on a later start.
	 */
	public static void startServer() throws IOException {
		startServer(new JqbServer());
	}

	/** Starts the given server (a test's subclass) as startServer() does. */
	public static <T extends JqbServer> T startServer(T server) throws IOException {
		JqbServer.start(server, Integer.getInteger("jqb.server.port", JqbServer.DEFAULT_PORT));
		PreferenceManager.getDefaultSharedPreferences(JqbApplication.getInstance()).edit()
				.putBoolean("firstStart", false).commit();
		return server;
	}

	/** The replacement server's demo user (stubs/jqbserver/data.json). */
	public static final String DEMO_PHONE = "13800138000";
	public static final String DEMO_PASSWORD = "123456";

	/** Logs in as a user does: LoginActivity, phone and password, the login button. */
	public static void logIn(String phone, String password) throws Exception {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		((EditText) login.findViewById(R.id.et_username)).setText(phone);
		((EditText) login.findViewById(R.id.et_password)).setText(password);
		login.findViewById(R.id.btn_login).performClick();
		waitFor("login", () -> JqbApplication.getInstance().isLoggedIn());
	}

	/** Runs the main looper (and the app's HTTP threads) until the condition holds, for at most ten seconds. */
	public static void waitFor(String what, Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 10000;
		while (!condition.call()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out waiting for " + what);
			}
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		shadowOf(Looper.getMainLooper()).idle();
	}
}
