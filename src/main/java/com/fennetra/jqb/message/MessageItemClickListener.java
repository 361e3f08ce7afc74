/*
 * Opens MessageDetailActivity when a row of MessageFragment's list is tapped. It turns that row's
 * map into a PayRecord and passes it in the intent extras.
 */
package com.fennetra.jqb.message;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.fennetra.jqb.model.PayRecord;

import java.util.Map;

class MessageItemClickListener implements android.widget.AdapterView.OnItemClickListener {

    final MessageFragment fragment;

    MessageItemClickListener(final MessageFragment fragment) {
        this.fragment = fragment;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(fragment.getActivity(), MessageDetailActivity.class);
        // The detail screen reads the row as a PayRecord under "payRecord".
        Map<String, String> map = fragment.messageList.get(position);
        Bundle bundle = new Bundle();
        // Only the time, place and the two amounts are copied. The id, coupon, pay type and status
        // are not set.
        bundle.putSerializable("payRecord", new PayRecord().setPtime(map.get("pay_date")).setPlace(map.get("pay_place"))
                .setSpay(map.get("should_pay")).setApay(map.get("actual_pay")));
        intent.putExtras(bundle);
        fragment.startActivity(intent);
    }


}
