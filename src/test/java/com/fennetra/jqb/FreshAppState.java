package com.fennetra.jqb;

import com.fennetra.jqb.app.ConfigStore;
import com.fennetra.jqb.http.ApiClient;

import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Before each test's application is created: forgets the process-wide state that a real process starts
 * without (the config store bound to the first application, the API client's cookie, ButterKnife's click
 * debounce left shut when a test ended before its re-enabling post ran), so tests don't leak into each other.
 */
public class FreshAppState implements TestEnvironmentLifecyclePlugin {

	@Override
	public void onSetupApplicationState() {
		try {
			Field instance = ConfigStore.class.getDeclaredField("instance");
			instance.setAccessible(true);
			instance.set(null, null);
			Field clicksEnabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
			clicksEnabled.setAccessible(true);
			clicksEnabled.set(null, true);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
		ApiClient.clearCookie();
	}
}
