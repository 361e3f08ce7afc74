/*
 * Lets the user pick a month from 1 to 12 in a NumberPicker dialog and hands the two-digit month
 * back to the target fragment. onCreateDialog inflates the picker layout and sets the title. It
 * wires confirm to sendResult and cancel to dismiss, then initPicker sets the range. The same
 * format method renders the picker labels and the returned value, so both read, for example, "05".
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
 * 月份选择控件
 */
public class JqbBankMonthSelectHelp extends DialogFragment implements NumberPicker.Formatter, NumberPicker.OnScrollListener, NumberPicker.OnValueChangeListener{

    private TextView titleView;
    private NumberPicker picker;
    private Button confirmButton;
    private Button cancelButton;
    /**
     * Needs picker to be set by onCreateDialog first; the preselected 5 is shown as "05".
     */
    private void initPicker() {
        picker.setFormatter(this);
        picker.setOnValueChangedListener(this);
        picker.setOnScrollListener(this);
        picker.setMaxValue(12);
        picker.setMinValue(1);
        picker.setValue(5);
    }

    /**
     * Returns the selected month to the target fragment.
     */
    final void sendResult() {
        // With no target fragment nothing is sent and the dialog stays open, because dismiss is
        // never reached.
        if (getTargetFragment() == null) {
            return;
        }
        int month = picker.getValue();
        Intent intent = new Intent();
        intent.putExtra("monthNum", format(month));
        // Calls the target directly with request code 273, which tells this month result apart
        // from the year dialog's 272.
        getTargetFragment().onActivityResult(273, Activity.RESULT_OK, intent);
        this.dismiss();
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater() ;
        View rootView = inflater.inflate(R.layout.jqb_bank_year_select, null);
        picker = (NumberPicker) rootView.findViewById(R.id.numberPicker);
        titleView = (TextView) rootView.findViewById(R.id.sel_title);
        titleView.setText(R.string.invalidto_month);
        // Blocking descendant focus keeps the picker's inner text field from taking focus and
        // opening the keyboard, so the value changes by scrolling.
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        confirmButton = (Button) rootView.findViewById(R.id.confirm);
        cancelButton = (Button) rootView.findViewById(R.id.cancel);
        cancelButton.setOnClickListener(new MonthCancelListener(this));
        confirmButton.setOnClickListener(new MonthConfirmListener(this));
        if(picker!=null){
            initPicker();
        }
        builder.setView(rootView);
        return builder.create();
    }

    @Override
    public String format(int value) {
        // Pads single digits with one zero: 7 becomes "07", while 12 stays "12".
        String tmpStr = String.valueOf(value);
        if (value < 10) {
            tmpStr = "0" + tmpStr;
        }
        return tmpStr;
    }

    @Override
    public void onScrollStateChange(NumberPicker view, int scrollState) {

    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {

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
