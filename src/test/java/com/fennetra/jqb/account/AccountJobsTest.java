/*
 * Walks the account screens end to end against the replacement server: logging in from the drawer,
 * registering with a check number and its countdown, resetting or changing the password, changing
 * the phone, and logging out from two places. Screens are chained with TestSupport.next, and
 * Robolectric shadows report which activity each tap started and with what extras or result. Check
 * numbers come from JqbServer.lastCheckNumber once waitForCheckNumber sees the confirm button turn
 * red. Login state is read from the application object and its stored config.
 */
package com.fennetra.jqb.account;

import static com.fennetra.jqb.TestSupport.DEMO_PASSWORD;
import static com.fennetra.jqb.TestSupport.DEMO_PHONE;
import static com.fennetra.jqb.TestSupport.click;
import static com.fennetra.jqb.TestSupport.mainOn;
import static com.fennetra.jqb.TestSupport.next;
import static com.fennetra.jqb.TestSupport.sheetItem;
import static com.fennetra.jqb.TestSupport.text;
import static com.fennetra.jqb.TestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fennetra.jqb.CarInfoActivity;
import com.fennetra.jqb.ForgetPwdActivity;
import com.fennetra.jqb.LoginActivity;
import com.fennetra.jqb.MainActivity;
import com.fennetra.jqb.R;
import com.fennetra.jqb.RegAgreementActivity;
import com.fennetra.jqb.RegisterActivity;
import com.fennetra.jqb.ResetPwdActivity;
import com.fennetra.jqb.TestSupport;
import com.fennetra.jqb.UnForgetPwdActivity;
import com.fennetra.jqb.UnloginMessActivity;
import com.fennetra.jqb.UpdatePhoneActivity;
import com.fennetra.jqb.UpdatePwdActivity;
import com.fennetra.jqb.UserInfoActivity;
import com.fennetra.jqb.coupon.RecordingServer;
import com.fennetra.jqb.pay.JqbPayActivity;

import java.net.URLDecoder;
import java.time.Duration;

