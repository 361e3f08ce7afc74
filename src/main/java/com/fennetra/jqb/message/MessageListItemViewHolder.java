/*
 * Holds the four TextViews of one message_list_item row, kept as the row view's tag by
 * MessageListAdapter.
 */
package com.fennetra.jqb.message;

import android.widget.TextView;

class MessageListItemViewHolder {
    /**
     * Only the constructor assigns this field.
     */
    final MessageListAdapter adapter;
    TextView dateView;
    TextView placeView;
    TextView shouldPayView;
    TextView actualPayView;
    MessageListItemViewHolder(MessageListAdapter adapter) {
        this.adapter = adapter;
    }
}
