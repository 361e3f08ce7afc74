/*
 * Opens the commentary screen for a tapped gas record, passing its comid, whether it has one, the
 * car id, the position, the time and the sname, and waits for a result on the activity's request
 * code.
 */
package com.fennetra.jqb.gasrecord;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.fennetra.jqb.commentary.CommentartAddActivity;
import com.fennetra.jqb.model.GasRecord;

class GasRecordItemClickListener implements AdapterView.OnItemClickListener {
    final GasRecordActivity activity;

    GasRecordItemClickListener(GasRecordActivity activity) {
      this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        
        // Indexes the static list by the row position, so the list must be in the adapter's order.
        GasRecord record = GasRecordActivity.gasRecords.get(position);
       
        
        Bundle bundle = new Bundle();
        if (record.getComid()!=null&&!"".equals(record.getComid())) {
            bundle.putBoolean("isHas", true);
        }else{
            bundle.putBoolean("isHas", false);
        }
        bundle.putString("comid", record.getComid());
        bundle.putString("cngcarid", activity.carId);
        bundle.putInt("position", position);
        bundle.putString("gastime", record.getGastime()); 
        bundle.putString("sname", record.getSname());
       
        Intent intent = new Intent(activity, CommentartAddActivity.class);
        intent.putExtras(bundle);
        // The result lands in GasRecordActivity.onActivityResult, which rebuilds the adapter from
        // gasRecords.
        activity.startActivityForResult(intent, GasRecordActivity.requestCode);
    }

  }
