package com.fennetra.jqb.coupon;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.widget.ListView;
import android.widget.TextView;

import com.fennetra.jqb.MainActivity;
import com.fennetra.jqb.R;
import com.fennetra.jqb.TestSupport;
import com.fennetra.jqb.message.MessageDetailActivity;
import com.fennetra.jqb.message.MessageFragment;
import com.fennetra.jqb.message.MessageListActivity;
import com.fennetra.jqb.message.PayRecordActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import jqbserver.JqbServer;

/** Messages, pay records and their detail (J33, J34, J50). */
@RunWith(RobolectricTestRunner.class)
public class MessageTest {

	RecordingServer server;

	@Before
	public void setUp() throws Exception {
		server = RecordingServer.startNew();
	}

	@After
	public void tearDown() {
		JqbServer.stop();
	}

	/** Taps the row of the list and opens the detail screen that it starts; returns the place shown. */
	static String openDetail(Activity from, ListView list, int position) {
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
		Intent next = shadowOf(from).getNextStartedActivity();
		assertEquals(MessageDetailActivity.class.getName(), next.getComponent().getClassName());
		MessageDetailActivity detail = Robolectric.buildActivity(MessageDetailActivity.class, next).setup().get();
		return ((TextView) detail.findViewById(R.id.place)).getText().toString();
	}

	static MainActivity openTab(int navItem) {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(navItem, 0);
		shadowOf(Looper.getMainLooper()).idle();
		return main;
	}

	@Test
	public void messageTabOpensTheDetailOfAMessage() {
		MainActivity main = openTab(R.id.nav_mess);
		ListView list = null;
		for (Fragment f : main.getSupportFragmentManager().getFragments()) {
			if (f instanceof MessageFragment) {
				list = (ListView) f.getView().findViewById(R.id.messagelistView);
			}
		}
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("示例二站hhgjhgj", openDetail(main, list, 1));
	}

	@Test
	public void payRecordsArePagedAndOpenTheirDetail() throws Exception {
		TestSupport.logIn(TestSupport.DEMO_PHONE, TestSupport.DEMO_PASSWORD);
		MainActivity main = openTab(R.id.nav_record);
		shadowOf(main).clickMenuItem(R.id.rightTopBtn);
		Intent next = shadowOf(main).getNextStartedActivity();
		assertEquals(PayRecordActivity.class.getName(), next.getComponent().getClassName());
		PayRecordActivity records = Robolectric.buildActivity(PayRecordActivity.class, next).setup().get();
		ListView list = (ListView) records.findViewById(R.id.base_listview);
		TestSupport.waitFor("pay records", () -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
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
		assertEquals("示例一站", openDetail(messages, list, 0));
	}
}
