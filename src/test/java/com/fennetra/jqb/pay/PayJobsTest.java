/*
 * Drives the payment screens end to end against a local replacement server, checking what each
 * screen shows, what it refuses locally, and which billing requests it sends. Each test starts a
 * fresh Billing server in setUp. That server records every payment request in calls, with its path
 * added, and can be given a fixed answer or a fixed coupon by the test. Most flows reach the pay
 * screen through payScreen, which logs in, feeds the QR code to the scan screen, and waits until
 * the coupon has loaded. confirm and confirmNoCall then measure the effect of one tap on the
 * confirm button against billing.calls and the toasts shown.
 */
package com.fennetra.jqb.pay;

import static com.fennetra.jqb.TestSupport.click;
import static com.fennetra.jqb.TestSupport.fragment;
import static com.fennetra.jqb.TestSupport.next;
import static com.fennetra.jqb.TestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.fennetra.jqb.LoginActivity;
import com.fennetra.jqb.MainActivity;
import com.fennetra.jqb.R;
import com.fennetra.jqb.ScannQRcodePayActivity;
import com.fennetra.jqb.TestSupport;
import com.fennetra.jqb.app.JqbApplication;
import com.fennetra.jqb.dialog.BankCCVHelp;
import com.fennetra.jqb.dialog.BankYearHelp;
import com.fennetra.jqb.dialog.JqbBankMonthSelectHelp;
import com.fennetra.jqb.dialog.JqbBankYearSelectHelp;
import com.fennetra.jqb.message.PayRecordActivity;
import com.fennetra.jqb.model.JqbUser;
import com.fennetra.jqb.wxapi.WXPayEntryActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.sun.net.httpserver.HttpExchange;
import com.tencent.mm.sdk.modelbase.BaseResp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import jqbserver.JqbServer;

/** J18-J25 and J46 (scan, pay, bound card, new card, WeChat, result, agreement, banks, SMS) and their rules. */
@RunWith(RobolectricTestRunner.class)
public class PayJobsTest {

	/**
	 * The scan tests show that the s and m query parameters become JqbApplication.stationId and
	 * JqbApplication.memNo, here s1 and M001.
	 */
	static final String QR = "http://www.scanpay.example/x?s=s1&m=M001";

	/** The replacement server with its billing watched; answers unpaid unless a test sets an answer. */
	static class Billing extends JqbServer {
		/**
		 * Written on the server's request thread and read by the test thread while it waits, so
		 * the list is copy-on-write. Each entry is a copy of the request's parameters plus a
		 * "path" key, which would replace a parameter of the same name.
		 */
		final List<Map<String, String>> calls = new CopyOnWriteArrayList<Map<String, String>>();
		/**
		 * Volatile because the test thread sets it and the server thread reads it. When null,
		 * payment falls through to the server's own answer, which the tests treat as unpaid.
		 */
		volatile JsonObject answer;
		/** When set, the station's coupon answer instead of the server's own. */
		volatile JsonObject coupon;

		/**
		 * Only requests whose path ends in /coupons/bystation are intercepted, and only while
		 * coupon is set. They get status 200 and the coupon's JSON as a UTF-8 body whose exact
		 * length is declared. Every other request goes to the base server unchanged.
		 */
		@Override
		public void handle(HttpExchange ex) throws IOException {
			if (coupon != null && ex.getRequestURI().getPath().endsWith("/coupons/bystation")) {
				byte[] body = coupon.toString().getBytes(StandardCharsets.UTF_8);
				ex.sendResponseHeaders(200, body.length);
				ex.getResponseBody().write(body);
				// Closing the exchange ends the response; returning here keeps super.handle from
				// answering the same exchange a second time.
				ex.close();
				return;
			}
			super.handle(ex);
		}

		/**
		 * Records the call before answering, so a test can count requests even when the answer is
		 * an error code.
		 */
		@Override
		protected JsonObject payment(String path, Map<String, String> params, JqbServer.User user) {
			// The params map is copied so that adding "path" does not alter the server's own map.
			Map<String, String> call = new HashMap<String, String>(params);
			call.put("path", path);
			calls.add(call);
			return answer != null ? answer : super.payment(path, params, user);
		}
	}

	Billing billing;
	JqbPayActivity lastPay;

