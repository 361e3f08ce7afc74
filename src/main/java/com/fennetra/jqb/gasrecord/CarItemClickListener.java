/*
 * Opens the gas records of a tapped car when the network is available, passing the car's cngcarid,
 * and otherwise only shows a no-internet toast.
 */
package com.fennetra.jqb.gasrecord;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.fennetra.jqb.R;
import com.fennetra.jqb.app.JqbApplication;
import com.fennetra.jqb.util.NetworkUtil;

class CarItemClickListener implements AdapterView.OnItemClickListener {
    final CarGasRecordFragment fragment;

    CarItemClickListener(CarGasRecordFragment fragment) {
      this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if(NetworkUtil.isNetworkAvailable()){
                    
                    // GasRecordActivity reads "cngcarid" from these extras in loadData to request
                    // that car's records.
                    Intent intent = new Intent(fragment.getActivity(),GasRecordActivity.class);
                    Bundle bundle = new Bundle();
                    // Reads the adapter's row at position, so the car opened is the one the row shows.
                    bundle.putString("cngcarid", fragment.adapter.getItem(position).getCngcarid());
                    intent.putExtras(bundle);
                    fragment.startActivity(intent);
      }else{
          // Offline taps never navigate; the user stays on the car list.
          JqbApplication.showToast(R.string.tip_no_internet);
      }
    }

  }
