/*
 * Tests the car screens against the replacement server, with the demo user logged in before each
 * test: listing cars, adding one through the add form, refusing bad or repeated plates, deleting,
 * and the record tab's limit. In every test the add form is reached through addCar, which takes
 * the intent the caller started for a result, builds the form from it, submits and waits. Each
 * test then hands the form's result back to the caller itself. Row contents are read through
 * TestSupport helpers on the list's row views.
 */
package com.fennetra.jqb.car;

import static com.fennetra.jqb.TestSupport.fragment;
import static com.fennetra.jqb.TestSupport.mainOn;
import static com.fennetra.jqb.TestSupport.next;
import static com.fennetra.jqb.TestSupport.row;
import static com.fennetra.jqb.TestSupport.sheetItem;
import static com.fennetra.jqb.TestSupport.tap;
import static com.fennetra.jqb.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import com.fennetra.jqb.AddCarActivity;
import com.fennetra.jqb.CarInfoActivity;
import com.fennetra.jqb.MainActivity;
import com.fennetra.jqb.R;
import com.fennetra.jqb.TestSupport;
import com.fennetra.jqb.gasrecord.CarGasRecordFragment;
import com.fennetra.jqb.gasrecord.GasRecordActivity;
import com.fennetra.jqb.model.Car;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** J26-J28 (my cars, add a car, delete a car) and the car rules, against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class CarTest {

	@Before
	public void setUp() throws Exception {
		TestSupport.startServer();
		TestSupport.logIn(TestSupport.DEMO_PHONE, TestSupport.DEMO_PASSWORD);
	}

	/**
	 * Resolves a string resource through the application, for comparing toasts.
	 */
	static String str(int id) {
		return RuntimeEnvironment.getApplication().getString(id);
	}

	static String plate(ListView list, int i) {
		return text(row(list, i), R.id.carNoTv);
	}

	/** The car list screen, its cars loaded. */
	static CarInfoActivity carInfo(int cars) throws Exception {
		final CarInfoActivity a = Robolectric.buildActivity(CarInfoActivity.class).setup().get();
		final ListView list = (ListView) a.findViewById(R.id.myCarLv);
		// Waits for the exact expected count, so a list still loading is not taken as the result.
		TestSupport.waitFor("cars", () -> list.getAdapter().getCount() == cars);
		return a;
	}

	/** Fills the add-car form the caller opened and submits it; the form, after the server answered. */
	static AddCarActivity addCar(Activity caller, int prefix, String plate, String label) throws Exception {
		// The caller must already have been tapped to start the form; its for-result intent is
		// taken and the form built from it.
		ShadowActivity.IntentForResult next = shadowOf(caller).getNextStartedActivityForResult();
		final AddCarActivity add = Robolectric.buildActivity(AddCarActivity.class, next.intent).setup().get();
		((Spinner) add.findViewById(R.id.shortPro)).setSelection(prefix);
		// Lets the main looper run what the selection posted before the plate is typed.
		shadowOf(Looper.getMainLooper()).idle();
		((EditText) add.findViewById(R.id.carNoEt)).setText(plate);
		((EditText) add.findViewById(R.id.carLabelEt)).setText(label);
		// Clearing toasts makes the wait below stop only on a toast from this submission.
		ShadowToast.reset();
		add.findViewById(R.id.btn_addCarBtn).performClick();
		// A refusal toasts and keeps the form open; a success closes it.
		TestSupport.waitFor("add answer", () -> add.isFinishing() || ShadowToast.getLatestToast() != null);
		return add;
	}

	@Test
	public void myCarsFromTheDrawerShowTheServersCars() throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		NavigationView nav = (NavigationView) main.findViewById(R.id.nav_view);
		nav.getHeaderView(0).findViewById(R.id.carinfoIv).performClick();
		final CarInfoActivity a = next(main, CarInfoActivity.class);
		final ListView list = (ListView) a.findViewById(R.id.myCarLv);
		TestSupport.waitFor("cars", () -> list.getAdapter().getCount() == 1);
		// The demo user starts with one car.
		assertEquals("京A12345", plate(list, 0));
		assertEquals(View.GONE, a.findViewById(R.id.noCarImg).getVisibility());
		assertEquals(View.GONE, a.findViewById(R.id.errorView).getVisibility());
	}

	@Test
	public void addedCarComesBackToTheListAndStaysOnTheServer() throws Exception {
		CarInfoActivity a = carInfo(1);
		a.findViewById(R.id.addNewCarTv).performClick();
		// the user picks 京 and types the plate in lower case
		AddCarActivity add = addCar(a, 1, "b54321", "L2");
		assertTrue(add.isFinishing());
		Intent result = shadowOf(add).getResultIntent();
		assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
		shadowOf(a).receiveResult(new Intent(a, AddCarActivity.class), Activity.RESULT_OK, result);
		ListView list = (ListView) a.findViewById(R.id.myCarLv);
		// The lowercase plate comes back upper-cased as 京B54321 in the second row.
		assertEquals("京B54321", plate(list, 1));
		assertEquals(str(R.string.bind_car_success), ShadowToast.getTextOfLatestToast());

		// the new row's records button opens that car's records
		row(list, 1).findViewById(R.id.selcCarTv).performClick();
		Intent records = shadowOf(a).getNextStartedActivity();
		assertEquals(GasRecordActivity.class.getName(), records.getComponent().getClassName());

		// A new list screen reloads from the server, which shows the car was stored there and not
		// only added to the shown list.
		ListView again = (ListView) carInfo(2).findViewById(R.id.myCarLv);
		Car car = (Car) again.getAdapter().getItem(1);
		// Compared ignoring case, so only the shown list is held to upper case.
		assertTrue("京B54321".equalsIgnoreCase(car.getCarno()));
		assertEquals("L2", car.getLabelno());
		// The records button passed the same car id that the server now reports.
		assertEquals(car.getCngcarid(), records.getStringExtra("cngcarid"));
	}

	@Test
	public void plateIsCheckedAndACarIsAddedOnce() throws Exception {
		CarInfoActivity a = carInfo(1);
		a.findViewById(R.id.addNewCarTv).performClick();
		// An empty plate is refused on the form with the check-error toast.
		AddCarActivity add = addCar(a, 0, "", "L1");
		assertFalse(add.isFinishing());
		assertEquals(str(R.string.car_check_error), ShadowToast.getTextOfLatestToast());

		a.findViewById(R.id.addNewCarTv).performClick();
		// With prefix 1 this plate equals the demo car already listed, so the server reports it as
		// added before.
		add = addCar(a, 1, "A12345", "L1");
		assertFalse(add.isFinishing());
		assertEquals(str(R.string.car_add_again), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void deletedCarLeavesTheList() throws Exception {
		CarInfoActivity a = carInfo(1);
		final ListView list = (ListView) a.findViewById(R.id.myCarLv);
		row(list, 0).findViewById(R.id.delCarTv).performClick();
		sheetItem(0).performClick();
		// The sheet's first item confirms; the row leaves once the server has agreed.
		TestSupport.waitFor("row gone", () -> list.getAdapter().getCount() == 0);
		assertEquals(str(R.string.method_suc), ShadowToast.getTextOfLatestToast());
		// An empty list shows the no-car picture.
		assertEquals(View.VISIBLE, a.findViewById(R.id.noCarImg).getVisibility());
	}

	@Test
	public void recordTabAllowsTwoCars() throws Exception {
		MainActivity main = mainOn(R.id.nav_record);
		CarGasRecordFragment tab = fragment(main, CarGasRecordFragment.class);
		final ListView list = (ListView) tab.getView().findViewById(R.id.myCarLv);
		TestSupport.waitFor("cars", () -> list.getAdapter().getCount() == 1);
		View add = tab.getView().findViewById(R.id.addNewCarTv);
		add.performClick();
		AddCarActivity form = addCar(main, 1, "C11111", "L3");
		shadowOf(main).receiveResult(new Intent(main, AddCarActivity.class), Activity.RESULT_OK,
				shadowOf(form).getResultIntent());
		assertEquals("京C11111", plate(list, 1));

		// Drains the looper and the record of started screens, so a null below means this tap
		// started nothing.
		shadowOf(Looper.getMainLooper()).idle();
		shadowOf(main).clearNextStartedActivities();
		add.performClick();
		// With two cars listed, the tab refuses a third with a toast.
		assertEquals(str(R.string.more_than_max_allow_car), ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(main).getNextStartedActivity());

		// after a delete on the tab, a row tap opens the car that the row shows
		row(list, 0).findViewById(R.id.delCarTv).performClick();
		sheetItem(0).performClick();
		TestSupport.waitFor("row gone", () -> list.getAdapter().getCount() == 1);
		// After the first row is deleted, the remaining car moves up to position 0.
		assertEquals("京C11111", plate(list, 0));
		tap(list, 0);
		Intent records = shadowOf(main).getNextStartedActivity();
		// The tap opens records for the car in the tapped row, by its id.
		assertEquals(((Car) list.getAdapter().getItem(0)).getCngcarid(), records.getStringExtra("cngcarid"));
	}
}
