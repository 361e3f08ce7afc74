/*
 * Tests the application object itself: what its start sends and restores, auto-login from stored
 * preferences, and what logout clears. Tests call onCreate again to rerun start against config or
 * preferences they have just written. Results are read through the app's getters, Robolectric's
 * record of sent broadcasts, and reflection into the app's handler.
 */
package com.fennetra.jqb.account;

import static com.fennetra.jqb.TestSupport.DEMO_PASSWORD;
import static com.fennetra.jqb.TestSupport.DEMO_PHONE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.preference.PreferenceManager;

import com.fennetra.jqb.TestSupport;
import com.fennetra.jqb.http.ApiClient;
import com.fennetra.jqb.location.LocationConverter;
import com.fennetra.jqb.model.JqbUser;
import com.fennetra.jqb.util.DesCipher;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** The application core (issue 3): start, auto-login, log out. */
@RunWith(RobolectricTestRunner.class)
public class AppCoreTest extends AccountTestBase {

	/**
	 * Lists the actions of every broadcast the app has sent since the test began, in order.
	 */
	private List<String> broadcasts() {
		List<String> actions = new ArrayList<String>();
		for (Intent intent : shadowOf(app).getBroadcastIntents()) {
			actions.add(intent.getAction());
		}
		return actions;
	}

	/**
	 * Saves a complete user through saveUser so that the next start finds a stored user to
	 * restore.
	 */
	private JqbUser signedUser() {
		JqbUser user = new JqbUser();
		user.setId("1001");
		user.setUname(DEMO_PHONE);
		user.setUpwd(DEMO_PASSWORD);
		user.setUheadimg("");
		user.setBankno("");
		user.setBankname("");
		app.saveUser(user);
		return user;
	}

	@Test
	public void startRestoresOnlyASignedUser() {
		// The start Robolectric ran before the test sent the service broadcast and created the API
		// client.
		assertTrue(broadcasts().contains("com.fennetra.jqb.service.BROADCAST"));
		assertNotNull(ApiClient.getClient());

		signedUser();
		app.onCreate();
		assertTrue(app.isLoggedIn());
		assertEquals("1001", app.getCurrentUserId());

		// Changing the stored name after saveUser makes the stored user differ from what was
		// saved, and start must then refuse it and clear user.id.
		app.setConfig("user.name", "13900139000");
		app.onCreate();
		assertFalse(app.isLoggedIn());
		assertNull(app.getConfig("user.id"));
	}

	@Test
	public void autoLoginFetchesTheUserWithStoredPhoneAndPassword() throws Exception {
		assertTrue(broadcasts().contains("com.fennetra.jqb.intent.action.LOGGED_OUT"));
		assertFalse(broadcasts().contains("com.fennetra.jqb.intent.action.LOGGED_IN"));

		// Stores the phone and password in the default preferences, which auto-login reads on
		// start.
		PreferenceManager.getDefaultSharedPreferences(app).edit()
				.putString("phone", DEMO_PHONE).putString("password", DEMO_PASSWORD).commit();
		app.onCreate();
		assertTrue(broadcasts().contains("com.fennetra.jqb.intent.action.LOGGED_IN"));
		// The fetched user is read by reflection from fields of the app's handler.
		Object handler = ReflectionHelpers.getField(app, "handler");
		TestSupport.waitFor("user fetched", () -> ReflectionHelpers.getField(handler, "user") != null);
		assertEquals(DEMO_PHONE, ReflectionHelpers.getField(ReflectionHelpers.getField(handler, "user"), "userMobile"));
	}

	@Test
	public void userFetchSendsTheFixsAltitude() {
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(39.91);
		fix.setLongitude(116.4);
		fix.setAccuracy(5f);
		fix.setAltitude(43.5);
		// The altitude is carried as text.
		assertEquals("43.5", LocationConverter.convert(fix).getAltitude());
	}

	@Test
	public void failedEncryptionGivesNoPlainText() {
		// A failed encryption must give null, so the password never comes back unchanged.
		assertNull(DesCipher.encrypt("key", DEMO_PASSWORD));
	}

	@Test
	public void logoutClearsUserCookieAndConfig() {
		signedUser();
		app.setConfig("cookie", "JQBSESSION=abc;");
		app.logout();
		assertFalse(app.isLoggedIn());
		assertNull(app.getConfig("user.id"));
		assertNull(app.getConfig("cookie"));
		assertNull(ApiClient.getCookie(app));
		// LOGOUT is the last broadcast sent.
		assertEquals("com.fennetra.jqb.action.LOGOUT", broadcasts().get(broadcasts().size() - 1));
	}
}
