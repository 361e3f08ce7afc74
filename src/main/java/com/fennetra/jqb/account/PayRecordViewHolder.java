/*
 * Holds one list row's three text views so PayRecordAdapter can reuse them from the row's tag.
 */
package com.fennetra.jqb.account;

import android.widget.TextView;

class PayRecordViewHolder {
    TextView amountText;
    TextView typeText;
    TextView timeText;
    final PayRecordAdapter adapter;

    PayRecordViewHolder(PayRecordAdapter adapter) {
        this.adapter = adapter;
    }
}
