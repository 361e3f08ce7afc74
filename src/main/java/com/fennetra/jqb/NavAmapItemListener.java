/*
 * Confirm handler for the navigation screen's map menu. If the checked package is installed, it
 * opens a viewMap URI that names the activity's station and points at its targetPoint; otherwise
 * it shows an install-prompt toast. It reaches NavActivity through the owning click listener, so
 * that activity's station and targetPoint must be set when the item is tapped.
 */
package com.fennetra.jqb;

import android.content.Intent;
import android.net.Uri;

import com.fennetra.jqb.util.ToastUtil;
import com.fennetra.jqb.widget.OnConfirmListener;

import java.net.URISyntaxException;

class NavAmapItemListener implements OnConfirmListener {

    final NavMapSelectClickListener owner;

    NavAmapItemListener(NavMapSelectClickListener listener) {
        this.owner = listener;
    }

    @Override
    public void onConfirm(int which) {
        if (this.owner.activity.isAppInstalled("com.autonavi.minimap")) {
            try {
                // Latitude and longitude come from targetPoint; the name is appended encoded.
                Intent intent = Intent.getIntent("androidamap://viewMap?poiname=" + Uri.encode(this.owner.activity.station.getSname()) + "&lat=" + this.owner.activity.targetPoint.getLatitude() + "&lon=" + this.owner.activity.targetPoint.getLongitude() + "&dev=0");
                this.owner.activity.startActivity(intent);
            } catch (URISyntaxException e) {
                // A URI that cannot be parsed is only printed, and the user gets no feedback.
                e.printStackTrace();
            }

        } else {
            ToastUtil.show(this.owner.activity, "请下载高德地图app");
        }
    }
}
