/*
 * Checking the watched button clears the activity's checkweixin box, while unchecking leaves it
 * alone; checkweixin must already be bound when this fires.
 */
package com.fennetra.jqb.account;

import android.widget.CompoundButton;

class WeixinCheckListener implements CompoundButton.OnCheckedChangeListener {
  final JqbAccountActivity activity;

  WeixinCheckListener(JqbAccountActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCheckedChanged(CompoundButton button, boolean isChecked) {
    if (isChecked) {
      activity.checkweixin.setChecked(false);
    }
  }
}
