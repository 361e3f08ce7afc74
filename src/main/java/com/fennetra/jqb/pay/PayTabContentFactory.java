package com.fennetra.jqb.pay;

import android.content.Context;
import android.view.View;
import android.widget.TabHost;

/**
 * The content of a pager tab: an empty view, as the pager's fragment shows the real content.
 */
public class PayTabContentFactory implements TabHost.TabContentFactory {
    private final Context context;

    public PayTabContentFactory(Context context) {
        this.context = context;
    }

    @Override
    public View createTabContent(String tag) {
        View view = new View(context);
        view.setMinimumWidth(0);
        view.setMinimumHeight(0);
        return view;
    }
}
