/*
 * Click listener bound to an AppUpdateChecker whose click does nothing.
 */
package com.fennetra.jqb.util;

import android.view.View;

class EmptyClickListener implements View.OnClickListener {
	final AppUpdateChecker owner;

	EmptyClickListener(AppUpdateChecker owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
	}

}
