/*
 * Asks the server whether a newer app version exists and lets the user start its download.
 * checkUpdate sends the installed version code through JqbApi with an AppUpdateCallback, which
 * fills updateInfo and calls showUpdateResult or showUpdateError. showResultDialog decides whether
 * the progress dialog, the already-latest message and the error dialog appear. The update prompt
 * appears whenever a newer version is found. The context must be an Activity when showResultDialog
 * is true, because the progress dialog casts it.
 */
package com.fennetra.jqb.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.text.Html;

import com.fennetra.jqb.R;
import com.fennetra.jqb.app.JqbApplication;
import com.fennetra.jqb.http.ApiResponseHandler;
import com.fennetra.jqb.http.JqbApi;
import com.fennetra.jqb.model.AndroidUpdate;
import com.fennetra.jqb.widget.AlertDialogBuilder;

/**
 * App升级检测
 */
public class AppUpdateChecker {

    Context context;
    /**
     * Filled by the callback; null until a successful response.
     */
    AndroidUpdate updateInfo;
    boolean showResultDialog = false;
    private ProgressDialog progressDialog;
    /**
     * Built with the checker itself, so the callback can set updateInfo and call back into the
     * methods below.
     */
    private final ApiResponseHandler callback = new AppUpdateCallback(this, AndroidUpdate.class);

    /**
     * @param showResultDialog 是否显示结果对话框
     */
    public AppUpdateChecker(Context context, boolean showResultDialog) {
        this.context = context;
        this.showResultDialog = showResultDialog;
    }

    final void showUpdateResult() {
        if (hasNewVersion()) {
            // 显示升级对话框
            showUpdateDialog();
        } else {
            // In a silent check, with showResultDialog false, nothing is shown when no newer
            // version exists.
            if (showResultDialog) {
                // 已经升级到最新版本
                showAlreadyLatestDialog();
            }
        }
    }

    private void showProgressDialog() {
        // Created on first use and reused for later checks.
        if (progressDialog == null) {
            progressDialog = ProgressDialogUtil.create((Activity) context, context.getResources().getString(R.string.finding_version_info));
        }
        progressDialog.show();
    }

    final void dismissProgressDialog() {
        // Does nothing when the dialog was never created, as in a silent check.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    private void showUpdateDialog() {
        // The title is the found_new_version string, a colon and the version name. The HTML change
        // log is reduced to plain text, confirm hands off to DownloadClickListener and cancel to
        // EmptyClickListener.
        if (updateInfo != null) {
            new AlertDialogBuilder(this.context).setup()
                    .setTitle(context.getResources().getString(R.string.found_new_version) + ":" + updateInfo.getVersionName())
                    .setMessage(Html.fromHtml(updateInfo.getChangeLog()).toString())
                    .setPositiveButton(context.getResources().getString(R.string.confirm), new DownloadClickListener(this))
                    .setNegativeButton(context.getResources().getString(R.string.cancel), new EmptyClickListener(this))
                    .show();
        }
    }

    private void showAlreadyLatestDialog() {
        new AlertDialogBuilder(this.context).setup()
                .setMessage(this.context.getResources().getString(R.string.already_new_version))
                .show();
    }

    final void showUpdateError() {
        new AlertDialogBuilder(this.context).setup()
                .setMessage(this.context.getResources().getString(R.string.cannot_update_error))
                .show();
    }

    public boolean hasNewVersion() {
        if (updateInfo != null) {
            // Newer means a strictly greater version code than the installed package's, e.g.
            // installed 12 and server 13 gives true, while 13 and 13 gives false.
            return NetworkUtil.getVersionCode(JqbApplication.getInstance().getPackageName()) < updateInfo.getVersionCode();
        } else {
            return false;
        }
    }

    public void checkUpdate() {
        if (showResultDialog) {
            showProgressDialog();
        }
        // The installed version code is sent as a decimal string; the result arrives later through
        // the callback.
        JqbApi.checkUpdate(String.valueOf(NetworkUtil.getVersionCode(JqbApplication.getInstance().getPackageName())), callback);
    }
}
