/*
 * When the button it is attached to becomes checked, this listener unchecks checkweixin on
 * JqbPayActivity.
 */
package com.fennetra.jqb.pay;

import android.widget.CompoundButton;

class WeixinCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    final JqbPayActivity activity;

    WeixinCheckChangeListener(JqbPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Unchecking the button does nothing, so checkweixin is left as it is.
        if (isChecked) {
            activity.checkweixin.setChecked(false);
        }
    }
}
