package com.fennetra.jqb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.DataSetObserver;
import android.location.Location;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.fennetra.jqb.app.JqbApplication;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

import jqbserver.JqbServer;

/** Test helpers: the replacement server on this machine, waiting for the app's asynchronous work, a user's taps. */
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
		type(login, R.id.et_username, phone);
		type(login, R.id.et_password, password);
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

	/**
	 * Waits until the AsyncTasks started so far have run (AsyncTask's default executor runs them one after
	 * another) and their results reached the main looper.
	 */
	public static void waitForAsyncTasks() throws Exception {
		CountDownLatch done = new CountDownLatch(1);
		AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
		waitFor("the tasks started so far", () -> done.getCount() == 0);
	}

	/** The device's position, as the AMap location stand-in reads it (GPS, now). */
	public static void locate(double lat, double lng) {
		JqbApplication app = JqbApplication.getInstance();
		shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
				Manifest.permission.ACCESS_COARSE_LOCATION);
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(lat);
		fix.setLongitude(lng);
		fix.setTime(System.currentTimeMillis());
		shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
				.setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
	}

	/** The main screen with the drawer's item chosen. */
	public static MainActivity mainOn(int navItem) {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(navItem, 0);
		shadowOf(Looper.getMainLooper()).idle();
		return main;
	}

	/** The activity's fragment of the class. */
	public static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> cls) {
		for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
			if (cls.isInstance(f)) {
				return cls.cast(f);
			}
		}
		throw new AssertionError("no " + cls.getSimpleName());
	}

	/** Starts the screen of the class that the given one started last, from the intent it built. */
	public static <T extends Activity> T next(Activity from, Class<T> cls) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(cls.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(cls, intent).setup().get();
	}

	/** A tap: only on a view that takes taps; the debounced listeners take the next tap once the main looper ran. */
	public static void click(View v) {
		assertTrue("clickable", v.isClickable());
		v.performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	public static void click(Activity a, int id) {
		click(a.findViewById(id));
	}

	public static void type(Activity a, int id, String text) {
		type(a.getWindow().getDecorView(), id, text);
	}

	public static void type(View root, int id, String text) {
		((TextView) root.findViewById(id)).setText(text);
	}

	public static String text(Activity a, int id) {
		return text(a.getWindow().getDecorView(), id);
	}

	public static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	/** Row i of the list as the list view builds it. */
	public static View row(ListView list, int i) {
		return list.getAdapter().getView(i, null, list);
	}

	/** The changes that the list's adapter announces from now on, as when the answer of a page is shown. */
	public static AtomicInteger changesOf(ListView list) {
		AtomicInteger changes = new AtomicInteger();
		list.getAdapter().registerDataSetObserver(new DataSetObserver() {
			@Override
			public void onChanged() {
				changes.incrementAndGet();
			}
		});
		return changes;
	}

	/** A tap on row i of the list. */
	public static void tap(ListView list, int i) {
		list.performItemClick(row(list, i), i, i);
	}

	/** Item i of the action sheet on screen. */
	public static View sheetItem(int i) {
		Dialog sheet = ShadowDialog.getLatestDialog();
		assertTrue(sheet.isShowing());
		return ((ViewGroup) sheet.findViewById(R.id.widget_sheet_items)).getChildAt(i);
	}
}
