package com.fennetra.jqb.message;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import java.util.HashMap;
import java.util.Map;

/**
 * Opens MessageDetailActivity for an item in the activity list.
 */
class MessageListItemClickListener implements android.widget.AdapterView.OnItemClickListener {

    final MessageListActivity activity;

    MessageListItemClickListener(final MessageListActivity activity) {
        this.activity = activity;
    }

    public void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
        Intent intent = new Intent(activity, MessageDetailActivity.class);
        Map<String, String> map = new HashMap<String, String>();
        // The item is fetched, but the bundle stays empty, so the detail screen gets no
        // "payRecord" extra.
        map = (Map<String, String>) activity.messageList.get(i);
        Bundle bundle = new Bundle();
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }


}
