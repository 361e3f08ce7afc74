/*
 * Shows a static about screen for quick pay. The base class takes the layout and the back button
 * from the two hooks, onCreate binds the views, and the view, data and click hooks do nothing.
 */
package com.fennetra.jqb;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.fennetra.jqb.base.BaseActivity;

public class AboutQuickPayActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_quick_pay;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View view) {

    }
}
