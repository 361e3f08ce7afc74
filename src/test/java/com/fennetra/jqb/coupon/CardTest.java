/*
 * Exercises the gas-card tab and its recharge chain under Robolectric, with a fresh
 * RecordingServer started before each test. Each screen is reached from the one before: a card row
 * opens the account screen, and its confirm button opens the bank-binding screen with debit and
 * credit tabs. A filled form leads to the SMS check and that to the end screen, which finishes the
 * earlier screens and can go home. assertTabs and fillDebit are shared by the tests: one checks
 * the binding tabs, the other fills a form with valid values. Other tests cover the forms' local
 * field checks, the card list with its help page, and the account list with the change-binding
 * help dialog.
 */
package com.fennetra.jqb.coupon;

import static com.fennetra.jqb.TestSupport.click;
import static com.fennetra.jqb.TestSupport.fragment;
import static com.fennetra.jqb.TestSupport.mainOn;
import static com.fennetra.jqb.TestSupport.next;
import static com.fennetra.jqb.TestSupport.row;
import static com.fennetra.jqb.TestSupport.tap;
import static com.fennetra.jqb.TestSupport.text;
import static com.fennetra.jqb.TestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TabHost;

import com.fennetra.jqb.MainActivity;
import com.fennetra.jqb.R;
import com.fennetra.jqb.TestSupport;
import com.fennetra.jqb.account.JqbAccountActivity;
import com.fennetra.jqb.account.JqbAccountBindActivity;
import com.fennetra.jqb.account.JqbAccountBindChuxuFragment;
import com.fennetra.jqb.account.JqbAccountBindXinyongFragment;
import com.fennetra.jqb.account.JqbAccountCheckSMSActivity;
import com.fennetra.jqb.account.JqbAccountEndActivity;
import com.fennetra.jqb.account.JqbAccountListActivity;
import com.fennetra.jqb.card.CardFragment;
import com.fennetra.jqb.card.CardListActivity;
import com.fennetra.jqb.dialog.JqbChangeBindHelp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The gas card and its recharge screens (J35, J48, J49), and the recharge form's checks. */
@RunWith(RobolectricTestRunner.class)
public class CardTest {

	/**
	 * A well-formed ID number the forms accept; the check test swaps in one that differs only in
	 * its last character.
	 */
	static final String ID_NUMBER = "11010519491231002X";

	/**
	 * Each test gets its own server; its calls list records the paths requested, which the first
	 * test scans for payment calls.
	 */
	RecordingServer server;

	@Before
	public void setUp() throws Exception {
		server = RecordingServer.startNew();
	}

	/** Both card tabs are there, and choosing the second moves the pager to the credit card form. */
	static void assertTabs(TabHost tabs, ViewPager pager) {
		assertNotNull(shadowOf(tabs).getSpecByTag("baseinfo"));
		assertNotNull(shadowOf(tabs).getSpecByTag("safeinfo"));
		tabs.setCurrentTab(1);
		// Idling lets the tab change reach the pager before its page is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, pager.getCurrentItem());
	}

	/** The debit form filled in correctly, the agreement box as given. */
	static void fillDebit(View form, boolean agree) {
		// The debit and credit forms share these field ids, so the same helper fills either one.
		type(form, R.id.et_cerno, ID_NUMBER);
		type(form, R.id.et_cername, "Zhang San");
		type(form, R.id.et_bankno, "6222020200112233445");
		type(form, R.id.et_bankmobile, "13800138000");
		((android.widget.CheckBox) form.findViewById(R.id.checkagree)).setChecked(agree);
	}

	@Test
	public void cardTabRechargesThroughBankFormAndSmsCheck() throws Exception {
		TestSupport.logIn(TestSupport.DEMO_PHONE, TestSupport.DEMO_PASSWORD);
		MainActivity main = mainOn(R.id.nav_card);
		ListView cards = (ListView) fragment(main, CardFragment.class).getView().findViewById(R.id.saveOptionLv);
		// The card tab lists two cards; the first opens the account screen with its balance.
		assertEquals(2, cards.getAdapter().getCount());
		tap(cards, 0);

		JqbAccountActivity account = next(main, JqbAccountActivity.class);
		assertEquals("￥1000", text(account, R.id.accountMoney));
		click(account.findViewById(R.id.zhifufangshiqueding));
		JqbAccountBindActivity bind = next(account, JqbAccountBindActivity.class);
		assertTabs((TabHost) bind.findViewById(android.R.id.tabhost), (ViewPager) bind.findViewById(R.id.pager));
		((TabHost) bind.findViewById(android.R.id.tabhost)).setCurrentTab(0);
		View form = fragment(bind, JqbAccountBindChuxuFragment.class).getView();
		fillDebit(form, true);
		// A valid, agreed debit form goes straight on to the SMS check.
		click(form.findViewById(R.id.querenzhifu));

		JqbAccountCheckSMSActivity sms = next(bind, JqbAccountCheckSMSActivity.class);
		click(sms.findViewById(R.id.huodeyanzhengma));
		// Requesting a code only raises this toast; confirming next moves on to the end screen.
		assertEquals("验证码已发送到尾号0000的手机上", ShadowToast.getTextOfLatestToast());
		click(sms.findViewById(R.id.zhifufangshiqueding));
		JqbAccountEndActivity end = next(sms, JqbAccountEndActivity.class);
		// Reaching the end screen finishes the binding and account screens, so going back cannot
		// return to a paid form.
		assertTrue(bind.isFinishing());
		assertTrue(account.isFinishing());
		click(end.findViewById(R.id.btn_returnmain));
		Intent home = shadowOf(end).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
		// The home intent asks the main screen for index 0 through the showIndex extra.
		assertEquals(0, home.getIntExtra("showIndex", -1));
		assertTrue(end.isFinishing());

		// the WeChat way goes straight to the end screen, whose error row leads back to the account
		account = Robolectric.buildActivity(JqbAccountActivity.class).setup().get();
		// Choosing the WeChat row before confirming skips the binding and SMS screens.
		click(account.findViewById(R.id.weixinLinearLayout));
		click(account.findViewById(R.id.zhifufangshiqueding));
		end = next(account, JqbAccountEndActivity.class);
		click(end.findViewById(R.id.errorlayout));
		// The end screen's error row reopens the account screen with showIndex 1.
		assertEquals(1, next(end, JqbAccountActivity.class).getIntent().getIntExtra("showIndex", -1));
		// a recharge form sends no payment
		for (String call : server.calls) {
			// The call path is the assertion message, so a failure names the payment request that
			// was sent.
			assertTrue(call, !call.startsWith("/V1/epay") && !call.startsWith("/V1/wpay"));
		}
	}