	@Before
	public void setUp() throws Exception {
		// the phone is on vibrate: the scan screen vibrates and loads no beep (Robolectric's media player
		// can't open a resource's file descriptor without opening java.io to it)
		((AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE))
				.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
		// A new server for every test, so billing.calls starts empty and confirmNoCall can compare
		// it against zero.
		billing = TestSupport.startServer(new Billing());
	}

	static String str(int id) {
		return RuntimeEnvironment.getApplication().getString(id);
	}

	/**
	 * Builds a billing reply with just an rcode and a result string, the shape the error-code test
	 * feeds to the pay screen.
	 */
	static JsonObject answer(String rcode, String result) {
		JsonObject j = new JsonObject();
		j.addProperty("rcode", rcode);
		j.addProperty("result", result);
		return j;
	}

	/**
	 * Decodes a Base64 request parameter back to its UTF-8 text, for the card fields the bind
	 * screens send encoded.
	 */
	static String b64(String value) {
		return new String(Base64.getDecoder().decode(value), StandardCharsets.UTF_8);
	}

	/**
	 * Runs the main looper's pending tasks, such as fragment transactions and dialogs posted after
	 * a click.
	 */
	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Scans a code on the scan screen; returns the screen it opens, or null. */
	static Intent scan(String code) {
		// setup() takes the activity through create, start and resume before handleResult receives
		// the decoded code.
		ScannQRcodePayActivity scanner = Robolectric.buildActivity(ScannQRcodePayActivity.class).setup().get();
		scanner.handleResult(new Result(code, null, null, BarcodeFormat.QR_CODE));
		// Null when the scan screen rejects the code and starts nothing.
		return shadowOf(scanner).getNextStartedActivity();
	}

	/** Logged in, scans the station's code and waits for the pay screen's coupon. */
	JqbPayActivity payScreen() throws Exception {
		return payScreen(false);
	}

	/** The same; withCard: the user's bank card is on file first, as a card payment stores it. */
	JqbPayActivity payScreen(boolean withCard) throws Exception {
		TestSupport.logIn(TestSupport.DEMO_PHONE, TestSupport.DEMO_PASSWORD);
		if (withCard) {
			JqbUser user = JqbApplication.getInstance().loadUser();
			user.setBankno("1234");
			user.setBankname("工商银行");
			JqbApplication.getInstance().updateUser(user);
		}
		// The intent the scan screen started is passed straight to the pay screen, so it carries
		// whatever the scan put into it.
		JqbPayActivity pay = Robolectric.buildActivity(JqbPayActivity.class, scan(QR)).setup().get();
		// the coupon's answer (onSuccess) and the wait dialog closed (onFinish), in either order
		TestSupport.waitFor("coupon", () -> pay.zhifufangshiqueding.isEnabled() && !waitDialogShowing());
		// Kept so that a later test can check that the pay screen itself finishes after a paid
		// result on another screen.
		lastPay = pay;
		return pay;
	}

	/** Types the amount and confirms; waits for the server's unpaid answer to one more payment. */
	void confirm(JqbPayActivity pay, String amount) throws Exception {
		// Counts are taken before the tap, so that only a new request and a new toast end the
		// wait.
		int before = billing.calls.size();
		int toasts = ShadowToast.shownToastCount();
		pay.tranmentEdit.setText(amount);
		click(pay, R.id.zhifufangshiqueding);
		TestSupport.waitFor("payment", () -> billing.calls.size() > before && ShadowToast.shownToastCount() > toasts);
		// After the unpaid answer the confirm button must be usable again, or a second confirm in
		// the same test would do nothing.
		assertTrue(pay.zhifufangshiqueding.isEnabled());
	}

	@Test
	public void j18_scanOpensPayScreenOrLoginFirst() throws Exception {
		// Not logged in yet: the scan sends the user to login, while still storing the station and
		// member from the code.
		Intent login = scan(QR);
		assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
		assertEquals("0", login.getStringExtra("showindex"));
		assertEquals("s1", JqbApplication.stationId);
		assertEquals("M001", JqbApplication.memNo);

		TestSupport.logIn(TestSupport.DEMO_PHONE, TestSupport.DEMO_PASSWORD);
		// After login the same code opens the pay screen directly.
		assertEquals(JqbPayActivity.class.getName(), scan(QR).getComponent().getClassName());
	}

