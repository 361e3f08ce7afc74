/*
 * Confirms the address typed in AdressActivity's search box. The text is geocoded, then returned
 * as "result" with the point as "reaschpoint" under result code 100. If the activity's lastPoint
 * is still null, the screen stays open and a no-results toast is shown.
 */
package com.fennetra.jqb;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.amap.api.services.core.LatLonPoint;
import com.fennetra.jqb.util.ToastUtil;

class AdressConfirmClickListener implements View.OnClickListener {
    final AdressActivity activity;
    AdressConfirmClickListener(AdressActivity activity) {
        this.activity=activity;
    }
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        LatLonPoint lp = activity.geocodeAddress(activity.searchEdit.getText().toString());
        intent.putExtra("result", activity.searchEdit.getText().toString());
        Bundle bundle = new Bundle();
        bundle.putParcelable("reaschpoint", lp);
        // Success is judged by activity.lastPoint, not by the lp value just returned.
        if (activity.lastPoint == null)
            ToastUtil.show(activity, "无查询结果");
        else {
            intent.putExtras(bundle);
            activity.setResult(100, intent);
            activity.finish();
        }
    }
}
