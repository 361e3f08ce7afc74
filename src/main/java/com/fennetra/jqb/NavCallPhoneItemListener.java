package com.fennetra.jqb;

import android.content.Intent;
import android.net.Uri;

import com.fennetra.jqb.widget.OnConfirmListener;

/**
 * The phone number item of the navigation screen's call sheet: opens the dialer with the station's
 * number.
 */
class NavCallPhoneItemListener implements OnConfirmListener {

    final NavCallPhoneClickListener owner;

    NavCallPhoneItemListener(NavCallPhoneClickListener listener) {
        this.owner = listener;
    }

    @Override
    public void onConfirm(int which) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + this.owner.activity.station.getPhonecall()));
        this.owner.activity.startActivity(intent);
    }
}