	@Test
	public void j18_otherCodeSaysSoAndScansAgain() {
		assertNull(scan("http://www.other.example/x?s=s1&m=M001"));
		// The host differs from the expected scan-pay address, so the code is refused with a toast
		// even though its s and m parameters match.
		assertEquals(str(R.string.invalid_qrcode), ShadowToast.getTextOfLatestToast());
		assertNull(scan("just some text"));
		// A refused code leaves the station id empty rather than keeping a value from the rejected
		// code.
		assertEquals("", JqbApplication.stationId);
	}

	@Test
	public void j19_couponAmountAndPayableAmount() throws Exception {
		JqbPayActivity pay = payScreen();
		assertEquals("East Gate CNG Station", pay.tv_stationName.getText().toString());
		assertEquals("10 off from 100", pay.tv_coupondesc.getText().toString());
		assertEquals(View.VISIBLE, pay.paycouponLayout.getVisibility());
		assertTrue(pay.checkyeepay.isChecked());

		pay.tranmentEdit.setText("100");
		// With the coupon, 10 off from 100, an amount of 100 gives 100 - 10 = 90.0 to pay.
		assertEquals("￥90.0", pay.tv_usermoney.getText().toString());
		assertEquals("-￥10.0", pay.tv_couponmoney.getText().toString());
		// under the coupon's minimum: nothing off
		enter(pay.tranmentEdit, "50.5");
		assertEquals("￥50.5", pay.tv_usermoney.getText().toString());
		assertEquals("-￥0", pay.tv_couponmoney.getText().toString());
		// no more than 1000, two decimals
		enter(pay.tranmentEdit, "1001.555");
		assertEquals("100.55", pay.tranmentEdit.getText().toString());
		// a digit typed in front (9100.55) is refused too
		pay.tranmentEdit.getText().insert(0, "9");
		assertEquals("100.55", pay.tranmentEdit.getText().toString());
	}

	@Test
	public void couponWithoutItsMinimumLeavesPaymentBlocked() throws Exception {
		// the station's coupon, its minimum (mincondition) left out
		billing.coupon = new JsonParser().parse("{id: 'pc1', stationname: 'East Gate CNG Station', couponprice: '10',"
				+ " outtradeno: 'T1', outtradeno_x: 'T1X', stationcoupon: '10', jqbcoupon: '0'}").getAsJsonObject();
		TestSupport.logIn(TestSupport.DEMO_PHONE, TestSupport.DEMO_PASSWORD);
		JqbPayActivity pay = Robolectric.buildActivity(JqbPayActivity.class, scan(QR)).setup().get();
		// Waiting on the parse-error toast as well avoids timing out when the button stays
		// disabled.
		TestSupport.waitFor("coupon", () -> (pay.zhifufangshiqueding.isEnabled()
				|| str(R.string.parse_json_error).equals(ShadowToast.getTextOfLatestToast())) && !waitDialogShowing());
		// Payment stays blocked because the coupon did not load.
		assertFalse(pay.zhifufangshiqueding.isEnabled());
	}

	@Test
	public void payTypeBoxesExcludeEachOther() throws Exception {
		JqbPayActivity pay = payScreen();
		// Clicking a row checks its box and clears whichever box was checked before.
		click(pay, R.id.weixinLinearLayout);
		assertTrue(pay.checkweixin.isChecked());
		assertFalse(pay.checkyeepay.isChecked());
		click(pay, R.id.accountLinearLayout);
		assertTrue(pay.checkaccount.isChecked());
		assertFalse(pay.checkweixin.isChecked());
		// the account balance has no pay branch: asks for another pay type, sends nothing
		confirmNoCall(pay, "100");
		assertEquals(str(R.string.sel_paytype), ShadowToast.getTextOfLatestToast());
		click(pay, R.id.yeepayLinearLayout);
		assertTrue(pay.checkyeepay.isChecked());
		assertFalse(pay.checkaccount.isChecked());
		// the box listeners: checking one box clears the other
		pay.checkweixin.setChecked(true);
		assertFalse(pay.checkyeepay.isChecked());
		pay.checkyeepay.setChecked(true);
		assertFalse(pay.checkweixin.isChecked());
	}

	/** The screen's wait dialog is up. */
	static boolean waitDialogShowing() {
		// Both the type check and isShowing are needed: the latest dialog may be another kind of
		// dialog, or a progress dialog that was already dismissed.
		return ShadowDialog.getLatestDialog() instanceof ProgressDialog && ShadowDialog.getLatestDialog().isShowing();
	}

