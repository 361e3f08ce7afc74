package com.fennetra.jqb;

import android.content.Intent;
import android.net.Uri;

import com.fennetra.jqb.widget.OnConfirmListener;

/**
 * The phone number item of the station detail's call sheet: opens the dialer with the station's
 * number.
 */
class WebStaCallItemListener implements OnConfirmListener {

    final WebStaCallClickListener owner;

    WebStaCallItemListener(WebStaCallClickListener listener) {
        this.owner = listener;
    }

    @Override
    public void onConfirm(int which) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + owner.activity.station.getPhonecall()));
        owner.activity.startActivity(intent);
    }
}
