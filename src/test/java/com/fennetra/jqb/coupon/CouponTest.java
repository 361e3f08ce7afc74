package com.fennetra.jqb.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.fennetra.jqb.CouponListFragment;
import com.fennetra.jqb.MainActivity;
import com.fennetra.jqb.R;
import com.fennetra.jqb.TestSupport;
import com.fennetra.jqb.cache.FileCache;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import jqbserver.JqbServer;

/** Coupon tab, my coupons and their history (J31, J32), and the paging and cache of the coupon list. */
@RunWith(RobolectricTestRunner.class)
public class CouponTest {

	RecordingServer server;

	@Before
	public void setUp() throws Exception {
		server = RecordingServer.startNew();
	}

	@After
	public void tearDown() {
		JqbServer.stop();
	}

	/** The main screen with the coupon tab chosen in the drawer. */
	static MainActivity openCouponTab() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_coupon, 0);
		shadowOf(android.os.Looper.getMainLooper()).idle();
		return main;
	}

	static ListView couponList(MainActivity main) {
		for (Fragment f : main.getSupportFragmentManager().getFragments()) {
			if (f instanceof CouponListFragment) {
				return (ListView) f.getView().findViewById(R.id.base_listview);
			}
		}
		throw new AssertionError("no coupon tab");
	}

	static String name(ListView list, int position) {
		View row = list.getAdapter().getView(position, null, list);
		return ((TextView) row.findViewById(R.id.couponNameTv)).getText().toString();
	}

	@Test
	public void couponTabShowsServerCouponsWithExpiredMarked() throws Exception {
		TestSupport.logIn(TestSupport.DEMO_PHONE, TestSupport.DEMO_PASSWORD);
		ListView list = couponList(openCouponTab());
		TestSupport.waitFor("coupons", () -> list.getAdapter().getCount() == 3);
		String overdate = list.getContext().getString(R.string.coupon_overdate);
		assertEquals("10 yuan off", name(list, 0));
		assertEquals("Spring gift" + overdate, name(list, 2));
		// page 1, then the next page when the last row is on screen; that one adds nothing, so no third
		list.setSelection(2);
		TestSupport.waitFor("page 2", () -> server.pageCalls("coupons", 2) == 1);
		shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
		assertEquals(3, list.getAdapter().getCount());
		assertEquals(0, server.pageCalls("coupons", 3));
	}

	@Test
	public void couponListFallsBackToItsCacheElseOffersARetry() throws Exception {
		TestSupport.logIn(TestSupport.DEMO_PHONE, TestSupport.DEMO_PASSWORD);
		ListView list = couponList(openCouponTab());
		TestSupport.waitFor("coupons", () -> list.getAdapter().getCount() == 3);
		// the server gone: a new coupon tab shows the saved list
		JqbServer.stop();
		ListView cached = couponList(openCouponTab());
		TestSupport.waitFor("cached coupons", () -> cached.getAdapter().getCount() == 3);
		assertEquals("10 yuan off", name(cached, 0));
		// nothing saved either: the error view, which retries on a tap
		FileCache.delete2(cached.getContext(), "cplist_");
		MainActivity main = openCouponTab();
		TextView error = (TextView) ((View) couponList(main).getParent()).findViewById(R.id.base_empty_text);
		TestSupport.waitFor("error view", () -> error.getText().toString().equals(main.getString(R.string.base_error_retry)));
	}

	@Test
	public void myCouponsOpenTheirHistory() throws Exception {
		MainActivity main = openCouponTab();
		shadowOf(main).clickMenuItem(R.id.rightTopBtn);
		Intent next = shadowOf(main).getNextStartedActivity();
		assertEquals(MyCouponActivity.class.getName(), next.getComponent().getClassName());
		MyCouponActivity mine = Robolectric.buildActivity(MyCouponActivity.class, next).setup().get();
		ListView list = (ListView) mine.findViewById(R.id.couponlistview);
		assertEquals(2, list.getAdapter().getCount());
		View row = list.getAdapter().getView(1, null, list);
		assertEquals("立减10元", ((TextView) row.findViewById(R.id.item_four)).getText().toString());

		mine.findViewById(R.id.overdate).performClick();
		next = shadowOf(mine).getNextStartedActivity();
		assertEquals(HisCouponActivity.class.getName(), next.getComponent().getClassName());
		HisCouponActivity history = Robolectric.buildActivity(HisCouponActivity.class, next).setup().get();
		ListView past = (ListView) history.findViewById(R.id.couponlistview);
		assertEquals(2, past.getAdapter().getCount());
		row = past.getAdapter().getView(0, null, past);
		assertEquals("已过期", ((TextView) row.findViewById(R.id.couponstatus)).getText().toString());
		assertFalse(history.findViewById(R.id.overdate).isShown());
		assertTrue(mine.findViewById(R.id.overdate).isShown());
	}
}
