package com.fennetra.jqb.base;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;

import com.fennetra.jqb.LoginActivity;
import com.fennetra.jqb.R;
import com.fennetra.jqb.app.JqbApplication;

import butterknife.ButterKnife;

/**
 * Base of the app's screens. onCreate sets the layout from getLayoutId(), binds the views, sets up
 * the action bar, then runs the hooks for extras, views, listeners and data in that order.
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    /** Pull-to-refresh state shared by the list screens: 1 = refreshing, 3 = idle. */
    public static int refreshState;

    private ProgressDialog waitDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 0: the subclass sets its own content view after this call.
        int layoutId = getLayoutId();
        if (layoutId != 0) {
            setContentView(layoutId);
            ButterKnife.bind(this);
        }
        initActionBar(getSupportActionBar());

        if (isLoginRequired() && !JqbApplication.getInstance().isLoggedIn()) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
            return;
        }

        // extras
        readIntentExtras(savedInstanceState);
        initData(savedInstanceState);
        // views
        initTitle();
        initView();
        initTabs();
        // listeners
        initListeners();
        // data
        initData();
        loadData();
    }

    /** Shows the back arrow when the subclass's hasBackButton() says so. */
    protected void initActionBar(ActionBar actionBar) {
        if (actionBar == null) {
            return;
        }
        boolean back = hasBackButton();
        actionBar.setDisplayHomeAsUpEnabled(back);
        actionBar.setHomeButtonEnabled(back);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        hideLoading();
        super.onDestroy();
    }

    protected int getLayoutId() {
        return 0;
    }

    // extras hooks
    protected void readIntentExtras(Bundle savedInstanceState) {
    }

    protected void initData(Bundle savedInstanceState) {
    }

    // view hooks
    protected void initTitle() {
    }

    protected void initView() {
    }

    protected void initTabs() {
    }

    // listener hooks
    protected void initListeners() {
    }

    // data hooks
    protected void initData() {
    }

    protected void loadData() {
    }

    /** Redraws the views from the activity's fields; called by the callbacks that change them. */
    protected void refreshViews() {
    }

    // action bar hooks
    protected boolean hasBackButton() {
        return false;
    }

    /** A screen that returns true opens the login screen instead while no user is logged in. */
    protected boolean isLoginRequired() {
        return false;
    }

    // title helpers
    public void setTitleText(int resId) {
        setTitle(resId);
    }

    /** Sets the action bar's navigation mode (0 standard, 1 list, 2 tabs). */
    public void setActionBarMode(int mode) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setNavigationMode(mode);
        }
    }

    // wait dialog
    public void showLoading(int resId) {
        showLoading(getString(resId));
    }

    public void showLoading(String message) {
        if (isFinishing()) {
            return;
        }
        if (waitDialog == null) {
            waitDialog = new ProgressDialog(this);
            waitDialog.setCancelable(false);
        }
        waitDialog.setMessage(message);
        waitDialog.show();
    }

    public void showLoading() {
        showLoading(R.string.base_wait);
    }

    public void hideLoading() {
        if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
    }
}