	/** Types the amount and confirms; the screen refuses at once: no wait dialog, no request. */
	void confirmNoCall(JqbPayActivity pay, String amount) throws Exception {
		pay.tranmentEdit.setText(amount);
		click(pay, R.id.zhifufangshiqueding);
		assertFalse(waitDialogShowing());
		// Zero only holds because each test gets a fresh server and the calling tests have sent
		// nothing before this.
		assertEquals(0, billing.calls.size());
	}

	@Test
	public void userMistakes_agreementUncheckedAndNoAmount() throws Exception {
		JqbPayActivity pay = payScreen();
		pay.checkagree.setChecked(false);
		confirmNoCall(pay, "100");
		assertEquals(str(R.string.pay_agree_mes), ShadowToast.getTextOfLatestToast());

		pay.checkagree.setChecked(true);
		confirmNoCall(pay, "");
		// An empty amount is flagged on the field itself rather than with a toast.
		assertEquals(str(R.string.input_money), pay.tranmentEdit.getError().toString());
		assertNull(shadowOf(pay).getNextStartedActivity());
	}

	@Test
	public void j20_boundCardPaysByEpayAndIsAnsweredUnpaid() throws Exception {
		JqbPayActivity pay = payScreen(true);
		// The card set on the user in payScreen(true) shows the bound-card row.
		assertEquals(View.VISIBLE, pay.bankChangeLinearLayout.getVisibility());
		String order = pay.outTradeNo;
		confirm(pay, "100");

		// bindtype 0 marks payment with the card already on file. useramount is the amount after
		// the coupon, and outtradeno is the order number the screen held before the tap.
		Map<String, String> call = billing.calls.get(0);
		assertEquals("epay", call.get("path"));
		assertEquals("0", call.get("bindtype"));
		assertEquals("100", call.get("transamount"));
		assertEquals("90.0", call.get("useramount"));
		assertEquals("pc1", call.get("couponid"));
		assertEquals(order, call.get("outtradeno"));
		assertEquals(str(R.string.notopenonlinepay), ShadowToast.getTextOfLatestToast());
		// An unpaid answer leaves the user on the pay screen to try again.
		assertFalse(pay.isFinishing());
	}

	@Test
	public void codesThatDropTheCouponOrRenewTheTradeNumber() throws Exception {
		JqbPayActivity pay = payScreen(true);
		String order = pay.outTradeNo;
		// Code 113: an error toast, and the trade number is kept.
		billing.answer = answer("113", "refused");
		confirm(pay, "100");
		assertEquals(order, pay.outTradeNo);
		assertEquals(str(R.string.yeepayerror), ShadowToast.getTextOfLatestToast());

		// Code 112 drops the coupon: the coupon row hides and the full 100 is payable, still under
		// the same trade number.
		billing.answer = answer("112", "no coupon");
		confirm(pay, "100");
		assertEquals(View.GONE, pay.paycouponLayout.getVisibility());
		assertEquals("￥100", pay.tv_usermoney.getText().toString());
		assertEquals(order, pay.outTradeNo);

		// Code 124 puts its result string in place of the trade number.
		billing.answer = answer("124", "T-NEW");
		confirm(pay, "100");
		assertEquals("T-NEW", pay.outTradeNo);
		confirm(pay, "100");
		// The fourth request: it uses the renewed number, and carries an empty couponid and the
		// full amount because code 112 dropped the coupon earlier.
		Map<String, String> last = billing.calls.get(3);
		assertEquals("T-NEW", last.get("outtradeno"));
		assertEquals("", last.get("couponid"));
		assertEquals("100.0", last.get("useramount"));
	}

	JqbPayBindActivity bindScreen() throws Exception {
		// No card is on file, so confirming opens the card-binding screen instead of sending a
		// request.
		JqbPayActivity pay = payScreen();
		pay.tranmentEdit.setText("100");
		click(pay, R.id.zhifufangshiqueding);
		JqbPayBindActivity bind = next(pay, JqbPayBindActivity.class);
		idle();
		// The bind screen shows the amount after the coupon, 90.0, not the typed 100.
		assertEquals("￥90.0", bind.payMoney.getText().toString());
		// the debit and credit tabs (Robolectric's tab host keeps the specs, not their indicator views)
		assertNotNull(shadowOf(bind.mTabHost).getSpecByTag("baseinfo"));
		assertNotNull(shadowOf(bind.mTabHost).getSpecByTag("safeinfo"));
		assertEquals(2, bind.mViewPager.getAdapter().getCount());
		return bind;
	}

