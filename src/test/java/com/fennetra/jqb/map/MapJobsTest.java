package com.fennetra.jqb.map;

import static com.fennetra.jqb.TestSupport.fragment;
import static com.fennetra.jqb.TestSupport.tap;
import static com.fennetra.jqb.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Point;
import android.location.Location;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.fennetra.jqb.AdressActivity;
import com.fennetra.jqb.CityListActivity;
import com.fennetra.jqb.IndexFragment;
import com.fennetra.jqb.LocationActivity;
import com.fennetra.jqb.MainActivity;
import com.fennetra.jqb.NavActivity;
import com.fennetra.jqb.R;
import com.fennetra.jqb.TestSupport;
import com.fennetra.jqb.app.JqbApplication;
import com.fennetra.jqb.model.Station;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** The map jobs (J12-J14, J17, J45): pick a place, the stations map, navigation and the address search. */
@RunWith(RobolectricTestRunner.class)
public class MapJobsTest {

	private final Application app = RuntimeEnvironment.getApplication();
	private MainActivity main;

	@Before
	public void setUp() throws Exception {
		TestSupport.startServer();
		TestSupport.locate(39.9087, 116.3975); // at station s1
	}

	private List<Station> rows() {
		IndexFragment index = fragment(main, IndexFragment.class);
		return index.getStationListFragment() == null || index.getStationListFragment().getAdapter() == null
				? new ArrayList<Station>() : index.getStationListFragment().getAdapter().items;
	}

	private void openMain() throws Exception {
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
		TestSupport.waitFor("station list", () -> rows().size() == 5);
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
	}

	/** Taps the item of the latest sheet that reads label. */
	private static void tapSheetItem(String label) {
		Dialog sheet = ShadowDialog.getLatestDialog();
		ViewGroup items = (ViewGroup) sheet.findViewById(R.id.widget_sheet_items);
		for (int i = 0; i < items.getChildCount(); i++) {
			if (((TextView) items.getChildAt(i)).getText().toString().equals(label)) {
				items.getChildAt(i).performClick();
				idle();
				return;
			}
		}
		throw new AssertionError("no sheet item " + label);
	}

	private static void install(String pkg) {
		PackageInfo info = new PackageInfo();
		info.packageName = pkg;
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
	}

	private static Station stationS1() {
		Station s = new Station();
		s.setSname("East Gate CNG Station");
		s.setLatgd("39.9087");
		s.setLongd("116.3975");
		s.setPhonecall("010-80000001");
		return s;
	}

