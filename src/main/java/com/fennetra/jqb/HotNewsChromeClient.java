/*
 * Chrome client for the hot-news web view that keeps a reference to its activity; page-load
 * progress callbacks are received and ignored.
 */
package com.fennetra.jqb;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class HotNewsChromeClient extends WebChromeClient {
  final HotNewsActivity activity;

  HotNewsChromeClient(HotNewsActivity activity) {
    super();
    this.activity = activity;
  }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
        }
    }
