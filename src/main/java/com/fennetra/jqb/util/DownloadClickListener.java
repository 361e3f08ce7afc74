/*
 * Click listener that starts downloading the update, reading the owner's context, download URL and
 * version name at click time.
 */
package com.fennetra.jqb.util;

import android.view.View;

class DownloadClickListener implements View.OnClickListener {
	final AppUpdateChecker owner;

	DownloadClickListener(AppUpdateChecker owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		DownloadLauncher.startDownload(owner.context, owner.updateInfo.getDownloadUrl(),
				owner.updateInfo.getVersionName());
	}

}
