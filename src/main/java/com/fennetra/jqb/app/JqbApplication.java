/*
 * Application subclass that wires up the app at startup and holds the login state for the session.
 * onCreate runs a fixed sequence: version tag, first-launch check, preferences, a background
 * handler thread, cache, the login broadcast receiver, auto-login, HTTP cookies, and finally a
 * check of the stored session. User profile fields are kept as ConfigStore properties, with the
 * password and bank fields encrypted. A SHA-1 sign is stored over the id, the name and the
 * encrypted bank fields; saveUser and updateUser write it and verifyUserSign checks it on the next
 * start. Static accessors expose the instance and the application context once onCreate has set
 * them.
 */
package com.fennetra.jqb.app;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;
import android.os.HandlerThread;
import android.preference.PreferenceManager;
import android.util.Log;

import com.amap.api.maps.model.LatLng;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.PersistentCookieStore;
import com.fennetra.jqb.R;
import com.fennetra.jqb.base.BaseApplication;
import com.fennetra.jqb.cache.ServiceHelper;
import com.fennetra.jqb.error.JqbError;
import com.fennetra.jqb.error.JqbException;
import com.fennetra.jqb.error.JqbParseException;
import com.fennetra.jqb.location.LocationTracker;
import com.fennetra.jqb.model.JqbUser;
import com.fennetra.jqb.prefs.PrefsHelper;
import com.fennetra.jqb.util.CacheDirs;
import com.fennetra.jqb.util.DataRefresher;
import com.fennetra.jqb.util.DesCipher;
import com.fennetra.jqb.util.DigestUtil;
import com.fennetra.jqb.util.LogHandler;
import com.fennetra.jqb.util.NoOpDiskCache;
import com.fennetra.jqb.util.StringUtil;

import java.io.File;
import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.Properties;
import java.util.Set;
import java.util.UUID;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.kymjs.kjframe.a_2;
import org.kymjs.kjframe.http.s;

public class JqbApplication extends BaseApplication {

    static {
        // Runs when the class loads, before onCreate, and uses the same logger name as ApiClient's
        // LOGGER, so that class's messages also reach LogHandler.
        final Logger logger = Logger.getLogger("com.fennetra.jqb");

        /* Initialize Logging framework */
        logger.addHandler(new LogHandler());
        logger.setLevel(Level.ALL);
    }

    /**
     * Assigned in onCreate; autoLogin reads the stored "phone" and "password" from it.
     */
    SharedPreferences prefs;

    public static String wxAppId = "YOUR_WECHAT_APP_ID";

    public static String outTradeNoWx = "";
    public static String stationId = "";
    public static String memNo = "";

    public static String signSalt = "YOUR_SIGN_SALT";

    /**
     * Both statics stay null until onCreate assigns them.
     */
    private static JqbApplication instance;

    private static Context appContext;

    /** The version tag. */
    private String versionTag = null;

    /** True if the default preferences file did not exist at startup. */
    private boolean firstLaunch;

    /** Logged in. */
    private boolean loggedIn;

    private String userId;

    /** The api client. */
    private ApiClient apiClient;

    /** The cache data. */
    private DataRefresher cacheManager;

    private HandlerThread asyncThread;

    private AsyncHandler handler;

    private LatLng currentLocation = new LatLng(39.90403, 116.407525);

