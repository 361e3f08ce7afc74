/*
 * Builds a bottom sheet dialog in fluent steps: builder() inflates the layout and creates the
 * Dialog, later calls fill in the title, the cancel behaviour and the item rows, and show()
 * displays it. Each item's index comes from its position among the rows already added, and that
 * index is what its OnConfirmListener receives.
 */
package com.fennetra.jqb.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennetra.jqb.R;

/**
 * A sheet of choices that slides up from the bottom of the screen, with a cancel row below them.
 * A tap on an item dismisses the sheet and then calls that item's listener.
 */
public class ActionSheetDialog {

    /** Text colour of a sheet item. */
    public enum SheetItemColor {
        Red(R.color.widget_sheet_red);

        /**
         * A color resource id, resolved to an actual color only when an item is added.
         */
        final int colorRes;

        SheetItemColor(int colorRes) {
            this.colorRes = colorRes;
        }
    }

    private final Context context;
    Dialog                dialog;
    private TextView      titleView;
    private LinearLayout  itemLayout;

    public ActionSheetDialog(Context context) {
        this.context = context;
    }

    /**
     * Must run first: titleView, itemLayout and dialog are null until it does, so any other method
     * called earlier throws NullPointerException.
     */
    public ActionSheetDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.widget_action_sheet, null);
        titleView = (TextView) view.findViewById(R.id.widget_sheet_title);
        itemLayout = (LinearLayout) view.findViewById(R.id.widget_sheet_items);
        view.findViewById(R.id.widget_sheet_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog = new Dialog(context, R.style.widget_ActionSheetStyle);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        // Pins the window to the bottom-left and spreads it across the full screen width, with its
        // height fitted to the content.
        window.setGravity(Gravity.LEFT | Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return this;
    }

    public ActionSheetDialog setTitle(String title) {
        titleView.setText(title);
        titleView.setVisibility(View.VISIBLE);
        return this;
    }

    public ActionSheetDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public ActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public ActionSheetDialog addSheetItem(String text, SheetItemColor color, final OnConfirmListener listener) {
        // Taken before the row is added, so the first item gets 0, the second 1, and so on.
        final int which = itemLayout.getChildCount();
        TextView item = (TextView) LayoutInflater.from(context).inflate(R.layout.widget_action_sheet_item,
                itemLayout, false);
        item.setText(text);
        item.setTextColor(context.getResources().getColor(color.colorRes));
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The listener must be non-null; it is called without a check only when the item
                // is tapped, so a null fails at tap time.
                listener.onConfirm(which);
            }
        });
        itemLayout.addView(item);
        return this;
    }

    public void show() {
        dialog.show();
    }
}
