/*
 * Tests the message tab, the message list and the pay-record screen under Robolectric, with a
 * fresh RecordingServer per test whose pageCalls count reveals paging. openDetail taps a row,
 * builds the detail screen it started and returns the place it shows, so each test ends on the
 * detail of one row.
 */
package com.fennetra.jqb.coupon;

import static com.fennetra.jqb.TestSupport.fragment;
import static com.fennetra.jqb.TestSupport.mainOn;
import static com.fennetra.jqb.TestSupport.next;
import static com.fennetra.jqb.TestSupport.tap;
import static com.fennetra.jqb.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.fennetra.jqb.MainActivity;
import com.fennetra.jqb.R;
import com.fennetra.jqb.TestSupport;
import com.fennetra.jqb.message.MessageDetailActivity;
import com.fennetra.jqb.message.MessageFragment;
import com.fennetra.jqb.message.MessageListActivity;
import com.fennetra.jqb.message.PayRecordActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Messages, pay records and their detail (J33, J34, J50). */
@RunWith(RobolectricTestRunner.class)
public class MessageTest {

	RecordingServer server;

	@Before
	public void setUp() throws Exception {
		server = RecordingServer.startNew();
	}

	/** Taps the row of the list and opens the detail screen that it starts; returns the place shown. */
	static String openDetail(Activity from, ListView list, int position) {
		tap(list, position);
		return text(next(from, MessageDetailActivity.class), R.id.place);
	}

	@Test
	public void messageTabOpensTheDetailOfAMessage() {
		MainActivity main = mainOn(R.id.nav_mess);
		ListView list = (ListView) fragment(main, MessageFragment.class).getView().findViewById(R.id.messagelistView);
		assertEquals(2, list.getAdapter().getCount());
		// Row 1 of the tab's two messages opens a detail that shows its own place.
		assertEquals("示例二站hhgjhgj", openDetail(main, list, 1));
	}

	@Test
	public void payRecordsArePagedAndOpenTheirDetail() throws Exception {
		TestSupport.logIn(TestSupport.DEMO_PHONE, TestSupport.DEMO_PASSWORD);
		MainActivity main = mainOn(R.id.nav_record);
		shadowOf(main).clickMenuItem(R.id.rightTopBtn);
		PayRecordActivity records = next(main, PayRecordActivity.class);
		ListView list = (ListView) records.findViewById(R.id.base_listview);
		// The adapter may still be null before the first page arrives, so the wait checks for it
		// first.
		TestSupport.waitFor("pay records", () -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
		// Putting the last row on screen asks for page 2; that page adds no rows, so the count
		// stays at 2.
		list.setSelection(1);
		TestSupport.waitFor("page 2", () -> server.pageCalls("payrecords", 2) == 1);
		assertEquals(2, list.getAdapter().getCount());
		// newest first
		assertEquals("North Ring CNG Station", openDetail(records, list, 0));
	}

	@Test
	public void messageListOpensTheDetailOfARow() {
		MessageListActivity messages = Robolectric.buildActivity(MessageListActivity.class,
				new Intent(org.robolectric.RuntimeEnvironment.getApplication(), MessageListActivity.class)).setup().get();
		ListView list = (ListView) messages.findViewById(R.id.messagelistView);
		assertEquals(2, list.getAdapter().getCount());
		// The standalone list shows the same two rows as the tab, and row 0 opens its own detail.
		assertEquals("示例一站", openDetail(messages, list, 0));
	}
}
