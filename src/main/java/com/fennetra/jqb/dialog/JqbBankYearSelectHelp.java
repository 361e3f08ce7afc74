/*
 * Lets the user pick a two-digit year from 00 to 99 in a NumberPicker dialog and returns it as
 * text to the target fragment. onCreateDialog inflates the picker layout and sets the title. It
 * wires confirm to sendResult and cancel to dismiss, then initPicker fixes the range. format
 * labels the picker and also produces the returned string, so the user sees exactly what is sent.
 */
package com.fennetra.jqb.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.fennetra.jqb.R;

/**
 * 年份选择控件
 */
public class JqbBankYearSelectHelp extends DialogFragment implements NumberPicker.Formatter, NumberPicker.OnScrollListener, NumberPicker.OnValueChangeListener {

    private TextView titleView;
    private NumberPicker picker;
    private Button confirmButton;
    private Button cancelButton;
    /**
     * Range 0..99 with 9 preselected, which format shows as "09".
     */
    private void initPicker() {
        picker.setFormatter(this);
        picker.setOnValueChangedListener(this);
        picker.setOnScrollListener(this);
        picker.setMaxValue(99);
        picker.setMinValue(0);
        picker.setValue(9);
    }

    /**
     * Returns the selected year to the target fragment.
     */
    final void sendResult() {
        // No target means no result is sent and the dialog is left open.
        if (getTargetFragment() == null) {
            return;
        }
        int year = picker.getValue();
        Intent intent = new Intent();
        intent.putExtra("yearNum", format(year));
        // Request code 272 sets this apart from the month dialog's 273 at the receiving fragment;
        // the dialog closes only after delivery.
        getTargetFragment().onActivityResult(272, Activity.RESULT_OK, intent);
        this.dismiss();
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater() ;
        // Same layout as the month dialog; only the title text and the range differ.
        View rootView = inflater.inflate(R.layout.jqb_bank_year_select, null);
        picker = (NumberPicker) rootView.findViewById(R.id.numberPicker);
        // Keeps the picker's inner text field from taking focus, so the year is chosen by
        // scrolling rather than typing.
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        titleView = (TextView) rootView.findViewById(R.id.sel_title);
        titleView.setText(R.string.invalidto_year);
        confirmButton = (Button) rootView.findViewById(R.id.confirm);
        cancelButton = (Button) rootView.findViewById(R.id.cancel);
        cancelButton.setOnClickListener(new YearCancelListener(this));
        confirmButton.setOnClickListener(new YearConfirmListener(this));
        if(picker!=null){
            initPicker();
        }
        builder.setView(rootView);
        return builder.create();
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
    }

    @Override
    public void onScrollStateChange(NumberPicker view, int scrollState) {
    }

    @Override
    public String format(int value) {
        String tmpStr = String.valueOf(value);
        // Values 0 to 9 gain a leading zero (0 becomes "00", 9 becomes "09"), so every year in
        // range comes back as two digits.
        if (value < 10) {
            tmpStr = "0" + tmpStr;
        }
        return tmpStr;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
