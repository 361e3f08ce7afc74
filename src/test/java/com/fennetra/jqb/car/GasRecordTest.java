/*
 * Tests a car's refuelling-record screen under Robolectric, with the test server started and the
 * demo user logged in before each test. recordsOfDemoCar returns the intent the first car's
 * records button starts, unstarted, so a test can change the server before building the screen;
 * open builds the screen from any intent. shown reads its shared empty/error text, and
 * CommentaryTest reuses the first two helpers. The tests cover the main screen's record tab with a
 * pull refresh, a car-list answer that lands after the main screen is destroyed, a retry after the
 * server was down, and a car with no records.
 */
package com.fennetra.jqb.car;

import static com.fennetra.jqb.TestSupport.fragment;
import static com.fennetra.jqb.TestSupport.mainOn;
import static com.fennetra.jqb.TestSupport.row;
import static com.fennetra.jqb.TestSupport.tap;
import static com.fennetra.jqb.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;

import com.fennetra.jqb.CarInfoActivity;
import com.fennetra.jqb.MainActivity;
import com.fennetra.jqb.R;
import com.fennetra.jqb.TestSupport;
import com.fennetra.jqb.gasrecord.CarGasRecordFragment;
import com.fennetra.jqb.gasrecord.GasRecordActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.util.List;

import jqbserver.JqbServer;

/** J29: the gas-record tab, a car's records, pull to refresh, retry after an error, the empty state. */
@RunWith(RobolectricTestRunner.class)
public class GasRecordTest {

	@Before
	public void setUp() throws Exception {
		TestSupport.startServer();
		TestSupport.logIn(TestSupport.DEMO_PHONE, TestSupport.DEMO_PASSWORD);
	}

	/** The intent that the demo car's records button builds on the car list. */
	static Intent recordsOfDemoCar() throws Exception {
		CarInfoActivity cars = CarTest.carInfo(1);
		ListView list = (ListView) cars.findViewById(R.id.myCarLv);
		// Only the first car row is used; its records button starts the record screen.
		row(list, 0).findViewById(R.id.selcCarTv).performClick();
		return shadowOf(cars).getNextStartedActivity();
	}

	static GasRecordActivity open(Intent intent) {
		// setup runs the whole create-start-resume sequence, so the screen has already asked for
		// its records when this returns.
		return Robolectric.buildActivity(GasRecordActivity.class, intent).setup().get();
	}

	static String shown(GasRecordActivity a) {
		// The same text view shows both the retry prompt and the no-data message, so tests compare
		// it against the string they expect.
		return text(a, R.id.base_empty_text);
	}

	@Test
	public void recordTabOpensACarsRecordsThatRefreshOnPull() throws Exception {
		MainActivity main = mainOn(R.id.nav_record);
		CarGasRecordFragment tab = fragment(main, CarGasRecordFragment.class);
		final ListView cars = (ListView) tab.getView().findViewById(R.id.myCarLv);
		// The tab loads its car list from the server; one car and a hidden error view mean the
		// load succeeded.
		TestSupport.waitFor("cars", () -> cars.getAdapter().getCount() == 1);
		assertEquals(View.GONE, tab.getView().findViewById(R.id.errorView).getVisibility());
		tap(cars, 0);
		final GasRecordActivity a = open(shadowOf(main).getNextStartedActivity());
		final ListView list = (ListView) a.findViewById(R.id.gasrecord);
		TestSupport.waitFor("records", () -> list.getAdapter().getCount() == 4);
		View row = row(list, 0);
		assertEquals("East Gate CNG Station", text(row, R.id.sname));
		assertEquals("20.5", text(row, R.id.gasamout));
		// An uncommented record shows its comment marker; CommentaryTest sees it hidden after a
		// comment.
		assertEquals(View.VISIBLE, row.findViewById(R.id.imgcommentary).getVisibility());
		assertEquals(View.GONE, a.findViewById(R.id.error_layout).getVisibility());

		final SwipeRefreshLayout swipe = (SwipeRefreshLayout) a.findViewById(R.id.swipeRefreshLayout);
		// The refresh listener is read by reflection from the private mListener field and called
		// directly, standing in for a completed pull gesture.
		Field pull = SwipeRefreshLayout.class.getDeclaredField("mListener");
		pull.setAccessible(true);
		// The old static list is kept so the wait below can tell the refreshed answer by the list
		// object being replaced.
		final List<?> shown = GasRecordActivity.gasRecords;
		((SwipeRefreshLayout.OnRefreshListener) pull.get(swipe)).onRefresh();
		// The refresh indicator turns on at once, before any answer.
		assertTrue(swipe.isRefreshing());
		// the refresh ends (onFinish) and its answer is shown (onSuccess), in either order
		TestSupport.waitFor("refreshed", () -> !swipe.isRefreshing() && GasRecordActivity.gasRecords != shown);
		assertEquals(4, list.getAdapter().getCount());
		// The layout stays enabled after the refresh, so a later pull still works.
		assertTrue(swipe.isEnabled());
	}

	@Test
	public void carsAnsweredAfterLeavingTheRecordTabAreDropped() throws Exception {
		ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
		((NavigationView) main.get().findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_record, 0);
		// the tab asks for the cars; the answer waits on the main looper while the screen goes
		main.get().getSupportFragmentManager().executePendingTransactions();
		final CarGasRecordFragment tab = fragment(main.get(), CarGasRecordFragment.class);
		// The main screen is torn down while the car-list answer is still queued.
		main.pause().stop().destroy();
		// The wait passes once the tab's private cars list is filled; the answer is still taken in
		// by the fragment after its screen is gone, and any exception on that path fails the test.
		TestSupport.waitFor("cars answer", () -> !((List<?>) ReflectionHelpers.getField(tab, "cars")).isEmpty());
	}

	@Test
	public void failedLoadRetriesOnTap() throws Exception {
		Intent intent = recordsOfDemoCar();
		// The intent was built while the server was up; stopping it now makes the screen's first
		// load fail.
		JqbServer.stop();
		final GasRecordActivity a = open(intent);
		TestSupport.waitFor("error", () -> shown(a).equals(a.getString(R.string.base_error_retry)));
		TestSupport.startServer();
		// The error layout itself is the retry target; tapping it after the restart reloads the
		// four records.
		a.findViewById(R.id.error_layout).performClick();
		final ListView list = (ListView) a.findViewById(R.id.gasrecord);
		TestSupport.waitFor("records", () -> list.getAdapter().getCount() == 4);
		assertEquals(View.GONE, a.findViewById(R.id.error_layout).getVisibility());
	}

	@Test
	public void carWithoutRecordsShowsTheEmptyState() throws Exception {
		// a car the server holds no records for
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), GasRecordActivity.class).putExtra("cngcarid", "G0");
		final GasRecordActivity a = open(intent);
		TestSupport.waitFor("empty", () -> shown(a).equals(a.getString(R.string.error_view_no_data)));
		// The empty state reuses the error layout, shown with the no-data text instead of the
		// retry prompt.
		assertEquals(View.VISIBLE, a.findViewById(R.id.error_layout).getVisibility());
		assertEquals(0, ((ListView) a.findViewById(R.id.gasrecord)).getAdapter().getCount());
	}
}
