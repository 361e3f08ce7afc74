/*
 * Opens UserInfoActivity from MainActivity on click, with no extras, so the user screen receives
 * nothing from here.
 */
package com.fennetra.jqb;

import android.content.Intent;
import android.view.View;

class MainUserInfoClickListener implements View.OnClickListener {
    final MainActivity activity;

    MainUserInfoClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, UserInfoActivity.class);
        activity.startActivity(intent);
    }
}
