package com.fennetra.jqb.station;

import static com.fennetra.jqb.TestSupport.fragment;
import static com.fennetra.jqb.TestSupport.locate;
import static com.fennetra.jqb.TestSupport.next;
import static com.fennetra.jqb.TestSupport.sheetItem;
import static com.fennetra.jqb.TestSupport.tap;
import static com.fennetra.jqb.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.daimajia.slider.library.SliderLayout;
import com.fennetra.jqb.HotNewsActivity;
import com.fennetra.jqb.IndexFragment;
import com.fennetra.jqb.MainActivity;
import com.fennetra.jqb.R;
import com.fennetra.jqb.StationIntroActivity;
import com.fennetra.jqb.StationListFragment;
import com.fennetra.jqb.TestSupport;
import com.fennetra.jqb.WebStaActivity;
import com.fennetra.jqb.model.Station;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import com.sun.net.httpserver.HttpExchange;

import jqbserver.JqbServer;

/** The station jobs (J9-J11, J15, J16, J44) from the station tab of the main screen, against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class StationJobsTest {

	/** The replacement server, noting the page of each station list request. */
	static class PageNotingServer extends JqbServer {
		final List<String> pages = Collections.synchronizedList(new ArrayList<String>());

		@Override
		public void handle(HttpExchange ex) throws IOException {
			String query = String.valueOf(ex.getRequestURI().getQuery());
			if (ex.getRequestURI().getPath().endsWith("/stations")) {
				pages.add(query.replaceAll(".*\\bpage=(\\d+).*", "$1"));
			}
			super.handle(ex);
		}
	}

	private final Application app = RuntimeEnvironment.getApplication();
	private PageNotingServer server;
	private ActivityController<MainActivity> controller;
	private MainActivity main;

	@Before
	public void setUp() throws IOException {
		server = TestSupport.startServer(new PageNotingServer());
	}

	private StationListFragment list() {
		return fragment(main, IndexFragment.class).getStationListFragment();
	}

	private List<Station> rows() {
		StationListFragment list = list();
		return list == null || list.getAdapter() == null ? Collections.<Station>emptyList() : list.getAdapter().items;
	}

	private List<String> ids() {
		List<String> ids = new ArrayList<String>();
		for (Station s : rows()) {
			ids.add(s.getId());
		}
		return ids;
	}

	private void idle() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
	}

	/** Opens the station tab and waits for the list the location step loads. */
	private void openStationTab() throws Exception {
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		main = controller.get();
		TestSupport.waitFor("station list", () -> rows().size() == 5);
	}

	/** Picks entry n of the sort drop-down, as a user does. */
	private void pickSort(int n) {
		((ViewGroup) main.findViewById(R.id.menu)).getChildAt(0).performClick();
		ListView menu = (ListView) shadowOf(app).getLatestPopupWindow().getContentView()
				.findViewById(R.id.widget_menu_list);
		menu.performItemClick(menu.getAdapter().getView(n, null, menu), n, n);
	}

	private void sortBy(int n) throws Exception {
		StationListFragment before = list();
		pickSort(n);
		TestSupport.waitFor("sorted list", () -> list() != before && rows().size() == 5);
	}

	private String label() {
		return ((TextView) main.findViewById(R.id.myPosTv)).getText().toString();
	}

	// J9: the fix, its reverse-geocoded address, the list nearest first with distances from the fix.
	@Test
	public void locationFixShowsAddressAndStationsAroundIt() throws Exception {
		locate(39.9090, 116.3970);
		openStationTab();
		TestSupport.waitFor("address", () -> label().startsWith("N39.91 E116.40"));
		assertEquals("N39.91 E116.40 N39.90900 E116.39700", label());
		assertEquals(Arrays.asList("s1", "s4", "s2", "s3", "s5"), ids());
		assertEquals("0.1km", rows().get(0).getDistance());
		assertEquals("22.1km", rows().get(4).getDistance());
	}

	// J9 without a fix: the failure toast and label, the list anyway (no distances); back on the screen, a new try.
	@Test
	public void failedFixStillListsStationsAndRetriesOnResume() throws Exception {
		openStationTab();
		assertEquals(app.getString(R.string.no_geo), ShadowToast.getTextOfLatestToast());
		assertEquals(app.getString(R.string.getGeoLocation_failed), label());
		assertEquals(Arrays.asList("s1", "s2", "s3", "s4", "s5"), ids());
		assertEquals("", rows().get(0).getDistance());

		locate(39.9090, 116.3970);
		controller.pause().resume();
		TestSupport.waitFor("address after the retry", () -> label().startsWith("N39.91 E116.40"));
		TestSupport.waitFor("list around the fix", () -> rows().size() == 5 && "0.1km".equals(rows().get(0).getDistance()));
	}

	// J10: the banner holds the hot news; a tap opens the news page in HotNewsActivity.
	@Test
	public void hotNewsBannerTapOpensNewsPage() throws Exception {
		openStationTab();
		SliderLayout slider = (SliderLayout) main.findViewById(R.id.slider);
		TestSupport.waitFor("banner", () -> {
			try {
				if (slider.getCurrentSlider() == null) {
					return false;
				}
				slider.stopAutoCycle(); // its 7-second turn to the next slide may come on a slow machine
				return true;
			} catch (ArithmeticException noSlidesYet) {
				// the hot news, a request of its own, may answer after the station list
				return false;
			}
		});
		slider.setCurrentPosition(0, false); // a turn already queued before the stop may have moved it
		assertEquals("Mobile pay now at five stations", slider.getCurrentSlider().getDescription());

		slider.getCurrentSlider().getView().performClick();
		HotNewsActivity news = next(main, HotNewsActivity.class);
		String url = shadowOf((WebView) news.findViewById(R.id.hotNewsWv)).getLastLoadedUrl();
		assertTrue(url, url.startsWith("http://127.0.0.1:" + JqbServer.port() + "/") && url.endsWith("/news/1.html"));
	}

	// J11: each entry of the drop-down asks the server for its own order.
	@Test
	public void sortMenuOrdersStations() throws Exception {
		locate(39.9090, 116.3970);
		openStationTab();
		sortBy(1);
		assertEquals(Arrays.asList("s4", "s2", "s1", "s5", "s3"), ids());
		sortBy(2);
		assertEquals(Arrays.asList("s5", "s1", "s2", "s3", "s4"), ids());
		sortBy(3);
		assertEquals(Arrays.asList("s1", "s2", "s5", "s4", "s3"), ids());
		sortBy(0);
		assertEquals(Arrays.asList("s1", "s4", "s2", "s3", "s5"), ids());
	}

	// A user opens the sort menu and taps beside it: the menu closes, the list stays as it was.
	@Test
	public void tapBesideSortMenuKeepsList() throws Exception {
		openStationTab();
		StationListFragment before = list();
		((ViewGroup) main.findViewById(R.id.menu)).getChildAt(0).performClick();
		PopupWindow popup = shadowOf(app).getLatestPopupWindow();
		assertTrue(popup.isShowing());
		popup.getContentView().performClick();
		idle();
		assertFalse(popup.isShowing());
		assertSame(before, list());
		assertEquals(5, rows().size());
	}

	// J11 paging, cache and retry: the end of the list asks for the next page until one adds nothing; with the
	// server gone the cached list shows; with no cache the error view retries once the server is back.
	@Test
	public void listPagesCachesAndRetries() throws Exception {
		openStationTab();
		ListView listView = (ListView) list().getView().findViewById(R.id.base_listview);
		AtomicInteger shown = TestSupport.changesOf(listView);
		listView.setSelection(4);
		TestSupport.waitFor("page 2 shown", () -> server.pages.contains("2") && shown.get() > 0);
		listView.setSelection(4);
		idle();
		assertEquals(Arrays.asList("1", "2"), server.pages);
		assertEquals(Arrays.asList("s1", "s2", "s3", "s4", "s5"), ids());

		JqbServer.stop();
		sortBy(0);
		assertEquals(Arrays.asList("s1", "s2", "s3", "s4", "s5"), ids());

		StationListFragment before = list();
		pickSort(2);
		TestSupport.waitFor("error view", () -> list() != before && list().getView() != null
				&& list().getView().findViewById(R.id.base_error_layout).getVisibility() == View.VISIBLE
				&& app.getString(R.string.base_error_retry).equals(errorText()));
		assertEquals(0, rows().size());

		TestSupport.startServer(server);
		list().getView().findViewById(R.id.base_error_layout).performClick();
		TestSupport.waitFor("list after the retry", () -> rows().size() == 5);
		assertEquals("s5", ids().get(0));
		assertEquals(View.GONE, list().getView().findViewById(R.id.base_error_layout).getVisibility());
	}

	private String errorText() {
		return ((TextView) list().getView().findViewById(R.id.base_empty_text)).getText().toString();
	}

	// J9 (issue 26): the station tab's view taken down, made again and taken down again, as a fragment's view is.
	@Test
	public void stationTabViewMadeAgain() throws Exception {
		openStationTab();
		IndexFragment index = fragment(main, IndexFragment.class);
		main.getSupportFragmentManager().beginTransaction().detach(index).commitNow();
		main.getSupportFragmentManager().beginTransaction().attach(index).commitNow();
		TestSupport.waitFor("station list again", () -> rows().size() == 5);
		main.getSupportFragmentManager().beginTransaction().detach(index).commitNow();
		assertTrue(index.isDetached());
	}

	/** From the list, a tap on station s1 opens its detail screen. */
	private WebStaActivity openStationS1() throws Exception {
		locate(39.9090, 116.3970);
		openStationTab();
		ListView listView = (ListView) list().getView().findViewById(R.id.base_listview);
		tap(listView, 0);
		WebStaActivity detail = next(main, WebStaActivity.class);
		TestSupport.waitFor("station detail", () -> text(detail, R.id.stationDescTv).length() > 0);
		return detail;
	}

	// J15: the detail screen shows the station, its description from station/detail and its small map.
	@Test
	public void stationDetailShowsStationDescriptionAndMap() throws Exception {
		WebStaActivity detail = openStationS1();
		assertEquals("East Gate CNG Station", text(detail, R.id.stationNameTv));
		assertEquals("1 East Gate Road", text(detail, R.id.stationAddrTv));
		assertEquals("￥4.50", text(detail, R.id.gasPriceTv));
		assertEquals("8" + detail.getString(R.string.gunNumUnit), text(detail, R.id.gunNumTv));
		assertEquals("10 off from 100", text(detail, R.id.couponTv));
		assertEquals("Open 24 hours. 8 dispensers, car wash, shop.", text(detail, R.id.stationDescTv));

		assertEquals(detail.getString(R.string.distance) + "0.1km", text(detail, R.id.disdance));
		List<Marker> markers = ((MapView) detail.findViewById(R.id.map1)).getMap().getMapScreenMarkers();
		assertEquals(1, markers.size());
		assertEquals(39.9087, markers.get(0).getPosition().latitude, 1e-9);
		assertEquals(116.3975, markers.get(0).getPosition().longitude, 1e-9);
	}

	// J15 (issue 26): the detail screen opened without a station shows its screen and small map.
	@Test
	public void detailWithoutStationOpens() {
		WebStaActivity detail = Robolectric.buildActivity(WebStaActivity.class, new Intent(app, WebStaActivity.class)).setup().get();
		assertFalse(detail.isFinishing());
		assertEquals("", text(detail, R.id.stationNameTv));
		assertTrue(detail.findViewById(R.id.map1) != null);
	}

	// J16: the phone button shows a sheet with the station's number; its item opens the dialer.
	@Test
	public void callSheetDialsStation() throws Exception {
		WebStaActivity detail = openStationS1();
		detail.findViewById(R.id.phoneIv).performClick();
		Dialog sheet = ShadowDialog.getLatestDialog();
		TextView item = (TextView) sheetItem(0);
		assertEquals("010-80000001", item.getText().toString());

		item.performClick();
		assertFalse(sheet.isShowing());
		Intent dial = shadowOf(detail).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:010-80000001", dial.getDataString());
	}

	// J44: "more" on the introduction opens StationIntroActivity with the station's description.
	@Test
	public void introMoreOpensIntroduction() throws Exception {
		WebStaActivity detail = openStationS1();
		detail.findViewById(R.id.rl_intro_more).performClick();
		StationIntroActivity intro = next(detail, StationIntroActivity.class);
		assertEquals("Open 24 hours. 8 dispensers, car wash, shop.", text(intro, R.id.stationIntroTv));
	}
}