	/** Typed key by key, as the amount filter sees a user's typing. */
	static void enter(EditText field, String text) {
		field.setText("");
		for (char c : text.toCharArray()) {
			field.getText().append(c);
		}
	}

	@Test
	public void j21_debitCardChecksThenEpayWithCard() throws Exception {
		JqbPayBindActivity bind = bindScreen();
		View form = fragment(bind, JqbPayBindChuxuFragment.class).getView();
		// The last character of this ID number is refused; the same number ending in X below is
		// accepted.
		type(form, R.id.et_cerno, "110105194912310021");
		type(form, R.id.et_cername, "张三");
		type(form, R.id.et_bankno, "6222021234567890123");
		type(form, R.id.et_bankmobile, "12345");
		form.findViewById(R.id.querenzhifu).performClick();
		assertNotNull(((EditText) form.findViewById(R.id.et_cerno)).getError());
		type(form, R.id.et_cerno, "11010519491231002X");
		form.findViewById(R.id.querenzhifu).performClick();
		// With the ID number accepted, the short mobile number is the next field flagged.
		assertNotNull(((EditText) form.findViewById(R.id.et_bankmobile)).getError());
		// Field checks fail before any request is sent.
		assertEquals(0, billing.calls.size());

		type(form, R.id.et_bankmobile, "13900139000");
		form.findViewById(R.id.querenzhifu).performClick();
		// Also waits for the confirm button to be enabled again once the unpaid answer arrives.
		TestSupport.waitFor("epay", () -> billing.calls.size() == 1 && form.findViewById(R.id.querenzhifu).isEnabled());
		Map<String, String> call = billing.calls.get(0);
		assertEquals("1", call.get("bindtype"));
		// cerno and bankmobile are sent Base64-encoded; b64 turns them back into the typed text.
		assertEquals("11010519491231002X", b64(call.get("cerno")));
		assertEquals("13900139000", b64(call.get("bankmobile")));
		// A debit card sends no expiry date.
		assertEquals("", call.get("invalidto"));
		assertEquals("90.0", call.get("useramount"));
		assertEquals(str(R.string.notopenonlinepay), ShadowToast.getTextOfLatestToast());
		assertFalse(bind.isFinishing());
	}

