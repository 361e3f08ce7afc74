package com.fennetra.jqb.app;

/**
 * Start-up work of the application once its cache exists: refreshes the cached data.
 */
class AppInitializer {

    private final JqbApplication application;

    AppInitializer(JqbApplication application) {
        this.application = application;
    }

    void init() {
        application.getCacheManager().refresh();
    }
}
