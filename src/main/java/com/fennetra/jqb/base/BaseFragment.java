/*
 * Subclasses override getLayoutId and any of the empty hooks; onCreateView calls them once per
 * view creation, so they run again whenever the fragment's view is rebuilt. The wait dialog is
 * created lazily, reused for later messages, and dismissed in onDestroyView.
 */
package com.fennetra.jqb.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Base of the app's fragments. onCreateView inflates getLayoutId(), binds the views, then runs the
 * hooks for arguments, views, listeners and data in that order.
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener {

    /** 1 while a list reload started from the error view's retry is running. */
    public static int retryFlag;

    private ProgressDialog waitDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int layoutId = getLayoutId();
        if (layoutId == 0) {
            // Returning null skips binding and every hook, so a subclass without a layout gets no
            // view and none of its setup runs.
            return null;
        }
        View view = inflater.inflate(layoutId, container, false);
        ButterKnife.bind(this, view);
        // arguments
        loadArguments(getArguments());
        initData(savedInstanceState);
        // views
        initView(view);
        // listeners
        initListeners(view);
        registerReceivers(view);
        // data
        onLoadData();
        loadCars();
        return view;
    }

    @Override
    public void onDestroyView() {
        // Dismissing here keeps a showing dialog from outliving the view it was shown over.
        hideLoading();
        super.onDestroyView();
    }

    protected int getLayoutId() {
        return 0;
    }

    protected void loadArguments(Bundle arguments) {
    }

    protected void initData(Bundle savedInstanceState) {
    }

    protected void initView(View view) {
    }

    protected void initListeners(View view) {
    }

    protected void registerReceivers(View view) {
    }

    protected void onLoadData() {
    }

    protected void loadCars() {
    }

    // wait dialog
    public void showLoading(int resId) {
        // A detached fragment has no activity to build the dialog on, so the request is dropped.
        if (getActivity() == null) {
            return;
        }
        if (waitDialog == null) {
            waitDialog = new ProgressDialog(getActivity());
            // Not cancelable: it stays up until hideLoading is called.
            waitDialog.setCancelable(false);
        }
        waitDialog.setMessage(getString(resId));
        waitDialog.show();
    }

    public void hideLoading() {
        // Does nothing when no dialog was created or it is already hidden.
        if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
    }
}
