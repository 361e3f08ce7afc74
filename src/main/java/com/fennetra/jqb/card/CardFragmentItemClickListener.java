/*
 * Opens JqbAccountActivity for a tapped row of CardFragment's list. The position i indexes the
 * fragment's cardItems directly, and that entry's accountmoney and usermoney strings are copied
 * into a Bundle under the same keys. This relies on cardItems being in the adapter's row order.
 */
package com.fennetra.jqb.card;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.fennetra.jqb.account.JqbAccountActivity;

import java.util.Map;

class CardFragmentItemClickListener implements AdapterView.OnItemClickListener {
  final CardFragment fragment;

  CardFragmentItemClickListener(CardFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
    Intent intent = new Intent(fragment.getActivity(), JqbAccountActivity.class);
    Map<String, String> temp = fragment.cardItems.get(i);
    Bundle bundle = new Bundle();
    bundle.putString("accountmoney", temp.get("accountmoney"));
    bundle.putString("usermoney", temp.get("usermoney"));
    intent.putExtras(bundle);
    fragment.startActivity(intent);
  }

}
