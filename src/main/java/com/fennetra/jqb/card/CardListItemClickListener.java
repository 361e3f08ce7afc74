/*
 * Item click listener for CardListActivity's list. The tapped position indexes activity.items, and
 * that entry's accountmoney and usermoney strings are copied into a Bundle under the same keys.
 * The Bundle is sent as extras to a new JqbAccountActivity. This depends on items keeping the
 * adapter's row order.
 */
package com.fennetra.jqb.card;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.fennetra.jqb.account.JqbAccountActivity;

import java.util.Map;

class CardListItemClickListener implements AdapterView.OnItemClickListener {
  final CardListActivity activity;

  CardListItemClickListener(CardListActivity activity) {
    this.activity = activity;
  }

  @Override public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
    Intent intent = new Intent(activity, JqbAccountActivity.class);
    Map<String, String> data = activity.items.get(i);
    Bundle bundle = new Bundle();
    bundle.putString("accountmoney", data.get("accountmoney"));
    bundle.putString("usermoney", data.get("usermoney"));
    intent.putExtras(bundle);
    activity.startActivity(intent);
  }
}
