/*
 * Shows an alert dialog whose only content is the bank_year_help string, with no title or buttons;
 * getActivity must be non-null when onCreateDialog runs.
 */
package com.fennetra.jqb.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import com.fennetra.jqb.R;

/**
 * 信用卡有效期帮助页：有效期（月/年）印在卡上的位置
 */
public class BankYearHelp extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(R.string.bank_year_help);
        return builder.create();
    }
}
