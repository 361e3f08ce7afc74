/*
 * Holds one row's two TextViews so CardAdapter can reuse them without lookups.
 */
package com.fennetra.jqb.card;

import android.widget.TextView;

class CardViewHolder {
    TextView rechargeText;
    TextView priceText;
  final CardAdapter adapter;

  CardViewHolder(CardAdapter adapter) {
    this.adapter = adapter;
  }
}
