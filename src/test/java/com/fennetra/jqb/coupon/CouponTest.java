/*
 * Tests the coupon tab under Robolectric against a fresh RecordingServer per test, whose pageCalls
 * count shows which list pages were requested. couponList finds the tab's list on a main screen
 * opened at the coupon drawer item, and name reads a row's coupon name. The tests cover expired
 * coupons marked in the list, paging until a page adds nothing, the saved-list fallback with a
 * retry view, row style on reused views, and the my-coupons and history screens.
 */
package com.fennetra.jqb.coupon;

import static com.fennetra.jqb.TestSupport.fragment;
import static com.fennetra.jqb.TestSupport.mainOn;
import static com.fennetra.jqb.TestSupport.next;
import static com.fennetra.jqb.TestSupport.row;
import static com.fennetra.jqb.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.fennetra.jqb.CouponListFragment;
import com.fennetra.jqb.MainActivity;
import com.fennetra.jqb.R;
import com.fennetra.jqb.TestSupport;
import com.fennetra.jqb.cache.FileCache;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import jqbserver.JqbServer;

/** Coupon tab, my coupons and their history (J31, J32), and the paging and cache of the coupon list. */
@RunWith(RobolectricTestRunner.class)
public class CouponTest {

	RecordingServer server;

	@Before
	public void setUp() throws Exception {
		server = RecordingServer.startNew();
	}

	/** The main screen's coupon tab, chosen in the drawer: its list. */
	static ListView couponList(MainActivity main) {
		return (ListView) fragment(main, CouponListFragment.class).getView().findViewById(R.id.base_listview);
	}

	static String name(ListView list, int position) {
		return text(row(list, position), R.id.couponNameTv);
	}

	@Test
	public void couponTabShowsServerCouponsWithExpiredMarked() throws Exception {
		TestSupport.logIn(TestSupport.DEMO_PHONE, TestSupport.DEMO_PASSWORD);
		ListView list = couponList(mainOn(R.id.nav_coupon));
		// The first page holds three coupons, one of them expired.
		TestSupport.waitFor("coupons", () -> list.getAdapter().getCount() == 3);
		String overdate = list.getContext().getString(R.string.coupon_overdate);
		assertEquals("10 yuan off", name(list, 0));
		// An expired coupon's name gets the overdate string appended.
		assertEquals("Spring gift" + overdate, name(list, 2));
		// the expired row's view, reused for a valid coupon, gets the valid footer back
		View reused = list.getAdapter().getView(0, row(list, 2), list);
		// Passing the expired row's view back in for row 0 checks that the orange footer of a
		// valid coupon is restored.
		assertEquals(list.getContext().getColor(R.color.orange), ((ColorDrawable) reused.findViewById(R.id.bottom_ly).getBackground()).getColor());
		// page 1, then the next page when the last row is on screen; that one adds nothing, so no third
		AtomicInteger shown = TestSupport.changesOf(list);
		list.setSelection(2);
		// The wait needs both the single request for page 2 and a list change after it.
		TestSupport.waitFor("page 2 shown", () -> server.pageCalls("coupons", 2) == 1 && shown.get() > 0);
		// Two more seconds of main-looper time give any further page request the chance to happen,
		// so the counts below prove none did.
		shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
		assertEquals(3, list.getAdapter().getCount());
		assertEquals(0, server.pageCalls("coupons", 3));
	}

	@Test
	public void couponListFallsBackToItsCacheElseOffersARetry() throws Exception {
		TestSupport.logIn(TestSupport.DEMO_PHONE, TestSupport.DEMO_PASSWORD);
		ListView list = couponList(mainOn(R.id.nav_coupon));
		TestSupport.waitFor("coupons", () -> list.getAdapter().getCount() == 3);
		// the server gone: a new coupon tab shows the saved list
		JqbServer.stop();
		// A second coupon tab built while the server is down still shows three coupons, read from
		// the saved list.
		ListView cached = couponList(mainOn(R.id.nav_coupon));
		TestSupport.waitFor("cached coupons", () -> cached.getAdapter().getCount() == 3);
		assertEquals("10 yuan off", name(cached, 0));
		// nothing saved either: the error view, which retries on a tap
		FileCache.delete(cached.getContext(), "cplist_");
		MainActivity main = mainOn(R.id.nav_coupon);
		// The error text sits beside the list in its parent view, not in the list itself.
		TextView error = (TextView) ((View) couponList(main).getParent()).findViewById(R.id.base_empty_text);
		TestSupport.waitFor("error view", () -> error.getText().toString().equals(main.getString(R.string.base_error_retry)));
	}

	@Test
	public void couponRowsReusedAtAnOddPositionLoseTheGreyStyle() {
		// Two empty maps give rows with no fields, enough to test styling alone.
		LinkedList<Map<String, String>> coupons = new LinkedList<Map<String, String>>();
		coupons.add(new HashMap<String, String>());
		coupons.add(new HashMap<String, String>());
		ListView list = new ListView(RuntimeEnvironment.getApplication());
		CouponFragmentAdapter adapter = new CouponFragmentAdapter(list.getContext(), coupons);
		// Row 0's view is passed back in as the reused view for row 1; the odd row must show a
		// black second line and an orange footer, whatever style row 0 left behind.
		View odd = adapter.getView(1, adapter.getView(0, null, list), list);
		assertEquals(list.getContext().getColor(R.color.black), ((TextView) odd.findViewById(R.id.item_two)).getCurrentTextColor());
		assertEquals(list.getContext().getColor(R.color.orange), ((ColorDrawable) odd.findViewById(R.id.bottom_ly).getBackground()).getColor());
	}

	@Test
	public void myCouponsOpenTheirHistory() throws Exception {
		MainActivity main = mainOn(R.id.nav_coupon);
		// The coupon tab's top-right menu item opens the user's own coupons; this test does not
		// log in.
		shadowOf(main).clickMenuItem(R.id.rightTopBtn);
		MyCouponActivity mine = next(main, MyCouponActivity.class);
		ListView list = (ListView) mine.findViewById(R.id.couponlistview);
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("立减10元", text(row(list, 1), R.id.item_four));

		// The overdate button opens the history screen.
		mine.findViewById(R.id.overdate).performClick();
		HisCouponActivity history = next(mine, HisCouponActivity.class);
		ListView past = (ListView) history.findViewById(R.id.couponlistview);
		assertEquals(2, past.getAdapter().getCount());
		assertEquals("已过期", text(row(past, 0), R.id.couponstatus));
		// The history screen hides its own overdate button; the my-coupons screen still shows its
		// one.
		assertFalse(history.findViewById(R.id.overdate).isShown());
		assertTrue(mine.findViewById(R.id.overdate).isShown());
	}
}
