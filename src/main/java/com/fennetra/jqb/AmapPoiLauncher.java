/*
 * Confirm handler that opens the fragment's selected station in an external map app through a
 * viewMap URI, provided the checked package is installed. Otherwise it shows a toast prompting the
 * user to install that app. It reads owner.fragment's stations at selectedIndex and its
 * targetPoint, so these must be valid when the sheet item is tapped.
 */
package com.fennetra.jqb;

import android.content.Intent;
import android.net.Uri;

import com.fennetra.jqb.util.ToastUtil;
import com.fennetra.jqb.widget.OnConfirmListener;

import java.net.URISyntaxException;

class AmapPoiLauncher implements OnConfirmListener {

    final MapNavigationMenuClickListener owner;

    AmapPoiLauncher(MapNavigationMenuClickListener listener) {
        owner = listener;
    }

    @Override
    public void onConfirm(int which) {
        if (owner.fragment.isAppInstalled("com.autonavi.minimap")) {
            try {
                // The station name is encoded into the URI; dev=0 is sent as given.
                Intent intent = Intent.getIntent("androidamap://viewMap?poiname=" + Uri.encode(owner.fragment.stations.get(owner.fragment.selectedIndex).getSname()) + "&lat=" + owner.fragment.targetPoint.getLatitude() + "&lon=" + owner.fragment.targetPoint.getLongitude() + "&dev=0");
                owner.fragment.startActivity(intent);
            } catch (URISyntaxException e) {
                // If the URI cannot be parsed, the exception is only printed: no activity starts
                // and no toast appears.
                e.printStackTrace();
            }

        } else {
            ToastUtil.show(owner.fragment.getActivity(), "请下载高德地图app");
        }
    }
}
