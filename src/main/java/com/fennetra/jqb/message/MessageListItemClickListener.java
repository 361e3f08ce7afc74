/*
 * Opens MessageDetailActivity for a tapped row of MessageListActivity. The row's map is converted
 * into a PayRecord and sent as the "payRecord" extra.
 */
package com.fennetra.jqb.message;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.fennetra.jqb.model.PayRecord;

import java.util.Map;

class MessageListItemClickListener implements android.widget.AdapterView.OnItemClickListener {

    final MessageListActivity activity;

    MessageListItemClickListener(final MessageListActivity activity) {
        this.activity = activity;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(activity, MessageDetailActivity.class);
        // The detail screen reads the row as a PayRecord under "payRecord".
        Map<String, String> map = activity.messageList.get(position);
        Bundle bundle = new Bundle();
        // Only the date, place, should-pay and actual-pay values are carried. The other PayRecord
        // fields stay unset.
        bundle.putSerializable("payRecord", new PayRecord().setPtime(map.get("pay_date")).setPlace(map.get("pay_place"))
                .setSpay(map.get("should_pay")).setApay(map.get("actual_pay")));
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }


}
