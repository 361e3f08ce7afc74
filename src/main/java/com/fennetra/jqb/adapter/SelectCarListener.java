/*
 * Opens GasRecordActivity for the car at the row's position when the network is available, putting
 * its cngcarid in the extras under "cngcarid"; otherwise it only shows the no-internet toast. The
 * car is read from the adapter's cars list at click time, not when the row was bound.
 */
package com.fennetra.jqb.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.fennetra.jqb.R;
import com.fennetra.jqb.app.JqbApplication;
import com.fennetra.jqb.gasrecord.GasRecordActivity;
import com.fennetra.jqb.util.NetworkUtil;

class SelectCarListener implements View.OnClickListener {
    final CarInfoAdapter adapter;
    final int position;
    SelectCarListener(CarInfoAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        if(NetworkUtil.isNetworkAvailable()){
            Intent intent = new Intent(adapter.context, GasRecordActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("cngcarid", adapter.cars.get(position).getCngcarid());
            intent.putExtras(bundle);
            adapter.context.startActivity(intent);
        }else
            JqbApplication.showToast(R.string.tip_no_internet);
    }
}
