/*
 * Confirm handler that opens a map marker at the fragment's targetPoint when the checked package
 * is installed, and shows an install-prompt toast when it is not. The marker is labelled with the
 * name of the station at selectedIndex. Its whole state comes from owner.fragment, so stations,
 * selectedIndex and targetPoint must be set before the item is tapped.
 */
package com.fennetra.jqb;

import android.content.Intent;
import android.net.Uri;

import com.fennetra.jqb.util.ToastUtil;
import com.fennetra.jqb.widget.OnConfirmListener;

import java.net.URISyntaxException;

class BaiduMapMarkerLauncher implements OnConfirmListener {

    final MapNavigationMenuClickListener owner;

    BaiduMapMarkerLauncher(MapNavigationMenuClickListener listener) {
        owner = listener;
    }

    @Override
    public void onConfirm(int which) {
        if (owner.fragment.isAppInstalled("com.baidu.BaiduMap")) {
            try {
                // The station name goes into the URI encoded, and the same name serves as both
                // title and content.
                Intent intent = Intent.getIntent("intent://map/marker?location=" + owner.fragment.targetPoint.getLatitude() + "," + owner.fragment.targetPoint.getLongitude() + "&title=" + Uri.encode(owner.fragment.stations.get(owner.fragment.selectedIndex).getSname()) + "&content=" + Uri.encode(owner.fragment.stations.get(owner.fragment.selectedIndex).getSname()) + "&src=yourCompanyName|yourAppName#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
                // The #Intent;...;end fragment of the parsed URI carries the scheme and the target
                // package for the intent started here.
                owner.fragment.startActivity(intent);
            } catch (URISyntaxException e) {
                // A parse failure is only printed, with no user feedback.
                e.printStackTrace();
            }

        } else {
            ToastUtil.show(owner.fragment.getActivity(), "请下载百度地图app");
        }
    }
}
