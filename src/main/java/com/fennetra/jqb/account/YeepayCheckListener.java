/*
 * Checking the watched button clears the activity's checkyeepay box, while unchecking does
 * nothing; checkyeepay must already be bound when this fires.
 */
package com.fennetra.jqb.account;

import android.widget.CompoundButton;

class YeepayCheckListener implements CompoundButton.OnCheckedChangeListener {
  final JqbAccountActivity activity;

  YeepayCheckListener(JqbAccountActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCheckedChanged(CompoundButton button, boolean isChecked) {
    if (isChecked) {
      activity.checkyeepay.setChecked(false);
    }
  }
}
