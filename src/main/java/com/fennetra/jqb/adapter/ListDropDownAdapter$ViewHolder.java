package com.fennetra.jqb.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fennetra.jqb.R;

/**
 * Holder for the single text view in a drop-down item.
 */
class ListDropDownAdapter$ViewHolder {
  @Bind(R.id.text)
  TextView mText;

  ListDropDownAdapter$ViewHolder(View view) {
      ButterKnife.bind(this, view);
  }
}
