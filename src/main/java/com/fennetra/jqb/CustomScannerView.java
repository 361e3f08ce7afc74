/*
 * ZXing scanner view whose viewfinder overlay is a ScannQRcodePayActivity.CustomViewFinderView
 * instead of the library's default. Each createViewFinderView call builds a fresh overlay from the
 * given context.
 */
package com.fennetra.jqb;

import android.content.Context;

import me.dm7.barcodescanner.core.IViewFinder;
import me.dm7.barcodescanner.zxing.ZXingScannerView;

class CustomScannerView extends ZXingScannerView {

    final ScannQRcodePayActivity activity;

    CustomScannerView(ScannQRcodePayActivity payActivity, Context context) {
        super(context);
        this.activity = payActivity;
    }

    @Override
    protected IViewFinder createViewFinderView(Context context) {
        return new ScannQRcodePayActivity.CustomViewFinderView(context);
    }
}