	@Test
	public void rechargeFormsCheckTheirFields() {
		JqbAccountBindActivity bind = Robolectric.buildActivity(JqbAccountBindActivity.class).setup().get();
		View debit = fragment(bind, JqbAccountBindChuxuFragment.class).getView();
		// the user forgets to tick the agreement: a hint, and the form stays
		fillDebit(debit, false);
		click(debit.findViewById(R.id.querenzhifu));
		assertEquals(bind.getString(R.string.pay_agree_mes), ShadowToast.getTextOfLatestToast());
		// Without the agreement box ticked, a toast hint is raised and no screen is started.
		assertNull(shadowOf(bind).getNextStartedActivity());
		// a wrong check digit in the ID number
		fillDebit(debit, true);
		type(debit, R.id.et_cerno, "110105194912310021");
		click(debit.findViewById(R.id.querenzhifu));
		// The bad ID number is flagged on its own field, and the form again starts nothing.
		assertNotNull(((EditText) debit.findViewById(R.id.et_cerno)).getError());
		assertNull(shadowOf(bind).getNextStartedActivity());

		// the credit form also checks month, year and CCV
		View credit = fragment(bind, JqbAccountBindXinyongFragment.class).getView();
		fillDebit(credit, true);
		// Month 13 is refused; year 27 and CCV 123 stay the same for the retry below.
		type(credit, R.id.et_yue, "13");
		type(credit, R.id.et_nian, "27");
		type(credit, R.id.et_ccv, "123");
		click(credit.findViewById(R.id.bt_querenzhifu));
		assertNull(shadowOf(bind).getNextStartedActivity());
		// Only the month changes to 12, so the form now starts the SMS check; this shows month 13
		// alone caused the refusal.
		type(credit, R.id.et_yue, "12");
		click(credit.findViewById(R.id.bt_querenzhifu));
		next(bind, JqbAccountCheckSMSActivity.class);
	}

	@Test
	public void cardListOffersItsItemsAndHelp() {
		CardListActivity list = Robolectric.buildActivity(CardListActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), CardListActivity.class)).setup().get();
		ListView cards = (ListView) list.findViewById(R.id.saveOptionLv);
		assertEquals(2, cards.getAdapter().getCount());
		tap(cards, 1);
		// The second card passes its amount to the account screen as the string extra
		// "accountmoney", here "100".
		assertEquals("100", next(list, JqbAccountActivity.class).getIntent().getStringExtra("accountmoney"));
		click(list.findViewById(R.id.howcanuse));
		// The help link opens a dialog whose web view loads the help page; the test reads the last
		// URL loaded.
		Dialog help = ShadowDialog.getLatestDialog();
		assertTrue(help.isShowing());
		WebView page = (WebView) help.findViewById(R.id.agreeWebView);
		assertEquals("http://www.app-home.example", shadowOf(page).getLastLoadedUrl());
	}

	@Test
	public void accountListAndChangeBindHelpShowTheirTabs() {
		JqbAccountListActivity list = Robolectric.buildActivity(JqbAccountListActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), JqbAccountListActivity.class)).setup().get();
		ListView records = (ListView) list.findViewById(R.id.accountlistView);
		assertEquals(2, records.getAdapter().getCount());
		assertEquals("网银支付", text(row(records, 1), R.id.item_two));

		// The dialog fragment is shown through the screen's fragment manager; idling commits it so
		// the dialog exists to find.
		new JqbChangeBindHelp().show(list.getSupportFragmentManager(), "");
		shadowOf(Looper.getMainLooper()).idle();
		Dialog help = ShadowDialog.getLatestDialog();
		assertTrue(help.isShowing());
		TabHost tabs = (TabHost) help.findViewById(android.R.id.tabhost);
		// The help dialog carries the same two tab tags and both confirm buttons as the binding
		// screen.
		assertNotNull(shadowOf(tabs).getSpecByTag("baseinfo"));
		assertNotNull(shadowOf(tabs).getSpecByTag("safeinfo"));
		assertNotNull(help.findViewById(R.id.querenzhifu));
		assertNotNull(help.findViewById(R.id.bt_querenzhifu));
	}
}
