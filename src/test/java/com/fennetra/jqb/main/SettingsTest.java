/*
 * Robolectric tests cover the settings tab reached through the main screen's drawer, the about
 * screen's update check and the update download service, reusing MainScreenTest's startMain,
 * drawerItem and shownTab. A server started before each test answers the update check and serves
 * the download. The download tests play the system's part: they create DownloadService themselves,
 * register its binder with the shadow application, then call onBind with the intent the app
 * started, so the app's bind and the service meet. Tests write real files and wait on background
 * threads through polling helpers before checking results.
 */
package com.fennetra.jqb.main;

import static com.fennetra.jqb.TestSupport.next;
import static com.fennetra.jqb.TestSupport.sheetItem;
import static com.fennetra.jqb.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.ComponentName;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ToggleButton;

import com.fennetra.jqb.AboutAppActivity;
import com.fennetra.jqb.AboutQuickPayActivity;
import com.fennetra.jqb.IndexFragment;
import com.fennetra.jqb.MainActivity;
import com.fennetra.jqb.R;
import com.fennetra.jqb.SelectLangActivity;
import com.fennetra.jqb.TestSupport;
import com.fennetra.jqb.app.ConfigStore;
import com.fennetra.jqb.app.JqbApplication;
import com.fennetra.jqb.services.DownloadBinder;
import com.fennetra.jqb.services.DownloadService;
import com.fennetra.jqb.util.DownloadLauncher;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import jqbserver.JqbServer;

