/*
 * Drives the login, register, change-password and forgotten-password screens under Robolectric
 * with bad input, and checks that each is refused at the right point: a field error before any
 * request, or a toast after the server's reply. Every test runs against the replacement server
 * that AccountTestBase starts before it, and several read check numbers back from that server
 * through JqbServer. Replies that arrive later are awaited with TestSupport.waitFor on a toast or
 * a view state.
 */
package com.fennetra.jqb.account;

import static com.fennetra.jqb.TestSupport.DEMO_PASSWORD;
import static com.fennetra.jqb.TestSupport.DEMO_PHONE;
import static com.fennetra.jqb.TestSupport.click;
import static com.fennetra.jqb.TestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fennetra.jqb.LoginActivity;
import com.fennetra.jqb.R;
import com.fennetra.jqb.RegisterActivity;
import com.fennetra.jqb.TestSupport;
import com.fennetra.jqb.UnForgetPwdActivity;
import com.fennetra.jqb.UpdatePwdActivity;

import jqbserver.JqbServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The checks the account jobs rest on: phone and password rules, wrong password, used phone, bad check numbers. */
@RunWith(RobolectricTestRunner.class)
public class AccountChecksTest extends AccountTestBase {

	/**
	 * Reads the inline error the screen set on one of its text fields; null means no error was
	 * set.
	 */
	private static CharSequence error(RegisterActivity reg, int id) {
		return ((EditText) reg.findViewById(id)).getError();
	}

	@Test
	public void wrongPasswordAndEmptyFieldDoNotLogIn() throws Exception {
		// Only the phone is filled, so the empty password must be caught on the screen itself.
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		type(login, R.id.et_username, DEMO_PHONE);
		click(login, R.id.btn_login);
		assertEquals(login.getString(R.string.shurumimanomes), ((EditText) login.findViewById(R.id.et_password)).getError());
		// No dialog means the empty field stopped the login before any request was sent.
		assertNull(ShadowDialog.getLatestDialog());

		// tryLogIn returns once the wait dialog closed and a toast came, since a refused login
		// keeps the screen open.
		tryLogIn(login, DEMO_PHONE, "wrong1");
		assertFalse(app.isLoggedIn());
		assertFalse(login.isFinishing());
		assertEquals(login.getString(R.string.login_failed), ShadowToast.getTextOfLatestToast());

		// Logs in for real so the change-password screen has a user whose old password the server
		// can check.
		TestSupport.logIn(DEMO_PHONE, DEMO_PASSWORD);
		UpdatePwdActivity pwd = Robolectric.buildActivity(UpdatePwdActivity.class).setup().get();
		type(pwd, R.id.oldPwdEt, "wrong1");
		click(pwd, R.id.btn_xiayibu);
		TestSupport.waitFor("old password checked",
				() -> pwd.getString(R.string.check_pwd_failed).equals(ShadowToast.getTextOfLatestToast()));
		// The first panel still showing means the wrong old password kept the screen on its first
		// step.
		assertEquals(View.VISIBLE, pwd.findViewById(R.id.oldpwdPanel1).getVisibility());
	}

	@Test
	public void registerChecksPhoneAndPasswordRulesBeforeSending() {
		RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class).setup().get();
		// Ten digits, one short of the eleven in NEW_PHONE, so the phone error is expected; the
		// message is two strings joined.
		type(reg, R.id.mobileEt, "1390013900");
		type(reg, R.id.pwdEt, "abc123");
		type(reg, R.id.rePwdEt, "abc123");
		click(reg, R.id.btn_get_sms_num);
		assertEquals(reg.getString(R.string.check_bind_bank) + reg.getString(R.string.errorphone), error(reg, R.id.mobileEt));

