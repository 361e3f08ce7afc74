/*
 * Handles a tap on a row of AdressActivity's result list. The address, latitude and longitude are
 * read back from the row's text views rather than from the adapter data. They are returned with
 * result code 100 and added to the saved search history before the screen closes.
 */
package com.fennetra.jqb;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.amap.api.services.core.LatLonPoint;

class AdressResultItemClickListener implements android.widget.AdapterView.OnItemClickListener {

    final AdressActivity activity;

    AdressResultItemClickListener(AdressActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        TextView tv = (TextView) view.findViewById(R.id.txtfind);
        TextView latx = (TextView) view.findViewById(R.id.lat);
        TextView lotx = (TextView) view.findViewById(R.id.lot);

        String address = tv.getText().toString();
        // Both coordinates must parse as doubles; blank or non-numeric text throws
        // NumberFormatException before any result is set.
        Double lat = Double.parseDouble(latx.getText().toString());
        Double lot = Double.parseDouble(lotx.getText().toString());

        Intent intent = new Intent();
        // LatLonPoint takes latitude first, so the value from the lot view is the second
        // coordinate.
        LatLonPoint lp=new LatLonPoint(lat, lot);
        intent.putExtra("result", address);
        Bundle bundle = new Bundle();
        bundle.putParcelable("reaschpoint", lp);
        intent.putExtras(bundle);
        // The address is put in twice, as "result" and as "address", so callers can read either
        // key.
        intent.putExtra("address", address);
        activity.setResult(100, intent);
        activity.saveAllHistory(address, lat.toString(), lot.toString());
        activity.finish();
    }
}
