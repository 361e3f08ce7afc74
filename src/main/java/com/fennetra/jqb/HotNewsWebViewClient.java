/*
 * Keeps link navigation on the hot-news page inside the same web view.
 */
package com.fennetra.jqb;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class HotNewsWebViewClient extends WebViewClient {
  final HotNewsActivity activity;

  HotNewsWebViewClient(HotNewsActivity activity) {
    super();
    this.activity = activity;
  }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            // Returning true tells WebView that the client has handled the URL, so the page is
            // loaded only through the call above.
            return true;
        }
    }
