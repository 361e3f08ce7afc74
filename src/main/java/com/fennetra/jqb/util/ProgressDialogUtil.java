package com.fennetra.jqb.util;

import android.app.Activity;
import android.app.ProgressDialog;

public class ProgressDialogUtil {

    /** A cancelable spinner dialog with the given message; the caller shows it. */
    public static ProgressDialog create(Activity activity, String message) {
        ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setMessage(message);
        dialog.setCancelable(true);
        return dialog;
    }
}