	// J12: move the map on the location picker, confirm; the home label shows the place and the list is reloaded
	// around it (West Lake Gas, s3, comes first instead of s1).
	@Test
	public void chosenPlaceBecomesHomeLabelAndListCentre() throws Exception {
		openMain();
		assertEquals("s1", rows().get(0).getId());
		main.findViewById(R.id.loc_area).performClick();
		Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
		LocationActivity loc = Robolectric.buildActivity(LocationActivity.class, pick).setup().get();
		idle();
		AMap map = ((MapView) loc.findViewById(R.id.map2)).getMap();
		map.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(39.9000, 116.3000)));
		idle();
		String place = text(loc, R.id.positionTv);
		assertTrue(place, place.startsWith("N39.90 E116.30"));
		assertTrue(shadowOf(loc).clickMenuItem(R.id.rightTopSureBtn));
		assertEquals(1001, shadowOf(loc).getResultCode());
		shadowOf(main).receiveResult(pick, shadowOf(loc).getResultCode(), shadowOf(loc).getResultIntent());
		assertEquals(place, text(main, R.id.myPosTv));
		TestSupport.waitFor("list around the place", () -> rows().size() == 5 && rows().get(0).getId().equals("s3"));
	}

	// J13 and J14: the floating button shows the listed stations as markers, routes to the first, steps through
	// them (wrapping round); the navigation sheet says to download a missing app and hands off to an installed one.
	@Test
	public void stationsMapRoutesStepsAndHandsOff() throws Exception {
		openMain();
		List<Station> listed = new ArrayList<Station>(rows());
		main.findViewById(R.id.fab).performClick();
		idle();
		List<Marker> markers = ((MapView) main.findViewById(R.id.map)).getMap().getMapScreenMarkers();
		TestSupport.waitFor("route panel", () -> text(main, R.id.distanceTv).endsWith("km"));
		assertEquals(5, markers.size());
		assertEquals(listed.get(0).getSname(), markers.get(0).getTitle());
		assertEquals(listed.get(0).getSname(), text(main, R.id.staName));
		assertTrue(text(main, R.id.distanceTv).startsWith("<0.0"));

		main.findViewById(R.id.next).performClick();
		idle();
		assertEquals(listed.get(1).getSname(), text(main, R.id.staName));
		main.findViewById(R.id.previous).performClick();
		main.findViewById(R.id.previous).performClick();
		idle();
		assertEquals(listed.get(4).getSname(), text(main, R.id.staName));
		assertFalse(text(main, R.id.distanceTv).startsWith("<0.0"));

		main.findViewById(R.id.nav).performClick();
		tapSheetItem("百度地图");
		assertEquals("请下载百度地图app", ShadowToast.getTextOfLatestToast());
		install("com.baidu.BaiduMap");
		main.findViewById(R.id.nav).performClick();
		tapSheetItem("百度地图");
		Intent handOff = shadowOf(main).getNextStartedActivity();
		assertEquals("com.baidu.BaiduMap", handOff.getPackage());
		assertTrue(handOff.getDataString(), handOff.getDataString().contains("title=" + Uri.encode(listed.get(4).getSname())));
	}

	// J13 again (issue 26): back to the list and to the map once more, every listed station keeps its marker; the
	// application holds the position the list was made around.
	@Test
	public void mapShownAgainKeepsEveryMarkerAndThePosition() throws Exception {
		openMain();
		main.findViewById(R.id.fab).performClick();
		idle();
		LatLng at = JqbApplication.getInstance().getLocation();
		assertEquals(39.9087, at.latitude, 1e-6);
		assertEquals(116.3975, at.longitude, 1e-6);
		main.findViewById(R.id.fab).performClick();
		main.findViewById(R.id.fab).performClick();
		idle();
		assertEquals(5, ((MapView) main.findViewById(R.id.map)).getMap().getMapScreenMarkers().size());
	}

	// J17 (and J16's dialer from this screen): the route to the station, locate, call, the map-app sheet.
	@Test
	public void navigationRoutesLocatesCallsAndHandsOff() throws Exception {
		NavActivity nav = Robolectric.buildActivity(NavActivity.class,
				new Intent(app, NavActivity.class).putExtra("station", stationS1())).setup().get();
		TestSupport.waitFor("route dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
		Dialog route = ShadowDialog.getLatestDialog();
		assertTrue(((TextView) route.findViewById(R.id.nav_dialog_text)).getText().toString().contains("East Gate CNG Station"));
		route.findViewById(R.id.nav_dialog_close).performClick();
		assertFalse(route.isShowing());

		AMap map = ((MapView) nav.findViewById(R.id.nav_map)).getMap();
		map.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(30, 110)));
		nav.findViewById(R.id.nav_locate).performClick();
		assertEquals(39.9087, map.getCameraPosition().target.latitude, 1e-6);

		nav.findViewById(R.id.nav_call).performClick();
		tapSheetItem("010-80000001");
		Intent dial = shadowOf(nav).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:010-80000001", dial.getDataString());

		nav.findViewById(R.id.nav_go).performClick();
		tapSheetItem("高德地图");
		assertEquals("请下载高德地图app", ShadowToast.getTextOfLatestToast());
		assertEquals(null, shadowOf(nav).getNextStartedActivity());
		install("com.autonavi.minimap");
		nav.findViewById(R.id.nav_go).performClick();
		tapSheetItem("高德地图");
		assertTrue(shadowOf(nav).getNextStartedActivity().getDataString().startsWith("androidamap://viewMap?poiname=East%20Gate%20CNG%20Station&lat=39.9087"));
	}

	// J45: from the place picker's search box: the city list (letter index), a POI search in that city, the pick
	// back on the picker; the search is kept as history, which an emptied box (a user's slip) shows again.
	@Test
	public void addressSearchWithCityAndHistoryReturnsToPicker() throws Exception {
		Intent pick = new Intent(app, LocationActivity.class).putExtra("geolati", 39.9087).putExtra("geolong", 116.3975);
		LocationActivity loc = Robolectric.buildActivity(LocationActivity.class, pick).setup().get();
		idle();
		loc.findViewById(R.id.positionTv).performClick();
		Intent searchIntent = shadowOf(loc).getNextStartedActivityForResult().intent;
		assertEquals(AdressActivity.class.getName(), searchIntent.getComponent().getClassName());
		AdressActivity search = Robolectric.buildActivity(AdressActivity.class, searchIntent).setup().get();

		search.findViewById(R.id.iv_search).performClick();
		Intent cityIntent = shadowOf(search).getNextStartedActivityForResult().intent;
		CityListActivity cities = Robolectric.buildActivity(CityListActivity.class, cityIntent).setup().get();
		ListView cityList = (ListView) cities.findViewById(R.id.city_list);
		assertEquals(17, cityList.getAdapter().getCount());
		((EditText) cities.findViewById(R.id.et)).setText("北京");
		idle();
		assertEquals(1, cityList.getAdapter().getCount());
		tap(cityList, 0);
		assertEquals(1000, shadowOf(cities).getResultCode());
		shadowOf(search).receiveResult(cityIntent, 1000, shadowOf(cities).getResultIntent());
		assertTrue(text(search, R.id.iv_back).startsWith("北京"));

		assertEquals(View.GONE, search.findViewById(R.id.iv_searchsure).getVisibility());
		((EditText) search.findViewById(R.id.txtfind)).setText("加油站");
		ListView results = (ListView) search.findViewById(R.id.lv);
		TestSupport.waitFor("places", () -> results.getAdapter() != null && results.getAdapter().getCount() == 20);
		search.findViewById(R.id.iv_searchsure).performClick();
		idle();
		@SuppressWarnings("unchecked")
		Map<String, Object> first = (Map<String, Object>) results.getAdapter().getItem(0);
		assertEquals("加油站 1", first.get("txtFind"));

		((EditText) search.findViewById(R.id.txtfind)).setText("");
		idle();
		assertEquals(View.GONE, search.findViewById(R.id.iv_searchsure).getVisibility());
		assertEquals("加油站", ((Map<?, ?>) results.getAdapter().getItem(0)).get("txtFind"));

		((EditText) search.findViewById(R.id.txtfind)).setText("加油站");
		TestSupport.waitFor("places again", () -> results.getAdapter().getCount() == 20);
		Map<?, ?> picked = (Map<?, ?>) results.getAdapter().getItem(0);
		tap(results, 0);
		assertEquals(100, shadowOf(search).getResultCode());
		assertEquals("加油站 1", shadowOf(search).getResultIntent().getStringExtra("address"));
		shadowOf(loc).receiveResult(searchIntent, 100, shadowOf(search).getResultIntent());
		idle();
		// The picker centres on the pick and names the place there.
		LatLng at = ((MapView) loc.findViewById(R.id.map2)).getMap().getCameraPosition().target;
		assertEquals((Double) picked.get("lat"), at.latitude, 1e-6);
		assertTrue(text(loc, R.id.positionTv).startsWith("N"));
	}

	// J45: a search confirmed before its geocode answers is kept with its own point (not none, not the one before);
	// two names at the same point keep a row each, and the screen starts again with all of them.
	@Test
	public void addressConfirmKeepsEachNameWithItsOwnPoint() throws Exception {
		AdressActivity search = Robolectric.buildActivity(AdressActivity.class).setup().get();
		for (String name : new String[]{"N39.91 E116.41", "N30.50 E114.30", "39.91 116.41"}) {
			((EditText) search.findViewById(R.id.txtfind)).setText(name);
			search.findViewById(R.id.iv_searchsure).performClick();
			idle();
		}
		ListView rows = (ListView) Robolectric.buildActivity(AdressActivity.class).setup().get().findViewById(R.id.lv);
		assertEquals(3, rows.getAdapter().getCount());
		String[][] kept = {{"39.91 116.41", "39.91"}, {"N30.50 E114.30", "30.5"}, {"N39.91 E116.41", "39.91"}};
		for (int i = 0; i < kept.length; i++) {
			Map<?, ?> row = (Map<?, ?>) rows.getAdapter().getItem(i);
			assertEquals(kept[i][0], row.get("txtFind"));
			assertEquals(kept[i][1], row.get("lat"));
		}
	}

	// J45: an empty history lists no blank row, at the start or when the box is emptied; after the history is
	// cleared a new search shows its places; a failed place or address search leaves them shown.
	@Test
	public void addressSearchWithEmptyOrClearedHistoryAndFailedSearches() throws Exception {
		AdressActivity search = Robolectric.buildActivity(AdressActivity.class).setup().get();
		ListView rows = (ListView) search.findViewById(R.id.lv);
		EditText box = (EditText) search.findViewById(R.id.txtfind);
		assertEquals(0, rows.getAdapter().getCount());
		box.setText("加油站");
		TestSupport.waitFor("places", () -> rows.getAdapter().getCount() == 20);
		box.setText("");
		assertEquals(0, rows.getAdapter().getCount());

		search.findViewById(R.id.removeHis).performClick();
		box.setText("加油站");
		TestSupport.waitFor("places again", () -> rows.getAdapter().getCount() == 20);
		assertEquals(View.VISIBLE, rows.getVisibility());
		search.onPoiSearched(null, 1804);
		search.onGeocodeSearched(null, 1804);
		assertEquals(20, rows.getAdapter().getCount());
		assertEquals("1804", ShadowToast.getTextOfLatestToast());
	}

	// J45's city list: emptying the search box brings the letter index back with every city.
	@Test
	public void cityLetterIndexReturnsWhenSearchEmptied() throws Exception {
		CityListActivity cities = Robolectric.buildActivity(CityListActivity.class).setup().get();
		EditText box = (EditText) cities.findViewById(R.id.et);
		box.setText("北京");
		assertEquals(View.GONE, cities.findViewById(R.id.cityLetterListView).getVisibility());
		box.setText("");
		assertEquals(View.VISIBLE, cities.findViewById(R.id.cityLetterListView).getVisibility());
		assertEquals(17, ((ListView) cities.findViewById(R.id.city_list)).getAdapter().getCount());
	}

	// J12's picker: the device's fix reaches the map's my-location listener; an address whose township it doesn't
	// hold is shown whole; a dragged marker is named and returned after the place it is dropped on.
	@Test
	public void pickerForwardsFixAndNamesDraggedMarker() throws Exception {
		Intent pick = new Intent(app, LocationActivity.class).putExtra("geolati", 39.9087).putExtra("geolong", 116.3975);
		LocationActivity loc = Robolectric.buildActivity(LocationActivity.class, pick).setup().get();
		idle();
		List<Location> fixes = new ArrayList<Location>();
		loc.activate(fixes::add);
		idle();
		assertEquals(1, fixes.size());
		assertEquals(39.9087, fixes.get(0).getLatitude(), 1e-6);

		MapView mapView = (MapView) loc.findViewById(R.id.map2);
		AMap map = mapView.getMap();
		map.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(39.95, 116.45)));
		loc.onRegeocodeSearched(new RegeocodeResult(new RegeocodeAddress("北京市朝阳区东三环中路", "建外街道", null)), 0);
		assertEquals("北京市朝阳区东三环中路", text(loc, R.id.positionTv));
		idle();

		Point at = map.getProjection().toScreenLocation(map.getMapScreenMarkers().get(0).getPosition());
		long t = SystemClock.uptimeMillis();
		mapView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at.x, at.y, 0));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		mapView.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_MOVE, at.x + 200, at.y, 0));
		mapView.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, at.x + 200, at.y, 0));
		idle();
		LatLng dropped = map.getMapScreenMarkers().get(0).getPosition();
		assertTrue(dropped.longitude > 116.46);
		assertTrue(shadowOf(loc).clickMenuItem(R.id.rightTopSureBtn));
		Intent chosen = shadowOf(loc).getResultIntent();
		String place = chosen.getStringExtra("targetPlace");
		assertTrue(place, place.startsWith(String.format(Locale.US, "N%.2f E%.2f", dropped.latitude, dropped.longitude)));
		assertEquals(dropped.longitude, ((LatLng) chosen.getParcelableExtra("targetPoint")).longitude, 1e-9);
	}
}
