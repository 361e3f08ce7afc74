/*
 * When the button it is attached to becomes checked, this listener unchecks checkyeepay on
 * JqbPayActivity.
 */
package com.fennetra.jqb.pay;

import android.widget.CompoundButton;

class YeepayCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    final JqbPayActivity activity;

    YeepayCheckChangeListener(JqbPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // An uncheck event changes nothing, so checkyeepay keeps its state.
        if (isChecked) {
            activity.checkyeepay.setChecked(false);
        }
    }
}
