package com.fennetra.jqb.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.fennetra.jqb.R;
import com.fennetra.jqb.TestSupport;
import com.fennetra.jqb.app.JqbApplication;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** What the account tests share: the replacement server, and a user's typing and clicking. */
abstract class AccountTestBase {

	static final String NEW_PHONE = "13900139000";

	JqbApplication app;

	@Before
	public void startServer() throws Exception {
		TestSupport.startServer();
		app = JqbApplication.getInstance();
	}

	/** Starts the screen that the given one started last, from the intent it built. */
	static <T extends Activity> T next(Activity from, Class<T> cls) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(cls.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(cls, intent).setup().get();
	}

	static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** A tap: only on a view that takes taps; the debounced listeners take the next tap once the main looper ran. */
	static void click(View v) {
		assertTrue("clickable", v.isClickable());
		v.performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void click(Activity a, int id) {
		click(a.findViewById(id));
	}

	/** Waits for the confirm button to turn red, as it does once the server sent a check number. */
	static void waitForCheckNumber(Activity a) throws Exception {
		View confirm = a.findViewById(R.id.btn_confirm);
		TestSupport.waitFor("check number", () -> ((ColorDrawable) confirm.getBackground()).getColor() == 0xffff0000);
	}

	/** Picks the first item of the action sheet on screen. */
	static void confirmSheet() {
		Dialog sheet = ShadowDialog.getLatestDialog();
		assertTrue(sheet.isShowing());
		click(((ViewGroup) sheet.findViewById(R.id.widget_sheet_items)).getChildAt(0));
	}

	/** Taps log in and waits for the reply (the wait dialog closes). */
	static void tryLogIn(Activity login, String phone, String password) throws Exception {
		type(login, R.id.et_username, phone);
		type(login, R.id.et_password, password);
		click(login, R.id.btn_login);
		Dialog wait = ShadowDialog.getLatestDialog();
		assertTrue(wait instanceof ProgressDialog);
		TestSupport.waitFor("login reply", () -> !wait.isShowing());
	}
}