	/** The one test where billing answers paid. */
	@Test
	public void j21_creditCardPickersHelpsAndPaidResult() throws Exception {
		JqbPayBindActivity bind = bindScreen();
		// Switching tabs moves the pager to the credit form.
		bind.mTabHost.setCurrentTab(1);
		idle();
		assertEquals(1, bind.mViewPager.getCurrentItem());
		JqbPayBindXinyongFragment credit = fragment(bind, JqbPayBindXinyongFragment.class);
		View form = credit.getView();

		form.findViewById(R.id.imgyearandmonth).performClick();
		idle();
		// The help icons open dialog fragments; each is closed before typing starts.
		BankYearHelp yearHelp = fragment(bind, BankYearHelp.class);
		assertTrue(yearHelp.getDialog().isShowing());
		yearHelp.dismiss();
		form.findViewById(R.id.imgccv).performClick();
		idle();
		fragment(bind, BankCCVHelp.class).dismiss();
		idle();

		type(form, R.id.et_cerno, "11010519491231002X");
		type(form, R.id.et_cername, "张三");
		type(form, R.id.et_bankno, "6222021234567890123");
		type(form, R.id.et_bankmobile, "13900139000");
		type(form, R.id.et_ccv, "123");
		form.findViewById(R.id.bt_querenzhifu).performClick();
		// With every field filled but no expiry chosen, the month check fails first and names the
		// missing month.
		assertEquals(str(R.string.check_bind_bank) + str(R.string.yue) + "！", ShadowToast.getTextOfLatestToast());

		form.findViewById(R.id.et_nian).performClick();
		idle();
		// Confirms the year picker with its preselected value without choosing another.
		ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
		form.findViewById(R.id.et_yue).performClick();
		idle();
		ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
		idle();
		// The pickers' default values are what the credit form shows after confirming.
		assertEquals("09", ((TextView) form.findViewById(R.id.et_nian)).getText().toString());
		assertEquals("05", ((TextView) form.findViewById(R.id.et_yue)).getText().toString());
		// a confirmed picker leaves the screen's fragments
		for (Fragment f : bind.getSupportFragmentManager().getFragments()) {
			assertFalse(f instanceof JqbBankYearSelectHelp || f instanceof JqbBankMonthSelectHelp);
		}
		type(form, R.id.et_ccv, "12");
		form.findViewById(R.id.bt_querenzhifu).performClick();
		// A two-digit security code is refused with its own message.
		assertEquals(str(R.string.check_bind_bank) + str(R.string.ccv) + "！", ShadowToast.getTextOfLatestToast());
		// offline: a hint, and the button takes the next tap
		ConnectivityManager net = (ConnectivityManager) bind.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo online = net.getActiveNetworkInfo();
		// No active network: the form must refuse before sending anything and leave the button
		// enabled.
		shadowOf(net).setActiveNetworkInfo(null);
		type(form, R.id.et_ccv, "123");
		form.findViewById(R.id.bt_querenzhifu).performClick();
		assertEquals(str(R.string.tip_no_internet), ShadowToast.getTextOfLatestToast());
		assertTrue(form.findViewById(R.id.bt_querenzhifu).isEnabled());
		// Restores the network the emulator had, so the paid attempt below can reach the server.
		shadowOf(net).setActiveNetworkInfo(online);
		assertEquals(0, billing.calls.size());

		JsonObject paid = new JsonObject();
		paid.addProperty("paydatetime", "2024-05-01 10:00:00");
		paid.addProperty("bankname", "工商银行");
		paid.addProperty("lastno", "0123");
		paid.addProperty("stationname", "East Gate CNG Station");
		paid.addProperty("memno", "M001");
		paid.addProperty("isupdateuser", "0");
		// From here every payment request gets this paid answer.
		billing.answer = paid;
		type(form, R.id.et_ccv, "123");
		form.findViewById(R.id.bt_querenzhifu).performClick();
		// A paid answer closes the bind screen.
		TestSupport.waitFor("paid", () -> bind.isFinishing());
		Map<String, String> call = billing.calls.get(0);
		assertEquals("1", call.get("bindtype"));
		// invalidto is month then year: 05 from the month picker and 09 from the year picker give
		// 0509.
		assertEquals("0509", b64(call.get("invalidto")));
		assertEquals("123", b64(call.get("ccv")));
		// The stored card number becomes the answer's lastno.
		assertEquals("0123", JqbApplication.getInstance().loadUser().getBankno());

		JqbPayEndActivity result = next(bind, JqbPayEndActivity.class);
		assertEquals(View.GONE, result.errorlayout.getVisibility());
		assertEquals("East Gate CNG Station", result.tv_stationname.getText().toString());
		assertTrue(result.tv_memno.getText().toString().contains("M001"));
		assertEquals("2024-05-01 10:00:00", result.tv_paytime.getText().toString());
		// The pay screen opened earlier closes too, so going back does not return to it.
		assertTrue(lastPay.isFinishing());
	}

	@Test
	public void j22_weixinOrderThenResultAndQuery() throws Exception {
		JqbPayActivity pay = payScreen();
		click(pay, R.id.weixinLinearLayout);
		// WeChat orders use the pay screen's second trade number, outTradeNoX.
		String order = pay.outTradeNoX;
		confirm(pay, "100");
		Map<String, String> call = billing.calls.get(0);
		assertEquals("wpay", call.get("path"));
		assertEquals(order, call.get("outtradeno"));
		assertEquals(str(R.string.notopenonlinepay), ShadowToast.getTextOfLatestToast());
		// The number sent is kept as outTradeNoWx for the later query.
		assertEquals(order, pay.outTradeNoWx);

		// WeChat comes back to its entry screen: the stand-in reports unpaid
		WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class, new Intent()).setup().get();
		assertEquals(View.VISIBLE, entry.findViewById(R.id.errorlayout).getVisibility());
		assertEquals(str(R.string.pay_failed), ((TextView) entry.findViewById(R.id.tv_success)).getText().toString());
		// An entry screen opened with an empty intent sends no request.
		assertEquals(1, billing.calls.size());