		type(reg, R.id.mobileEt, NEW_PHONE);
		// A valid phone but a four-character password, against the six characters of abc123 that
		// pass, must trip the password rule.
		type(reg, R.id.pwdEt, "ab12");
		type(reg, R.id.rePwdEt, "ab12");
		click(reg, R.id.btn_get_sms_num);
		assertEquals(reg.getString(R.string.pwd_regex), error(reg, R.id.pwdEt));

		type(reg, R.id.pwdEt, "abc123");
		// Equal lengths but a different last character, so only the repeat field gets the mismatch
		// error.
		type(reg, R.id.rePwdEt, "abc124");
		click(reg, R.id.btn_get_sms_num);
		assertEquals(reg.getString(R.string.pwd_not_equals), error(reg, R.id.rePwdEt));
		// The server holding no check number for the phone shows that none of the three refusals
		// sent a request.
		assertNull(JqbServer.lastCheckNumber(NEW_PHONE));
	}

	@Test
	public void usedPhoneNumberGetsNoCheckNumber() throws Exception {
		RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class).setup().get();
		type(reg, R.id.mobileEt, DEMO_PHONE);
		type(reg, R.id.pwdEt, "abc123");
		type(reg, R.id.rePwdEt, "abc123");
		// DEMO_PHONE is already registered, so the server refuses to send a check number.
		click(reg, R.id.btn_get_sms_num);
		TestSupport.waitFor("refusal", () -> reg.getString(R.string.user_mobile_isregister).equals(ShadowToast.getTextOfLatestToast()));
		TextView sms = (TextView) reg.findViewById(R.id.btn_get_sms_num);
		// After the refusal the SMS button is usable again with its retry text, and the confirm
		// button stays gray instead of turning red as it does when a number was sent.
		assertTrue(sms.isClickable());
		assertEquals(reg.getString(R.string.getsmsagain), sms.getText().toString());
		assertEquals(Color.GRAY, ((ColorDrawable) reg.findViewById(R.id.btn_confirm).getBackground()).getColor());

		// the refusal brought no message id, so submitting asks for a check number
		type(reg, R.id.smsEt, "123456");
		click(reg, R.id.checkagree);
		click(reg, R.id.btn_confirm);
		assertFalse(reg.isFinishing());
		// The screen stays open and its toast asks the user to request a check number first.
		assertEquals(reg.getString(R.string.get_sms_mes), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void registerWithoutCheckNumberFails() throws Exception {
		RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class).setup().get();
		type(reg, R.id.mobileEt, NEW_PHONE);
		type(reg, R.id.pwdEt, "abc123");
		type(reg, R.id.rePwdEt, "abc123");
		click(reg, R.id.btn_get_sms_num);
		// The server sent a check number but the field is left empty, so the server must refuse
		// the registration.
		waitForCheckNumber(reg);
		click(reg, R.id.checkagree);
		click(reg, R.id.btn_confirm);
		TestSupport.waitFor("refusal", () -> reg.getString(R.string.register_failed).equals(ShadowToast.getTextOfLatestToast()));
		// A refused registration leaves the app logged out.
		assertFalse(app.isLoggedIn());
	}

	@Test
	public void wrongCheckNumberKeepsTheForgottenPasswordScreen() throws Exception {
		UnForgetPwdActivity forget = Robolectric.buildActivity(UnForgetPwdActivity.class).setup().get();
		type(forget, R.id.mobileEt, DEMO_PHONE);
		click(forget, R.id.btn_get_sms_num);
		waitForCheckNumber(forget);
		String code = JqbServer.lastCheckNumber(DEMO_PHONE);
		// Picks a code that surely differs from the one sent: if the real code is 000000 the test
		// types 000001, otherwise 000000.
		type(forget, R.id.smsEt, code.equals("000000") ? "000001" : "000000");
		click(forget, R.id.btn_confirm);
		TestSupport.waitFor("refusal", () -> forget.getString(R.string.checknum_invalid).equals(ShadowToast.getTextOfLatestToast()));
		// The forgotten-password screen stays open so the user can type the number again.
		assertFalse(forget.isFinishing());
	}
}
