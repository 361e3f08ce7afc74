/*
 * Fluent builder for a custom-styled Dialog: setup() inflates the layout and creates the dialog,
 * the setters fill in the title, message and buttons and make each visible, and show() adds a
 * fallback button when neither button is visible before displaying the dialog.
 */
package com.fennetra.jqb.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.fennetra.jqb.R;

/**
 * A small alert dialog with a title, a message and up to two buttons. Every button also dismisses
 * the dialog; a dialog given no button gets a confirm button that only dismisses it.
 */
public class AlertDialogBuilder {

    private final Context context;
    Dialog                dialog;
    private TextView      titleView;
    private TextView      messageView;
    private Button        positiveButton;
    private Button        negativeButton;

    public AlertDialogBuilder(Context context) {
        this.context = context;
    }

    /**
     * Must be called before any setter or show(); until then the views and the dialog are null.
     */
    public AlertDialogBuilder setup() {
        View view = LayoutInflater.from(context).inflate(R.layout.widget_alert_dialog, null);
        titleView = (TextView) view.findViewById(R.id.widget_alert_title);
        messageView = (TextView) view.findViewById(R.id.widget_alert_message);
        positiveButton = (Button) view.findViewById(R.id.widget_alert_positive);
        negativeButton = (Button) view.findViewById(R.id.widget_alert_negative);

        dialog = new Dialog(context, R.style.widget_AlertDialogStyle);
        dialog.setContentView(view);
        return this;
    }

    public AlertDialogBuilder setTitle(String title) {
        titleView.setText(title);
        titleView.setVisibility(View.VISIBLE);
        return this;
    }

    public AlertDialogBuilder setMessage(String message) {
        messageView.setText(message);
        messageView.setVisibility(View.VISIBLE);
        return this;
    }

    public AlertDialogBuilder setPositiveButton(String text, View.OnClickListener listener) {
        setButton(positiveButton, text, listener);
        return this;
    }

    public AlertDialogBuilder setNegativeButton(String text, View.OnClickListener listener) {
        setButton(negativeButton, text, listener);
        return this;
    }

    /**
     * Shared by both button setters; calling one again replaces that button's text and click
     * handler.
     */
    private void setButton(Button button, String text, final View.OnClickListener listener) {
        button.setText(text);
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before the caller's listener runs; a null listener throws here, at tap
                // time, not when the button is set.
                dialog.dismiss();
                listener.onClick(v);
            }
        });
    }

    public void show() {
        // Visibility is the only record of which buttons were set, so this check decides whether
        // the fallback is needed; it runs on every show() call.
        if (positiveButton.getVisibility() != View.VISIBLE && negativeButton.getVisibility() != View.VISIBLE) {
            positiveButton.setText(context.getResources().getString(R.string.confirm));
            positiveButton.setVisibility(View.VISIBLE);
            positiveButton.setOnClickListener(new DialogDismissListener(this));
        }
        dialog.show();
    }
}