		// a WeChat answer of done is checked with the server, which holds it unpaid
		BaseResp done = new BaseResp() {
			@Override
			public int getType() {
				return 5;
			}
		};
		done.errCode = 0;
		// An errCode of 0 makes the entry screen ask the server about the order rather than trust
		// the reply.
		entry.onResp(done);
		TestSupport.waitFor("query", () -> billing.calls.size() == 2 && str(R.string.payouttime).equals(ShadowToast.getTextOfLatestToast()));
		// The query goes to wpay/query with the same trade number as the order. The server still
		// holds it unpaid, so the payouttime toast appears.
		assertEquals("wpay/query", billing.calls.get(1).get("path"));
		assertEquals(order, billing.calls.get(1).get("outtradeno"));
	}

	@Test
	public void j23_failedResultThenRecordsRetryOrHome() {
		// With an empty intent the result screen shows failure and hides the member number row.
		JqbPayEndActivity end = Robolectric.buildActivity(JqbPayEndActivity.class, new Intent()).setup().get();
		assertEquals(View.VISIBLE, end.errorlayout.getVisibility());
		assertEquals(View.GONE, end.memno_layout.getVisibility());
		assertEquals(str(R.string.pay_failed), end.tv_success.getText().toString());

		click(end, R.id.chakanzhifujilubtn);
		Intent records = shadowOf(end).getNextStartedActivity();
		assertEquals(PayRecordActivity.class.getName(), records.getComponent().getClassName());
		// Payment records open with isRefresh set, so the list reloads.
		assertTrue(records.getBooleanExtra("isRefresh", false));
		click(end, R.id.errorlayout);
		// Tapping the failure area reopens the pay screen and closes the result screen.
		assertEquals(JqbPayActivity.class.getName(), shadowOf(end).getNextStartedActivity().getComponent().getClassName());
		assertTrue(end.isFinishing());

		JqbPayEndActivity again = Robolectric.buildActivity(JqbPayEndActivity.class, new Intent()).setup().get();
		click(again, R.id.btn_returnmain);
		Intent home = shadowOf(again).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
		// Returning home opens MainActivity at showIndex 0.
		assertEquals(0, home.getIntExtra("showIndex", -1));
	}

	@Test
	public void j24_agreementTextFromItsAsset() throws Exception {
		JqbPayActivity pay = payScreen();
		click(pay, R.id.pay_agree_ly);
		PayAgreementActivity agreement = next(pay, PayAgreementActivity.class);
		// The agreement text is read from an asset and must contain its expected heading.
		assertTrue(agreement.tv_reg_agree.getText().toString().contains("支付服务协议"));
	}

	@Test
	public void j25_supportedBanks() throws Exception {
		JqbPayActivity pay = payScreen();
		click(pay, R.id.canuserbanklayout);
		SupportBankListActivity banks = next(pay, SupportBankListActivity.class);
		ListView list = banks.bankListView;
		// The supported-bank list has 16 rows.
		assertEquals(16, list.getAdapter().getCount());
		// Row 7, the eighth bank, shows one card kind as unsupported and the other as supported.
		View row = list.getAdapter().getView(7, null, list);
		assertEquals("招商银行", ((TextView) row.findViewById(R.id.bank_support_name)).getText().toString());
		assertEquals("不支持", ((TextView) row.findViewById(R.id.bank_support_c)).getText().toString());
		assertEquals("支持", ((TextView) row.findViewById(R.id.bank_support_x)).getText().toString());
	}

	@Test
	public void j46_smsCheckConfirmOpensResult() {
		JqbPayCheckSMSActivity sms = Robolectric.buildActivity(JqbPayCheckSMSActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), JqbPayCheckSMSActivity.class)).setup().get();
		click(sms, R.id.huodeyanzhengma);
		// Asking for a code shows a sent toast.
		assertTrue(ShadowToast.getTextOfLatestToast().contains("验证码已发送"));
		type(sms, R.id.shuruduanxinyanzma, "123456");
		// After a six-digit code, confirming opens the result screen directly; no request is
		// counted here.
		click(sms, R.id.zhifufangshiqueding);
		assertEquals(JqbPayEndActivity.class.getName(),
				shadowOf(sms).getNextStartedActivity().getComponent().getClassName());
	}
}
