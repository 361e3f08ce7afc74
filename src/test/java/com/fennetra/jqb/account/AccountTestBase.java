package com.fennetra.jqb.account;

import static com.fennetra.jqb.TestSupport.click;
import static com.fennetra.jqb.TestSupport.type;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.fennetra.jqb.R;
import com.fennetra.jqb.TestSupport;
import com.fennetra.jqb.app.JqbApplication;

import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** What the account tests share: the replacement server, a check number, a login try. */
abstract class AccountTestBase {

	static final String NEW_PHONE = "13900139000";

	JqbApplication app;

	@Before
	public void startServer() throws Exception {
		TestSupport.startServer();
		app = JqbApplication.getInstance();
	}

	/** Waits for the confirm button to turn red, as it does once the server sent a check number. */
	static void waitForCheckNumber(Activity a) throws Exception {
		View confirm = a.findViewById(R.id.btn_confirm);
		TestSupport.waitFor("check number", () -> ((ColorDrawable) confirm.getBackground()).getColor() == 0xffff0000);
	}

	/**
	 * Taps log in and waits for the reply: the wait dialog closes (the request's end) and the screen closes or
	 * tells of the failure (the reply's handling, which can come after the end).
	 */
	static void tryLogIn(Activity login, String phone, String password) throws Exception {
		type(login, R.id.et_username, phone);
		type(login, R.id.et_password, password);
		int toasts = ShadowToast.shownToastCount();
		click(login, R.id.btn_login);
		Dialog wait = ShadowDialog.getLatestDialog();
		assertTrue(wait instanceof ProgressDialog);
		TestSupport.waitFor("login reply", () -> !wait.isShowing()
				&& (login.isFinishing() || ShadowToast.shownToastCount() > toasts));
	}
}
