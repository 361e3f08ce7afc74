/*
 * Moves the payselected mark to whichever radio button is now checked. It strips the compound
 * drawables from the activity's cn, en and wy buttons, then draws the mark on the right side of
 * the checked button.
 */
package com.fennetra.jqb;

import android.graphics.drawable.Drawable;
import android.widget.RadioButton;
import android.widget.RadioGroup;

class SelectLangCheckListener implements RadioGroup.OnCheckedChangeListener {

    final SelectLangActivity activity;

    SelectLangCheckListener(SelectLangActivity langActivity) {
        this.activity = langActivity;
    }

    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The button is found from the group's current checked id rather than the checkedId
        // argument.
        RadioButton button = (RadioButton) this.activity.findViewById(group.getCheckedRadioButtonId());
        button.getText().toString();
        Drawable selected = this.activity.getResources().getDrawable(R.drawable.payselected);
        // Passing null for all four sides removes every compound drawable from these buttons, not
        // only the right one, so only the checked button shows the mark afterwards.
        this.activity.cn.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        this.activity.en.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        this.activity.wy.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        button.setCompoundDrawablesWithIntrinsicBounds(null, null, selected, null);
    }
}