    /**
     * Build version tag.
     *
     * @param context
     *            the context
     * @return the string
     */
    private static String buildVersionTag(final Context context) {

        // Produces e.g. "com.fennetra.jqb:12" for versionCode 12; a missing package becomes an
        // unchecked exception that aborts onCreate.
        try {
            return "com.fennetra.jqb:"
                    + String.valueOf(context.getPackageManager()
                    .getPackageInfo("com.fennetra.jqb", 0).versionCode);
        } catch (final PackageManager.NameNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The first matching branch wins; ConnectException and SocketTimeoutException are subclasses
     * of IOException, so they must be tested before the IOException branch or they would show the
     * generic network message.
     */
    public static void showError(Throwable e) {
        if (e instanceof ConnectException) {
            showToast(R.string.connect_timeout_error);
        } else if (e instanceof SocketTimeoutException) {
            showToast(R.string.socket_timeout_error);
        } else if (e instanceof JqbException) {
            showToast(R.string.http_error);
        } else if (e instanceof JqbError) {
            showToast(R.string.app_server_error);
        } else if (e instanceof JqbParseException) {
            showToast(R.string.parse_json_error);
        } else if (e instanceof IOException) {
            showToast(R.string.net_or_host_error);
        } else {
            showToast(R.string.unknow_error);
        }
    }

    public static void setMapDefault(boolean isdefault) {
        putBoolean("KEY_MAP_DEFAULT", isdefault);
    }

    public static boolean isSdkAtLeast(final int requiredSdk) {
        return Build.VERSION.SDK_INT >= requiredSdk;
    }

    /**
     * The cookie store persists cookies through restarts; the http ApiClient is set up here and
     * then gets its saved cookie back.
     */
    private void initHttp() {
        AsyncHttpClient httpClient = new AsyncHttpClient();
        httpClient.setCookieStore(new PersistentCookieStore(this));
        com.fennetra.jqb.http.ApiClient.init(httpClient);
        com.fennetra.jqb.http.ApiClient
                .setCookie(com.fennetra.jqb.http.ApiClient.getCookie(this));
        s.b = "JQZS/cache";
    }

    /* Restores the stored session only when its signature matches the stored user data */
    private void verifyUserSign() {
        // Rebuilds the sign input exactly as saveUser does (id + name + encrypted bank number +
        // encrypted bank name) and compares its SHA-1 hex with the stored sign; a mismatch or
        // missing sign removes every stored user key.
        JqbUser user = loadUser();
        String str = user.getId() + user.getUname()
                + DesCipher.encrypt("YOUR_DES_KEY", user.getBankno())
                + DesCipher.encrypt("YOUR_DES_KEY", user.getBankname());
        if (user != null
                && DigestUtil.hashHex(str, "UTF-8", "SHA-1", false).equals(
                user.getSign())) {
            loggedIn = true;
            userId = user.getId();
        } else {
            clearUser();
        }
    }

    public String getConfig(String key) {
        return ConfigStore.getInstance(this).getProperty(key);
    }

    public void setConfig(String key, String value) {
        ConfigStore.getInstance(this).setProperty(key, value);
    }

    /**
     * Sends LOGGED_IN when the request reports credentials and LOGGED_OUT otherwise;
     * LoginReceiver, registered just before this in onCreate, passes LOGGED_IN on to onLoggedIn.
     */
    private void autoLogin() {
        apiClient = new ApiClient(ApiClient.newDefaultRequest(versionTag,
                false));

        final String phone = prefs.getString("phone", null);
        final String password = prefs.getString("password", null);

        apiClient.setCredentials(phone, password);

        if (apiClient.isReady()) {
            final Intent intent = new Intent(
                    "com.fennetra.jqb.intent.action.LOGGED_IN");
            this.sendBroadcast(intent);

        } else {
            final Intent intent = new Intent(
                    "com.fennetra.jqb.intent.action.LOGGED_OUT");
            this.sendBroadcast(intent);
        }
    }

    /**
     * Posts message 1 to AsyncHandler, which runs on asyncThread, not the main thread.
     */
    public void onLoggedIn() {
        handler.sendEmptyMessage(1);
    }

    /**
     * If DataRefresher throws IllegalStateException, the fallback disk cache is used, so
     * cacheManager is never null after this runs.
     */
    final void initCache() {
        try {
            cacheManager = new DataRefresher("cache");
        } catch (final IllegalStateException ex) {
            cacheManager = new DataRefresher(new NoOpDiskCache());
        }
    }

    public void setLocation(LatLng location) {
        this.currentLocation = location;
    }

    /**
     * Must run before the default preferences are loaded and seeded with defaults, so that it
     * reports the state from before this launch.
     */
    private boolean checkFirstLaunch() {
        return !new File("/data/data/com.fennetra.jqb/shared_prefs/com.fennetra.jqb_preferences.xml").exists();
    }

    /**
     * Updates in-memory state first, then saves everything in one write. The sign formula must
     * stay identical to the one in verifyUserSign, or the next start will clear the user.
     */
    public void saveUser(JqbUser user) {
        userId = user.getId();
        loggedIn = true;
        putAllConfig(new Properties() {
            {
                setProperty("user.id", user.getId());
                setProperty("user.name", user.getUname());
                setProperty("user.headimg", user.getUheadimg());
                setProperty("user.cer", DesCipher.encrypt("YOUR_PWD_KEY", user.getUpwd()));
                setProperty("user.pribo", DesCipher.encrypt("YOUR_DES_KEY", user.getBankno()));
                setProperty("user.pribn", DesCipher.encrypt("YOUR_DES_KEY", user.getBankname()));
                setProperty("user.rem", String.valueOf(user.isRemember()));
                setProperty("user.sign", DigestUtil.hashHex(
                        user.getId() + user.getUname()
                                + DesCipher.encrypt("YOUR_DES_KEY", user.getBankno())
                                + DesCipher.encrypt("YOUR_DES_KEY", user.getBankname())
                        , "UTF-8", "SHA-1", false));
            }
        });
    }

    public void putAllConfig(Properties props) {
        ConfigStore.getInstance(this).putAllProperties(props);
    }

    public void removeConfig(String... keys) {
        ConfigStore.getInstance(this).removeProperties(keys);
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    public LatLng getLocation() {
        return currentLocation;
    }

    /**
     * Leaves user.id and the login flags unchanged; the sign uses the id of the passed user, so it
     * must match the stored id for verification to pass.
     */
    public void updateUser(final JqbUser user) {
        putAllConfig(new Properties() {
            {
                setProperty("user.name", user.getUname());
                setProperty("user.headimg", user.getUheadimg());
                setProperty("user.pribo", DesCipher.encrypt("YOUR_DES_KEY", user.getBankno()));
                setProperty("user.pribn", DesCipher.encrypt("YOUR_DES_KEY", user.getBankname()));
                setProperty("user.sign", DigestUtil.hashHex(
                        user.getId() + user.getUname()
                                + DesCipher.encrypt("YOUR_DES_KEY", user.getBankno())
                                + DesCipher.encrypt("YOUR_DES_KEY", user.getBankname())
                        , "UTF-8", "SHA-1", false));
            }
        });
    }

    /**
     * Bank fields are decrypted on load; the encrypted password ("user.cer") and the remember flag
     * are not read back.
     */
    public JqbUser loadUser() {
        JqbUser user = new JqbUser();
        user.setId(getConfig("user.id"));
        user.setUname(getConfig("user.name"));
        user.setUheadimg(getConfig("user.headimg"));
        user.setToken((getConfig("user.token")));
        user.setBankno(DesCipher.decrypt("YOUR_DES_KEY", getConfig("user.pribo")));
        user.setBankname(DesCipher.decrypt("YOUR_DES_KEY", getConfig("user.pribn")));
        user.setSign(getConfig("user.sign"));
        return user;
    }

    /**
     * All user keys are removed in one read-modify-write.
     */
    public void clearUser() {
        userId = "";
        loggedIn = false;
        removeConfig("user.id", "user.name", "user.headimg", "user.cer", "user.pribo", "user.pribn", "user.rem", "user.sign", "user.token");
    }

    public String getCurrentUserId() {
        return userId;
    }

    /**
     * The LOGOUT action differs from the LOGGED_OUT action, so LoginReceiver does not receive this
     * broadcast.
     */
    public void logout() {
        clearUser();
        com.fennetra.jqb.http.ApiClient.clearCookie();
        clearCookies();
        loggedIn = false;
        userId = "";
        final Intent intent = new Intent(
                "com.fennetra.jqb.action.LOGOUT");
        this.sendBroadcast(intent);
    }

    public void clearCookies() {
        removeConfig("cookie");
    }

    /**
     * Besides clearing files and caches, this deletes every config key that starts with "temp"
     * (e.g. "temp_order"), rewriting the file once per matching key.
     */
    public void initAppState() {
        ServiceHelper.cleanFiles(this);

        ServiceHelper.cleanInternalCache(this);

        // The cache directory is only cleaned on API level 8 (FROYO) or higher.
        if (isSdkAtLeast(Build.VERSION_CODES.FROYO)) {
            ServiceHelper.cleanDirectory(
                    CacheDirs.getCacheDir(this));
        }
        Set<Object> keys = getAllConfig().keySet();

        for (Object key : keys) {
            String k = key.toString();
            if (k.startsWith("temp")) {
                removeConfig(new String[]{k});
            }
        }
        a_2.a().a();
    }

    public Properties getAllConfig() {
        return ConfigStore.getInstance(this).loadProperties();
    }

    /**
     * Creates a random UUID the first time and saves it; a blank stored value is replaced the same
     * way.
     */
    public String getUniqueId() {
        String uniqueId = getConfig("APP_UNIQUEID");
        if (StringUtil.isBlank(uniqueId)) {
            uniqueId = UUID.randomUUID().toString();
            setConfig("APP_UNIQUEID", uniqueId);
        }
        return uniqueId;
    }

    /**
     * Returns an empty PackageInfo instead of null when the lookup fails.
     */
    public PackageInfo getPackageInfoSafe() {
        PackageInfo pi = null;
        try {
            pi = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace(System.err);
        }
        return pi != null ? pi : new PackageInfo();
    }

    public ApiClient getApiClient() {
        return apiClient;
    }

    public static JqbApplication getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return appContext;
    }

    public DataRefresher getCacheManager() {
        return cacheManager;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        instance = this;
        Log.i("jiaqibao", "Using Debug Server:\tfalse");
        Log.i("jiaqibao", "Using Dumpcatcher:\ttrue");
        Log.i("jiaqibao", "Using Debug Log:\tfalse");

        // autoLogin passes versionTag to ApiClient, so it must be set before that call.
        versionTag = buildVersionTag(this);
        firstLaunch = checkFirstLaunch();
        prefs = PreferenceManager
                .getDefaultSharedPreferences(this);
        PrefsHelper
                .setupDefaults(prefs,
                        getResources());
        // The thread is started before its looper is used; getLooper waits until the looper
        // exists, so the handler is ready before any LOGGED_IN broadcast arrives.
        asyncThread = new HandlerThread("jiaqibao-AsyncThread");
        asyncThread.start();
        handler = new AsyncHandler(this, asyncThread.getLooper());
        initCache();
        new AppInitializer(this).init();
        // Registered before autoLogin so that the broadcast autoLogin sends can reach this
        // receiver.
        new LoginReceiver(this).registerReceiver();
        autoLogin();
        initHttp();
        // Runs last, so loggedIn and userId reflect the verified stored session rather than the
        // auto-login result.
        verifyUserSign();
        Intent intent = new Intent(
                "com.fennetra.jqb.service.BROADCAST");
        appContext.sendBroadcast(intent);

    }

    /**
     * This field initializer runs when the object is constructed, before onCreate.
     */
    LocationTracker locationProvider = new LocationTracker();

    public Location getCurrentLocation() {
        return locationProvider.getLocation();
    }
}
