/*
 * Progress callback that ignores every update; DownloadLauncher uses it when nothing needs
 * progress.
 */
package com.fennetra.jqb.util;

import com.fennetra.jqb.services.DownloadCallback;

final class NoOpDownloadCallback implements DownloadCallback {

    @Override
    public void onProgress(Object progress) {
        // NO OP
    }
}
