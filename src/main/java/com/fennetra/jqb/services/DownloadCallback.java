/*
 * Receives download progress; DownloadService passes the current percentage, a multiple of 5,
 * boxed as the argument.
 */
package com.fennetra.jqb.services;

public interface DownloadCallback {
    void onProgress(Object progress);
}
