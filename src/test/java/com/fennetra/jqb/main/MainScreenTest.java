/*
 * Robolectric tests drive the main screen through a full activity lifecycle and check which tab
 * fragment is visible, the toolbar title, the floating button, the drawer header, the first-launch
 * guide, back-key handling and which activity each tap starts. The static helpers are shared with
 * SettingsTest. Most helpers idle the main looper after acting, so work posted by a tap has run
 * before anything is asserted. started consumes the next started-activity intent from the shadow,
 * so each check reads the intent from the tap just before it, and null means that tap started
 * nothing.
 */
package com.fennetra.jqb.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fennetra.jqb.CarInfoActivity;
import com.fennetra.jqb.CouponListFragment;
import com.fennetra.jqb.GuideActivity;
import com.fennetra.jqb.IndexFragment;
import com.fennetra.jqb.LoginActivity;
import com.fennetra.jqb.MainActivity;
import com.fennetra.jqb.MapFragment;
import com.fennetra.jqb.R;
import com.fennetra.jqb.ScannQRcodePayActivity;
import com.fennetra.jqb.SettingsFragment;
import com.fennetra.jqb.TestSupport;
import com.fennetra.jqb.UnloginMessActivity;
import com.fennetra.jqb.UserInfoActivity;
import com.fennetra.jqb.WelcomeActivity;
import com.fennetra.jqb.app.JqbApplication;
import com.fennetra.jqb.card.CardFragment;
import com.fennetra.jqb.coupon.MyCouponActivity;
import com.fennetra.jqb.gasrecord.CarGasRecordFragment;
import com.fennetra.jqb.message.MessageFragment;
import com.fennetra.jqb.message.PayRecordActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Issue 8: start, the main screen's drawer, tabs and header, the first-launch guide, back. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class MainScreenTest {

	@Before
	public void setUp() throws Exception {
		// Runs before each test, so the requests the screens make, such as the station list and
		// login, have a server to answer them.
		TestSupport.startServer();
	}

	/** The main screen as a later start opens it (the guide was seen: TestSupport.startServer). */
	static MainActivity startMain() {
		// setup() drives create, start, resume and the first layout; idling afterwards runs
		// whatever the activity posted during those steps before the caller inspects views.
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return main;
	}

	static String title(MainActivity main) {
		return ((TextView) main.findViewById(R.id.appbar_title)).getText().toString();
	}

	/**
	 * Scans every fragment the support manager holds; the assertNull fails as soon as a second
	 * visible one turns up, so this also checks that tabs are exclusive. Returns null when none is
	 * visible.
	 */
	static Fragment shownTab(MainActivity main) {
		Fragment shown = null;
		for (Fragment f : main.getSupportFragmentManager().getFragments()) {
			if (f.isVisible()) {
				assertNull("one tab at a time", shown);
				shown = f;
			}
		}
		return shown;
	}

	static void drawerItem(MainActivity main, int id) {
		NavigationView nav = (NavigationView) main.findViewById(R.id.nav_view);
		// performIdentifierAction invokes the navigation view's item-selected listener as a tap
		// would; flag 0 asks for default behaviour. The idle lets anything the listener posted
		// run.
		nav.getMenu().performIdentifierAction(id, 0);
		shadowOf(Looper.getMainLooper()).idle();
	}

	static String started(MainActivity main) {
		// getNextStartedActivity removes the intent from the shadow's queue, so a second call
		// after the same tap sees whatever was queued after it, or null.
		Intent next = shadowOf(main).getNextStartedActivity();
		return next == null ? null : next.getComponent().getClassName();
	}

	/** The top-right item: its title, then a click on it; returns the activity it opened. */
	static String rightTop(MainActivity main, String title) {
		Toolbar toolbar = (Toolbar) main.findViewById(R.id.toolbar);
		// The title is checked before the click, so a wrong tab fails on the title mismatch; an
		// empty string, as on the coupon tab, is a real expected title.
		assertEquals(title, toolbar.getMenu().findItem(R.id.rightTopBtn).getTitle().toString());
		toolbar.getMenu().performIdentifierAction(R.id.rightTopBtn, 0);
		return started(main);
	}

	@Test
	public void launcherShowsSplashThenMainOnStationTab() {
		// The launcher intent is resolved from the manifest, so this proves WelcomeActivity is the
		// declared launch entry.
		Intent launch = JqbApplication.getInstance().getPackageManager()
				.getLaunchIntentForPackage("com.fennetra.jqb");
		assertEquals(WelcomeActivity.class.getName(), launch.getComponent().getClassName());
		WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, launch).setup().get();
		assertEquals(R.drawable.splash,
				shadowOf(((android.widget.ImageView) welcome.findViewById(R.id.base_splash_image)).getDrawable())
						.getCreatedFromResId());

		// Advancing the clock 2100 ms runs the splash screen's delayed work; by then the welcome
		// activity must be finishing and have queued MainActivity.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
		assertTrue(welcome.isFinishing());
		MainActivity main = TestSupport.next(welcome, MainActivity.class);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(main.getString(R.string.app_name), title(main));
		assertTrue(shownTab(main) instanceof IndexFragment);
		assertEquals(View.VISIBLE, main.findViewById(R.id.fab).getVisibility());
		NavigationView nav = (NavigationView) main.findViewById(R.id.nav_view);
		assertTrue(nav.getMenu().findItem(R.id.nav_index).isChecked());
	}

	@Test
	public void drawerItemsOpenTabsAndTopRightItemFollowsTab() throws Exception {
		// The app gets a position before the main screen starts; the station list waited on below
		// depends on having one.
		TestSupport.locate(39.91, 116.40);
		MainActivity main = startMain();
		assertEquals(ScannQRcodePayActivity.class.getName(), rightTop(main, main.getString(R.string.scan)));

		// the floating button: list -> map -> list, once the stations are listed
		final IndexFragment index = (IndexFragment) shownTab(main);
		// Waiting for a non-empty adapter means the list-to-map switch is exercised with stations
		// actually loaded.
		TestSupport.waitFor("stations", () -> index.getStationListFragment().getAdapter().getCount() > 0);
		main.findViewById(R.id.fab).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(shownTab(main) instanceof MapFragment);
		main.findViewById(R.id.fab).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(shownTab(main) instanceof IndexFragment);

		// logged out: card opens the login prompt and stays on the station tab
		drawerItem(main, R.id.nav_card);
		assertEquals(UnloginMessActivity.class.getName(), started(main));
		assertTrue(shownTab(main) instanceof IndexFragment);
		// records: the tab and the prompt over it
		drawerItem(main, R.id.nav_record);
		assertEquals(UnloginMessActivity.class.getName(), started(main));
		assertEquals(main.getString(R.string.sidebar_gas_record), title(main));
		assertTrue(shownTab(main) instanceof CarGasRecordFragment);
		// INVISIBLE, not GONE: on the records tab the floating button keeps its layout space but
		// is hidden.
		assertEquals(View.INVISIBLE, main.findViewById(R.id.fab).getVisibility());
		assertEquals(PayRecordActivity.class.getName(), rightTop(main, main.getString(R.string.zhifujilu)));

		drawerItem(main, R.id.nav_coupon);
		assertEquals(main.getString(R.string.sidebar_coupon), title(main));
		assertTrue(shownTab(main) instanceof CouponListFragment);
		// The coupon tab's top-right item has an empty title yet still opens MyCouponActivity.
		assertEquals(MyCouponActivity.class.getName(), rightTop(main, ""));

		drawerItem(main, R.id.nav_mess);
		assertEquals(main.getString(R.string.sidebar_message), title(main));
		assertTrue(shownTab(main) instanceof MessageFragment);

		drawerItem(main, R.id.nav_setting);
		assertEquals(main.getString(R.string.sidebar_setting), title(main));
		assertTrue(shownTab(main) instanceof SettingsFragment);

		drawerItem(main, R.id.nav_index);
		assertEquals(main.getString(R.string.app_name), title(main));
		assertTrue(shownTab(main) instanceof IndexFragment);
		// After a round of selections the drawer ends closed, so each selection leaves it shut.
		assertFalse(((DrawerLayout) main.findViewById(R.id.drawer_layout)).isDrawerOpen(GravityCompat.START));
	}

	@Test
	public void drawerHeaderFollowsLoginAndLogout() throws Exception {
		MainActivity main = startMain();
		// The same header view object is queried before login, after it and after logout, so the
		// assertions show the header changing in place.
		View header = ((NavigationView) main.findViewById(R.id.nav_view)).getHeaderView(0);
		assertEquals(View.VISIBLE, header.findViewById(R.id.unloginIv).getVisibility());
		assertEquals(View.GONE, header.findViewById(R.id.loginLl).getVisibility());
		header.findViewById(R.id.unloginIv).performClick();
		assertEquals(LoginActivity.class.getName(), started(main));

		// No activity is rebuilt between these steps; the header captured at the start must
		// already reflect the login.
		TestSupport.logIn(TestSupport.DEMO_PHONE, TestSupport.DEMO_PASSWORD);
		assertEquals(View.GONE, header.findViewById(R.id.unloginIv).getVisibility());
		assertEquals(View.VISIBLE, header.findViewById(R.id.loginLl).getVisibility());
		assertEquals(TestSupport.DEMO_PHONE,
				((TextView) header.findViewById(R.id.usermobileTv)).getText().toString());
		header.findViewById(R.id.userinfoIv).performClick();
		assertEquals(UserInfoActivity.class.getName(), started(main));
		header.findViewById(R.id.carinfoIv).performClick();
		assertEquals(CarInfoActivity.class.getName(), started(main));

		// logged in, the card item opens its tab
		drawerItem(main, R.id.nav_card);
		// Logged in, the card item starts no activity and switches to the card tab instead.
		assertNull(started(main));
		assertEquals(main.getString(R.string.sidebar_card), title(main));
		assertTrue(shownTab(main) instanceof CardFragment);

		JqbApplication.getInstance().logout();
		// The header is expected back in its logged-out state once the main looper has run the
		// work the logout queued.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.VISIBLE, header.findViewById(R.id.unloginIv).getVisibility());
		assertEquals(View.GONE, header.findViewById(R.id.loginLl).getVisibility());
	}

	@Test
	public void firstLaunchShowsGuideOnce() throws Exception {
		// Removing firstStart makes the next MainActivity behave as a first launch; commit writes
		// synchronously, so the activity built next reads the removal.
		PreferenceManager.getDefaultSharedPreferences(JqbApplication.getInstance()).edit()
				.remove("firstStart").commit();
		final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// peek leaves the intent queued, so getNextStartedActivity on the next line still gets it.
		TestSupport.waitFor("guide", () -> shadowOf(main).peekNextStartedActivity() != null);
		Intent guideIntent = shadowOf(main).getNextStartedActivity();
		assertEquals(GuideActivity.class.getName(), guideIntent.getComponent().getClassName());

		GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, guideIntent).setup().get();
		assertEquals(3, guide.getSlides().size());
		// Three slides are asserted, so index 2 (zero-based) is the last page.
		guide.getPager().setCurrentItem(2);
		shadowOf(Looper.getMainLooper()).idle();
		// the last page's own "start" button is its done
		ViewGroup last = (ViewGroup) guide.getSlides().get(2).getView();
		// The start button is taken as the last child of the last slide's root view; a change to
		// that layout's child order breaks this lookup.
		last.getChildAt(last.getChildCount() - 1).performClick();
		assertTrue(guide.isFinishing());
		// A second guide built from the same intent tests the skip path; the skip id comes from
		// the appintro library's own resources.
		GuideActivity skipped = Robolectric.buildActivity(GuideActivity.class, guideIntent).setup().get();
		skipped.findViewById(com.github.paolorotolo.appintro.R.id.skip).performClick();
		assertTrue(skipped.isFinishing());

		// a second start: no guide
		final MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Letting background tasks finish first means the null check below also covers any start
		// that background work would make.
		TestSupport.waitForAsyncTasks();
		assertNull(shadowOf(again).getNextStartedActivity());
	}

	@Test
	public void backClosesDrawerFirstThenSecondBackInTimeExits() {
		MainActivity main = startMain();
		DrawerLayout drawer = (DrawerLayout) main.findViewById(R.id.drawer_layout);
		drawer.openDrawer(GravityCompat.START);
		// openDrawer only begins the slide; settle must run frames before isDrawerOpen reports
		// true.
		settle(drawer);
		assertTrue(drawer.isDrawerOpen(GravityCompat.START));
		// the back key goes to the exit handler (see MainActivity.onKeyDown); the drawer is closed by onBackPressed
		main.onBackPressed();
		settle(drawer);
		assertFalse(drawer.isDrawerOpen(GravityCompat.START));
		assertFalse(main.isFinishing());

		// The first back only shows the double-click tip toast and leaves the activity running.
		back(main);
		assertEquals(main.getString(R.string.tip_double_click_exit), ShadowToast.getTextOfLatestToast());
		assertFalse(main.isFinishing());
		// too late: the time is over, the next back only warns again
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
		// After the 2100 ms wait this back only warns again and opens a new window; the immediate
		// next back falls inside it and finishes the activity.
		back(main);
		assertFalse(main.isFinishing());
		back(main);
		assertTrue(main.isFinishing());
	}

	/** The drawer's slide runs in the draw pass, which Robolectric doesn't make: frames by hand. */
	static void settle(DrawerLayout drawer) {
		// 60 frames of 16 ms give roughly 960 ms of simulated time; computeScroll after each frame
		// advances the drawer's settle animation, which otherwise would not move.
		for (int i = 0; i < 60; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
			drawer.computeScroll();
		}
	}

	static void back(MainActivity main) {
		// A full down/up pair is sent, as a real key press does; the idle runs anything the
		// handler posted, such as the toast.
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		shadowOf(Looper.getMainLooper()).idle();
	}
}
