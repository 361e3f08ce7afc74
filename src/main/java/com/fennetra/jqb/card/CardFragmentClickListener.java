/*
 * Click listener that CardFragment attaches to its howcanuse layout; it holds that fragment.
 */
package com.fennetra.jqb.card;

import android.view.View;

class CardFragmentClickListener implements View.OnClickListener {
  final CardFragment fragment;

  CardFragmentClickListener(CardFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onClick(View view) {
  }
}
