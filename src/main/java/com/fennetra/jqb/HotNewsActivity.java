/*
 * Displays a hot news page in a WebView with JavaScript enabled. initView loads the URL passed in
 * the starting intent, and the Back key steps through the page history before closing the screen.
 */
package com.fennetra.jqb;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fennetra.jqb.base.BaseActivity;

public class HotNewsActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_hot_news;
    }


    @Bind(R.id.hotNewsWv)
    WebView hotNewsWv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void onClick(View v) {


    }
    @Override
    public void initView() {
        // Requires the starting intent to carry a "url" extra; getExtras() returns null when the
        // intent has no extras at all.
        String url = getIntent().getExtras().getString("url");

        hotNewsWv.setWebChromeClient(new HotNewsChromeClient(this));
        hotNewsWv.setWebViewClient(new HotNewsWebViewClient(this));
        hotNewsWv.getSettings().setJavaScriptEnabled(true);
        hotNewsWv.loadUrl(url);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // check if the webView can go back and the keyCode is BACK
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // When there is no history left the activity finishes and the key event still falls
            // through to super.onKeyDown.
            if (hotNewsWv.canGoBack()) {
                // go back
                hotNewsWv.goBack();
                return true;
            } else {
                // close this page
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
