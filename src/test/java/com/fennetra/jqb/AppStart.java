package com.fennetra.jqb;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fennetra.jqb.app.JqbApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

/**
 * The start command (README, "Start the app"): the replacement server, then the launcher activity with the real
 * JqbApplication under Robolectric, past the splash to the main screen, whose visible texts are printed.
 * Not a test (no *Test name): run it with -Dtest=AppStart.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class AppStart {

	@Test
	public void start() throws Exception {
		TestSupport.startServer();
		JqbApplication app = JqbApplication.getInstance();
		// the device's position: the demo stations' city
		Location here = new Location(LocationManager.GPS_PROVIDER);
		here.setLatitude(39.91);
		here.setLongitude(116.40);
		shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);

		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Activity splash = Robolectric.buildActivity(WelcomeActivity.class, launch).setup().get();
		System.out.println("[start] " + launch.getComponent().getShortClassName() + " (splash)");
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
		Intent next = shadowOf(splash).getNextStartedActivity();
		Activity main = Robolectric.buildActivity(
				Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
				.setup().get();
		try {
			TestSupport.waitFor("the station list", () -> texts(main.getWindow().getDecorView(),
					new StringBuilder()).toString().contains("km"));
		} catch (AssertionError e) {
			System.out.println("[start] " + e.getMessage());
		}
		System.out.println("[start] " + next.getComponent().getShortClassName() + " shows:");
		System.out.print(texts(main.getWindow().getDecorView(), new StringBuilder()));
	}

	/** The texts of the shown TextViews on the screen, one a line, in view-tree order. */
	static StringBuilder texts(View view, StringBuilder out) {
		if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
			return out;
		}
		if (view instanceof TextView && ((TextView) view).getText().toString().trim().length() > 0) {
			out.append("  ").append(((TextView) view).getText().toString().trim().replace('\n', ' ')).append('\n');
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				texts(((ViewGroup) view).getChildAt(i), out);
			}
		}
		return out;
	}
}
