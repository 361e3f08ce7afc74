/*
 * Confirm handler for the navigation screen's map menu that opens a marker at NavActivity's
 * targetPoint, labelled with the station name, when the checked package is installed. When the
 * package is missing, it shows an install-prompt toast instead. It reaches the activity through
 * the owning click listener, whose station and targetPoint must be set before the tap.
 */
package com.fennetra.jqb;

import android.content.Intent;
import android.net.Uri;

import com.fennetra.jqb.util.ToastUtil;
import com.fennetra.jqb.widget.OnConfirmListener;

import java.net.URISyntaxException;

class NavBaiduMapItemListener implements OnConfirmListener {

    final NavMapSelectClickListener owner;

    NavBaiduMapItemListener(NavMapSelectClickListener listener) {
        this.owner = listener;
    }

    @Override
    public void onConfirm(int which) {
        if (this.owner.activity.isAppInstalled("com.baidu.BaiduMap")) {
            try {
                // Station name is inserted encoded and repeated as title and content.
                Intent intent = Intent.getIntent("intent://map/marker?location=" + this.owner.activity.targetPoint.getLatitude() + "," + this.owner.activity.targetPoint.getLongitude() + "&title=" + Uri.encode(this.owner.activity.station.getSname()) + "&content=" + Uri.encode(this.owner.activity.station.getSname()) + "&src=yourCompanyName|yourAppName#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
                this.owner.activity.startActivity(intent);
            } catch (URISyntaxException e) {
                // A parse failure is only printed; nothing is launched.
                e.printStackTrace();
            }

        } else {
            ToastUtil.show(this.owner.activity, "请下载百度地图app");
        }
    }
}