/** Issue 14: the settings tab, language, about and update check, the update's download. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class SettingsTest {

	private JqbApplication app;

	@Before
	public void setUp() throws Exception {
		TestSupport.startServer();
		// Taken after the server starts; every test uses this instance for resources, directories
		// and shadows.
		app = JqbApplication.getInstance();
	}

	/** The main screen's settings tab, from the drawer. */
	private View settings(MainActivity main) {
		// Opens the tab through the drawer and returns the visible fragment's root view; callers
		// find rows in it by id.
		MainScreenTest.drawerItem(main, R.id.nav_setting);
		return MainScreenTest.shownTab(main).getView();
	}

	private static File file(File dir, String name, int size) throws Exception {
		// mkdirs creates the whole directory chain; the file holds size zero bytes, so each one
		// adds exactly size bytes to what a cache count sees.
		dir.mkdirs();
		File f = new File(dir, name);
		FileOutputStream out = new FileOutputStream(f);
		out.write(new byte[size]);
		out.close();
		return f;
	}

	private File kjCache() {
		// A folder under external storage that the clear-cache row is also expected to empty,
		// alongside the app's own directories.
		return new File(Environment.getExternalStorageDirectory(), "JQZS/cache");
	}

	@Test
	public void mapDefaultSwitchIsStoredAndShownAgain() {
		View tab = settings(MainScreenTest.startMain());
		ToggleButton toggle = (ToggleButton) tab.findViewById(R.id.tb_map_default);
		// The switch starts checked; one click stores KEY_MAP_DEFAULT as true (the false default
		// would fail if nothing were stored), and a fresh main screen then shows it unchecked.
		assertTrue(toggle.isChecked());
		toggle.performClick();
		assertTrue(JqbApplication.getBoolean("KEY_MAP_DEFAULT", false));

		ToggleButton again = (ToggleButton) settings(MainScreenTest.startMain()).findViewById(R.id.tb_map_default);
		assertFalse(again.isChecked());
	}

	/** J37 and the cache size counted again after clearing. */
	@Test
	public void clearCacheEmptiesFilesCacheAndKjFrameCache() throws Exception {
		// Five 3000-byte files spread over the files, cache and external cache directories and the
		// external folder, one of them in a subfolder, so clearing must reach nested files.
		File[] files = {file(app.getFilesDir(), "f.bin", 3000), file(app.getCacheDir(), "c.bin", 3000),
				file(app.getExternalCacheDir(), "e.bin", 3000), file(kjCache(), "k.bin", 3000),
				file(new File(kjCache(), "img"), "i.bin", 3000)};
		// the station tab has loaded its list and saved it in the cache
		TestSupport.locate(39.91, 116.40);
		MainActivity main = MainScreenTest.startMain();
		final IndexFragment index = (IndexFragment) MainScreenTest.shownTab(main);
		TestSupport.waitFor("stations", () -> index.getStationListFragment().getAdapter().getCount() > 0);
		// Background work must finish before the size is read, so the count includes what it
		// saved.
		TestSupport.waitForAsyncTasks();
		View tab = settings(main);
		assertNotEquals("0K", text(tab, R.id.ccTv));

		tab.findViewById(R.id.rl_clean_cache).performClick();
		Dialog sheet = ShadowDialog.getLatestDialog();
		assertEquals(app.getString(R.string.iscc), text(sheet.getWindow().getDecorView(), R.id.widget_sheet_title));
		// sheetItem(0), the sheet's first item, confirms the clearing.
		sheetItem(0).performClick();
		assertFalse(sheet.isShowing());
		// The size text reads 0K right after the tap, while the success toast is waited for
		// separately.
		assertEquals("0K", text(tab, R.id.ccTv));
		TestSupport.waitFor("tip", () -> "清除成功".equals(ShadowToast.getTextOfLatestToast()));
		for (File f : files) {
			assertFalse(f.getPath(), f.exists());
		}

		// the settings view made again counts anew
		Fragment settings = MainScreenTest.shownTab(main);
		// commitNow detach and attach rebuild the fragment's view synchronously, so the 0K here
		// comes from a fresh count, not the text set after clearing.
		main.getSupportFragmentManager().beginTransaction().detach(settings).commitNow();
		main.getSupportFragmentManager().beginTransaction().attach(settings).commitNow();
		assertEquals("0K", text(settings.getView(), R.id.ccTv));
	}

	/** The harmless mistake: the clear-cache sheet opened and cancelled. */
	@Test
	public void cancelledClearCacheKeepsEverything() throws Exception {
		File kept = file(app.getCacheDir(), "c.bin", 3000);
		View tab = settings(MainScreenTest.startMain());
		// The size text read before cancelling must be unchanged after it, and the file and the
		// missing toast confirm nothing was cleared.
		String size = text(tab, R.id.ccTv);
		tab.findViewById(R.id.rl_clean_cache).performClick();
		Dialog sheet = ShadowDialog.getLatestDialog();
		sheet.findViewById(R.id.widget_sheet_cancel).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(sheet.isShowing());
		assertEquals(size, text(tab, R.id.ccTv));
		assertTrue(kept.exists());
		assertFalse(ShadowToast.showedToast("清除成功"));
	}

	@Test
	public void chosenLanguageComesBackToSettingsRow() {
		MainActivity main = MainScreenTest.startMain();
		View tab = settings(main);
		assertEquals(app.getString(R.string.zh), text(tab, R.id.langTv));
		tab.findViewById(R.id.rl_multi_lang).performClick();
		// The request is kept with its intent so receiveResult below can route the language
		// screen's result back to the matching request.
		ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
		assertEquals(SelectLangActivity.class.getName(), request.intent.getComponent().getClassName());

		SelectLangActivity lang = Robolectric.buildActivity(SelectLangActivity.class, request.intent).setup().get();
		lang.findViewById(R.id.en).performClick();
		shadowOf(lang).clickMenuItem(R.id.rightTopSureBtn);
		assertTrue(lang.isFinishing());
		// The result code and intent are read from the language activity's shadow and replayed
		// into the main activity, as the system would on return.
		shadowOf(main).receiveResult(request.intent, shadowOf(lang).getResultCode(), shadowOf(lang).getResultIntent());
		// The language text updates on the same tab view, without the tab being rebuilt.
		assertEquals(app.getString(R.string.en), text(tab, R.id.langTv));
	}

	private AboutAppActivity about() {
		MainActivity main = MainScreenTest.startMain();
		settings(main).findViewById(R.id.rl_about).performClick();
		return next(main, AboutAppActivity.class);
	}

	/** Taps "check for update" and returns the dialog that answers. */
	private View checkUpdate(AboutAppActivity about) throws Exception {
		about.findViewById(R.id.rl_check_update).performClick();
		// Polls until the latest dialog is showing and is not a ProgressDialog, skipping any
		// progress dialog shown while the request runs.
		TestSupport.waitFor("answer", () -> !(ShadowDialog.getLatestDialog() instanceof ProgressDialog)
				&& ShadowDialog.getLatestDialog().isShowing());
		return ShadowDialog.getLatestDialog().getWindow().getDecorView();
	}

	@Test
	public void aboutShowsVersionAndNewerVersionDialog() throws Exception {
		AboutAppActivity about = about();
		// The installed version name is 1.0, while the answer dialog below announces 1.1.
		assertEquals(app.getString(R.string.version_no) + ":1.0", text(about.getWindow().getDecorView(), R.id.tv_version_name));
		View dialog = checkUpdate(about);
		assertEquals(app.getString(R.string.found_new_version) + ":1.1", text(dialog, R.id.widget_alert_title));
		assertTrue(text(dialog, R.id.widget_alert_message).contains("faster station list"));
		assertEquals(View.VISIBLE, dialog.findViewById(R.id.widget_alert_positive).getVisibility());
	}

	@Test
	public void sameVersionIsLatest() throws Exception {
		// Raising the shadow package's versionCode to 2 is what makes this the same-version case;
		// the answer then hides its title and shows only the already-latest message.
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 2;
		View dialog = checkUpdate(about());
		assertEquals(app.getString(R.string.already_new_version), text(dialog, R.id.widget_alert_message));
		assertEquals(View.GONE, dialog.findViewById(R.id.widget_alert_title).getVisibility());
	}

	@Test
	public void updateCheckWithoutServerShowsError() throws Exception {
		AboutAppActivity about = about();
		// The server is stopped after the about screen opens, so only the update request fails.
		JqbServer.stop();
		View dialog = checkUpdate(about);
		assertEquals(app.getString(R.string.cannot_update_error), text(dialog, R.id.widget_alert_message));
	}

	@Test
	public void aboutQuickPayOpensFromSettings() {
		MainActivity main = MainScreenTest.startMain();
		settings(main).findViewById(R.id.rl_quickpay).performClick();
		AboutQuickPayActivity page = next(main, AboutQuickPayActivity.class);
		ArrayList<View> found = new ArrayList<View>();
		// findViewsWithText matches text containing the string, ignoring case; exactly one match
		// is expected, and isShown checks it and its ancestors are visible.
		page.getWindow().getDecorView().findViewsWithText(found, "二维码", View.FIND_VIEWS_WITH_TEXT);
		assertEquals(1, found.size());
		assertTrue(found.get(0).isShown());
	}

	/** The system's part, before the app binds: the service, created, and the binder its bind answers with. */
	private DownloadService createDownloadService() {
		// create() runs only onCreate; registering the binder means any bindService for this
		// component receives it.
		DownloadService service = Robolectric.buildService(DownloadService.class).create().get();
		shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, DownloadService.class),
				new DownloadBinder(service));
		return service;
	}

	/** The system's part, after the app started and bound the service: onBind with the app's intent. */
	private void bind(DownloadService service) {
		// Checks that the app both started the service and holds exactly one bound connection,
		// then delivers onBind with the app's own intent and its extras.
		Intent intent = shadowOf(app).getNextStartedService();
		assertEquals(DownloadService.class.getName(), intent.getComponent().getClassName());
		assertEquals(1, shadowOf(app).getBoundServiceConnections().size());
		service.onBind(intent);
	}

	@Test
	public void updateDownloadsShowsProgressSavesAndOpensInstaller() throws Exception {
		View dialog = checkUpdate(about());
		DownloadService service = createDownloadService();
		dialog.findViewById(R.id.widget_alert_positive).performClick();
		bind(service);
		NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

		File apk = new File(ConfigStore.DOWNLOAD_DIR, "jqb.apk");
		String progress = null;
		// A 10 s wall-clock deadline; the loop runs main-looper tasks one at a time, sleeping 20
		// ms when idle so the download thread can post, and reads notification 0 and the next
		// started activity after every step.
		long end = System.currentTimeMillis() + 10000;
		Intent installer = null;
		while (installer == null && System.currentTimeMillis() < end) {
			if (shadowOf(Looper.getMainLooper()).isIdle()) {
				Thread.sleep(20);
			} else {
				shadowOf(Looper.getMainLooper()).runOneTask();
			}
			Notification n = shadowOf(nm).getNotification(0);
			if (n != null) {
				// contentView is a RemoteViews; applying it inflates a real view whose text can be
				// read. Only texts containing % are kept, so progress ends as the last percentage
				// shown.
				View shown = n.contentView.apply(app, new FrameLayout(app));
				String state = text(shown, R.id.tv_download_state);
				progress = state.contains("%") ? state : progress;
			}
			installer = shadowOf(app).getNextStartedActivity();
		}
		assertEquals("正在下载1.1(5%)", progress);
		assertEquals(Intent.ACTION_VIEW, installer.getAction());
		assertEquals("application/vnd.android.package-archive", installer.getType());
		// Canonical paths let the installer's data path match the saved file even if the two spell
		// the path differently.
		assertEquals(apk.getCanonicalPath(), new File(installer.getData().getPath()).getCanonicalPath());
		assertEquals("placeholder package of version 1.1", new String(Files.readAllBytes(apk.toPath()), "UTF-8"));
		// The ongoing notification must be cancelled once the installer is opened.
		assertNull(shadowOf(nm).getNotification(0));
	}

	@Test
	public void failedDownloadSavesNothingAndOpensNoInstaller() throws Exception {
		DownloadService service = createDownloadService();
		// Starts the download directly with a URL on the test server's port, without the update
		// dialog.
		DownloadLauncher.startDownload(app, "http://127.0.0.1:" + JqbServer.port() + "/download/missing.apk", "1.1");
		bind(service);
		File apk = new File(ConfigStore.DOWNLOAD_DIR, "missing.apk");
		TestSupport.waitFor("the download to end", () -> {
			// downloadThread is private, so it is read by reflection; the download counts as ended
			// once the thread exists and is no longer alive.
			Thread download = ReflectionHelpers.getField(service, "downloadThread");
			return download != null && !download.isAlive();
		});
		// the ongoing notification goes and the failure is told
		NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		TestSupport.waitFor("the notification to go", () -> shadowOf(nm).getNotification(0) == null);
		assertEquals(app.getString(R.string.unknow_error), ShadowToast.getTextOfLatestToast());
		assertFalse(apk.exists());
		assertNull(shadowOf(app).getNextStartedActivity());
	}

	@Test
	public void progressListenerOnTheBinderHearsTheProgress() throws Exception {
		DownloadService service = Robolectric.buildService(DownloadService.class).create().get();
		// onBind is called directly with the download_url and title extras, bypassing the app's
		// bind.
		DownloadBinder binder = (DownloadBinder) service.onBind(new Intent(app, DownloadService.class)
				.putExtra("download_url", "http://127.0.0.1:" + JqbServer.port() + "/download/jqb.apk").putExtra("title", "1.1"));
		// A concurrent list, since the listener may be called from a thread other than the test's.
		List<Object> heard = new CopyOnWriteArrayList<Object>();
		binder.setProgressListener(heard::add);
		binder.startDownload();
		TestSupport.waitFor("the installer", () -> shadowOf(app).peekNextStartedActivity() != null);
		// Exactly one progress value, 5, is expected before the installer is started.
		assertEquals(Arrays.<Object>asList(5), heard);
	}

	/** The settings view made and destroyed (as when its screen goes) lets go of its login receiver. */
	@Test
	public void destroyedSettingsViewLetsGoOfItsReceiver() throws Exception {
		MainActivity main = MainScreenTest.startMain();
		settings(main);
		Fragment settings = MainScreenTest.shownTab(main);
		// Detach destroys the fragment's view but keeps the fragment; the logout broadcast arrives
		// while no view exists, and attach then builds a new view.
		main.getSupportFragmentManager().beginTransaction().detach(settings).commitNow();
		app.logout();
		shadowOf(Looper.getMainLooper()).idle();
		main.getSupportFragmentManager().beginTransaction().attach(settings).commitNow();
		int receivers = 0;
		for (ShadowApplication.Wrapper w : shadowOf(app).getRegisteredReceivers()) {
			// Receivers are matched by simple class name; exactly one left means the destroyed
			// view's receiver was unregistered and the new view registered once.
			receivers += w.getBroadcastReceiver().getClass().getSimpleName().equals("LoginStateReceiver") ? 1 : 0;
		}
		assertEquals(1, receivers);
	}
}