import jqbserver.JqbServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs J1-J8 and J42: the account screens against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest extends AccountTestBase {

	/**
	 * The drawer header holds the logged-out and logged-in views these tests tap and check; it is
	 * looked up again on each call so later checks read its current state.
	 */
	private static View header(MainActivity main) {
		return ((NavigationView) main.findViewById(R.id.nav_view)).getHeaderView(0);
	}

	@Test
	public void logInFromTheDrawerHeader() throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		click(header(main).findViewById(R.id.unloginIv));
		LoginActivity login = next(main, LoginActivity.class);
		tryLogIn(login, DEMO_PHONE, DEMO_PASSWORD);

		// A good login closes the login screen and stores the user, with the phone as its user
		// name, and the session cookie in config.
		assertTrue(login.isFinishing());
		assertTrue(app.isLoggedIn());
		assertEquals(DEMO_PHONE, app.loadUser().getUname());
		String cookie = app.getConfig("cookie");
		// The cookie is passed as the failure message so a wrong value shows in the report.
		assertTrue(cookie, cookie.startsWith("JQBSESSION="));
		assertEquals(cookie, org.kymjs.kjframe.http.s.o);
		// The drawer header behind the login switches to the logged-in view showing the phone.
		assertEquals(DEMO_PHONE, ((TextView) header(main).findViewById(R.id.usermobileTv)).getText().toString());
		assertEquals(View.VISIBLE, header(main).findViewById(R.id.loginLl).getVisibility());
	}

	@Test
	public void registerWithCheckNumberAndCountdown() throws Exception {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		click(login, R.id.btn_register);
		RegisterActivity reg = next(login, RegisterActivity.class);
		click(reg, R.id.tv_reg_agree);
		// The agreement link opens the agreement screen, whose text holds the agreement title.
		assertTrue(text(next(reg, RegAgreementActivity.class), R.id.tv_reg_agree).contains("用户注册协议"));

		type(reg, R.id.mobileEt, NEW_PHONE);
		type(reg, R.id.pwdEt, "abc123");
		type(reg, R.id.rePwdEt, "abc123");
		click(reg, R.id.btn_get_sms_num);
		TextView sms = (TextView) reg.findViewById(R.id.btn_get_sms_num);
		// The countdown starts at 120 seconds as soon as the request goes out, before the server
		// answers.
		assertEquals(countdown(reg, 120), sms.getText().toString());
		waitForCheckNumber(reg);
		// A second later, one less. The wait may have moved the clock on itself: the HTTP client sleeps before
		// it retries a dropped request.
		int left = Integer.parseInt(sms.getText().toString().replaceAll("\\D", ""));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertFalse(sms.isClickable());
		assertEquals(countdown(reg, left - 1), sms.getText().toString());
		// Idling 120 more seconds runs the countdown out whatever was left, so the button must be
		// clickable again with its retry text.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(120));
		assertTrue(sms.isClickable());
		assertEquals(reg.getString(R.string.getsmsagain), sms.getText().toString());

		// The server's last number for the phone is the one the user would have received by SMS.
		type(reg, R.id.smsEt, JqbServer.lastCheckNumber(NEW_PHONE));
		click(reg, R.id.checkagree);
		click(reg, R.id.btn_confirm);
		// The screen closes on the tap, before the server's reply; the login state is awaited
		// afterwards.
		assertTrue(reg.isFinishing());
		TestSupport.waitFor("registered", () -> app.isLoggedIn());
		assertEquals(reg.getString(R.string.register_success), ShadowToast.getTextOfLatestToast());
		assertEquals(NEW_PHONE, app.loadUser().getUname());
		assertTrue(app.getConfig("cookie").startsWith("JQBSESSION="));
		assertEquals(app.getConfig("cookie"), org.kymjs.kjframe.http.s.o);
	}

	/** The SMS button's text with the given seconds left. */
	private static String countdown(Activity a, int seconds) {
		// Built from the same two strings the screen puts around the number, so the test needs no
		// knowledge of their wording.
		return a.getString(R.string.get_sms_num) + seconds + a.getString(R.string.second);
	}

	/** The number typed key by key, so that the number watcher spaces it as "139 0013 9000". */
	private static void typeKeys(Activity a, String phone) {
		// Appending one character at a time makes the watcher reformat after every key, as it
		// would while a user types.
		for (char c : phone.toCharArray()) {
			((EditText) a.findViewById(R.id.mobileEt)).append(String.valueOf(c));
		}
	}

	/** The mobile number that the last check number request carried. */
	private static String sentMobile(RecordingServer server) throws Exception {
		String call = "";
		for (String c : server.calls) {
			// Keeps the last recorded call to the check number path, so a later request replaces
			// an earlier one.
			call = c.startsWith("/V1/checknum?") ? c : call;
		}
		// Cuts the mobile parameter's value out of the query, URL-decodes it, then Base64-decodes
		// it as UTF-8, the encoded form in which the app sends the number.
		String mobile = URLDecoder.decode(call.replaceAll(".*[?&]mobile=([^&]*).*", "$1"), "UTF-8");
		return new String(java.util.Base64.getDecoder().decode(mobile), "UTF-8");
	}

	@Test
	public void phoneNumberSpacedWhileTypedIsSentWithoutSpaces() throws Exception {
		RecordingServer server = RecordingServer.startNew();
		RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class).setup().get();
		typeKeys(reg, NEW_PHONE);
		// Eleven digits typed key by key come out grouped 3-4-4 with spaces on the screen.
		assertEquals("139 0013 9000", text(reg, R.id.mobileEt));
		type(reg, R.id.pwdEt, "abc123");
		type(reg, R.id.rePwdEt, "abc123");
		click(reg, R.id.btn_get_sms_num);
		waitForCheckNumber(reg);
		// The number the server received has no spaces and matches NEW_PHONE digit for digit.
		assertEquals(NEW_PHONE, sentMobile(server));
		type(reg, R.id.smsEt, JqbServer.lastCheckNumber(NEW_PHONE));
		click(reg, R.id.checkagree);
		click(reg, R.id.btn_confirm);
		TestSupport.waitFor("registered", () -> app.isLoggedIn());
		assertEquals(NEW_PHONE, app.loadUser().getUname());

		UnForgetPwdActivity forget = Robolectric.buildActivity(UnForgetPwdActivity.class).setup().get();
		typeKeys(forget, DEMO_PHONE);
		click(forget, R.id.btn_get_sms_num);
		waitForCheckNumber(forget);
		// The forgotten-password screen also strips the spaces before sending.
		assertEquals(DEMO_PHONE, sentMobile(server));
		type(forget, R.id.smsEt, JqbServer.lastCheckNumber(DEMO_PHONE));
		click(forget, R.id.btn_confirm);
		TestSupport.waitFor("check number valid", forget::isFinishing);
		// The reset screen receives the unspaced phone as its uname extra.
		assertEquals(DEMO_PHONE, next(forget, ResetPwdActivity.class).getIntent().getStringExtra("uname"));
	}

	@Test
	public void forgottenPasswordIsResetByCheckNumber() throws Exception {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		click(login, R.id.unforget);
		UnForgetPwdActivity forget = next(login, UnForgetPwdActivity.class);
		type(forget, R.id.mobileEt, DEMO_PHONE);
		click(forget, R.id.btn_get_sms_num);
		waitForCheckNumber(forget);
		type(forget, R.id.smsEt, JqbServer.lastCheckNumber(DEMO_PHONE));
		click(forget, R.id.btn_confirm);
		// A valid check number closes the screen and opens the reset screen.
		TestSupport.waitFor("check number valid", forget::isFinishing);

		ResetPwdActivity reset = next(forget, ResetPwdActivity.class);
		type(reset, R.id.pwdEt, "new456");
		type(reset, R.id.rePwdEt, "new456");
		click(reset, R.id.btn_confirm);
		TestSupport.waitFor("password reset", reset::isFinishing);

		// After the reset the app returns to login, where the old password must fail and the new
		// one succeed.
		LoginActivity again = next(reset, LoginActivity.class);
		tryLogIn(again, DEMO_PHONE, DEMO_PASSWORD);
		assertFalse(app.isLoggedIn());
		assertEquals(again.getString(R.string.login_failed), ShadowToast.getTextOfLatestToast());
		tryLogIn(again, DEMO_PHONE, "new456");
		assertTrue(app.isLoggedIn());
	}

	@Test
	public void loginPromptOpensRegisterAndLoginWithItsExtras() throws Exception {
		// Choosing the card item while logged out opens the login prompt.
		MainActivity main = mainOn(R.id.nav_card);
		UnloginMessActivity prompt = next(main, UnloginMessActivity.class);
		click(prompt, R.id.regImgBtn);
		// The register button closes the prompt and starts registration.
		assertTrue(prompt.isFinishing());
		assertEquals(RegisterActivity.class.getName(), shadowOf(prompt).getNextStartedActivity().getComponent().getClassName());

		// with the extras the scanner hands on when a logged-out user scans a station
		Intent intent = new Intent(app, UnloginMessActivity.class).putExtra("showindex", "0");
		prompt = Robolectric.buildActivity(UnloginMessActivity.class, intent).setup().get();
		click(prompt, R.id.logImgBtn);
		LoginActivity login = next(prompt, LoginActivity.class);
		tryLogIn(login, DEMO_PHONE, DEMO_PASSWORD);
		// With showindex set, a successful login goes on to the payment screen.
		assertEquals(JqbPayActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());

		// with the main screen's tab to show after the login
		app.logout();
		// showMainIndex is an int extra; after login the main screen is started with it passed on
		// as showIndex.
		intent = new Intent(app, LoginActivity.class).putExtra("showMainIndex", 2);
		login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
		tryLogIn(login, DEMO_PHONE, DEMO_PASSWORD);
		Intent shown = shadowOf(login).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), shown.getComponent().getClassName());
		// The default of 0 means a missing extra would fail this check, since 2 is expected.
		assertEquals(2, shown.getIntExtra("showIndex", 0));
	}

	@Test
	public void userCentreShowsThePhoneAndOpensItsRows() throws Exception {
		TestSupport.logIn(DEMO_PHONE, DEMO_PASSWORD);
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		click(header(main).findViewById(R.id.userinfoIv));
		UserInfoActivity info = next(main, UserInfoActivity.class);
		assertEquals(DEMO_PHONE, text(info, R.id.userinfo_mobile_tv));

		click(info, R.id.rl_change_mobile);
		IntentForResult phone = shadowOf(info).getNextStartedActivityForResult();
		assertEquals(UpdatePhoneActivity.class.getName(), phone.intent.getComponent().getClassName());
		// The phone change is started for a result with request code 1000, so its result can come
		// back to this screen.
		assertEquals(1000, phone.requestCode);
		// Robolectric also records that start in its list of plain starts; taking it off lets the
		// next read see the car screen that the next row starts.
		shadowOf(info).getNextStartedActivity();
		click(info, R.id.rl_bind_car);
		assertEquals(CarInfoActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());
		click(info, R.id.update_pwd_rl);
		assertEquals(UpdatePwdActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void changePasswordInTwoSteps() throws Exception {
		TestSupport.logIn(DEMO_PHONE, DEMO_PASSWORD);
		UpdatePwdActivity pwd = Robolectric.buildActivity(UpdatePwdActivity.class).setup().get();
		type(pwd, R.id.oldPwdEt, DEMO_PASSWORD);
		click(pwd, R.id.btn_xiayibu);
		// The server checks the old password; its acceptance shows as the second panel becoming
		// visible.
		TestSupport.waitFor("old password checked", () -> pwd.findViewById(R.id.newpwdPanel2).getVisibility() == View.VISIBLE);
		type(pwd, R.id.pwdEt, "new789");
		type(pwd, R.id.rePwdEt, "new789");
		click(pwd, R.id.btn_confirm);
		TestSupport.waitFor("password changed",
				() -> pwd.getString(R.string.method_suc).equals(ShadowToast.getTextOfLatestToast()));
		// A successful change toasts and closes the screen.
		assertTrue(pwd.isFinishing());

		app.logout();
		// The new password must log in after a logout.
		TestSupport.logIn(DEMO_PHONE, "new789");
	}

	@Test
	public void changePhoneNumberShowsItInTheProfile() throws Exception {
		TestSupport.logIn(DEMO_PHONE, DEMO_PASSWORD);
		UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
		click(info, R.id.rl_change_mobile);
		IntentForResult request = shadowOf(info).getNextStartedActivityForResult();
		// The phone screen is built from the intent the profile started, so it carries the same
		// extras.
		UpdatePhoneActivity phone = Robolectric.buildActivity(UpdatePhoneActivity.class, request.intent).setup().get();
		type(phone, R.id.pwdEt, DEMO_PASSWORD);
		click(phone, R.id.btn_next_step);
		// The current password gates the second step, where the new phone and its check number are
		// entered.
		TestSupport.waitFor("password checked", () -> phone.findViewById(R.id.registerPanel2).getVisibility() == View.VISIBLE);
		type(phone, R.id.mobileEt, NEW_PHONE);
		click(phone, R.id.btn_get_sms_num);
		waitForCheckNumber(phone);
		type(phone, R.id.smsEt, JqbServer.lastCheckNumber(NEW_PHONE));
		click(phone, R.id.btn_confirm);
		TestSupport.waitFor("phone changed", phone::isFinishing);

		assertEquals(Activity.RESULT_OK, shadowOf(phone).getResultCode());
		// Hands the phone screen's result back to the profile as Android would, which must refresh
		// the shown number.
		shadowOf(info).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(phone).getResultIntent());
		assertEquals(NEW_PHONE, text(info, R.id.userinfo_mobile_tv));
		assertEquals(NEW_PHONE, app.loadUser().getUname());
		app.logout();
		// The account keeps its password under the new phone.
		TestSupport.logIn(NEW_PHONE, DEMO_PASSWORD);
	}

	@Test
	public void logOutFromTheUserCentre() throws Exception {
		TestSupport.logIn(DEMO_PHONE, DEMO_PASSWORD);
		UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
		click(info, R.id.btn_logout);
		// The first sheet item confirms the logout.
		click(sheetItem(0));
		assertTrue(info.isFinishing());
		assertFalse(app.isLoggedIn());
		// Logging out clears the stored user id and the cookie.
		assertNull(app.loadUser().getId());
		assertNull(app.getConfig("cookie"));
	}

	@Test
	public void logOutFromSettingsUpdatesEveryScreen() throws Exception {
		TestSupport.logIn(DEMO_PHONE, DEMO_PASSWORD);
		MainActivity main = mainOn(R.id.nav_setting);
		View exit = main.findViewById(R.id.exit_btn);
		assertEquals(View.VISIBLE, exit.getVisibility());
		click(exit);
		click(sheetItem(0));

		assertFalse(app.isLoggedIn());
		assertEquals(main.getString(R.string.logout_suc), ShadowToast.getTextOfLatestToast());
		// Logging out from settings hides the exit button and switches the drawer header to the
		// logged-out view without reopening the screen.
		assertEquals(View.GONE, exit.getVisibility());
		assertEquals(View.VISIBLE, header(main).findViewById(R.id.unloginIv).getVisibility());
		assertEquals(View.GONE, header(main).findViewById(R.id.loginLl).getVisibility());
	}

	@Test
	public void forgetPasswordScreenStartedByItsIntent() {
		Intent intent = new Intent(app, ForgetPwdActivity.class);
		// The intent resolves, so the screen is declared and can be reached by its intent alone.
		assertNotNull(app.getPackageManager().resolveActivity(intent, 0));
		ForgetPwdActivity forget = Robolectric.buildActivity(ForgetPwdActivity.class, intent).setup().get();
		click(forget, R.id.btn_get_sms_num);
		// Requesting a check number on an empty form still shows the SMS info.
		assertEquals(View.VISIBLE, forget.findViewById(R.id.smsInfo).getVisibility());
		click(forget, R.id.btn_confirm);
		Dialog wait = ShadowDialog.getLatestDialog();
		// Confirm brings up a progress dialog that is showing, the sign that a request was
		// started.
		assertTrue(wait instanceof ProgressDialog && wait.isShowing());
	}
}
