/*
 * Builds a dialog with two tabs whose pages are fragments held by this dialog's child fragment
 * manager. TabPagerAdapter ties the TabHost and ViewPager together, so choosing a tab moves the
 * pager and swiping a page selects the tab. If saved state holds a tag under "tab", that tab is
 * reselected when the dialog is rebuilt.
 */
package com.fennetra.jqb.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;

import butterknife.ButterKnife;

import com.fennetra.jqb.R;
import com.fennetra.jqb.account.JqbAccountBindChuxuFragment;
import com.fennetra.jqb.account.JqbAccountBindXinyongFragment;

/**
 * Shows the debit card and credit card binding forms as tabs of a TabHost backed by fragments.
 */
public class JqbChangeBindHelp  extends DialogFragment {
    /**
     * Set in onCreateDialog; the same view is also returned from onCreateView.
     */
    TabHost tabHost;
    ViewPager pager;
    private final Context hostContext = null;
    private TabPagerAdapter tabAdapter;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)  {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater() ;
        View rootView = inflater.inflate(R.layout.bind_tabs_pager, null);
        tabHost = (TabHost) rootView.findViewById(android.R.id.tabhost);
        pager = (ViewPager) rootView.findViewById(R.id.pager);
        // setup() has to run before any tab is added, because a TabHost found by findViewById does
        // not otherwise locate its tab widget and content frame.
        tabHost.setup();
        // The adapter becomes the pager's adapter and registers itself as both tab and page
        // listener, so it must exist before tabs are added.
        tabAdapter = new TabPagerAdapter(getChildFragmentManager(), this, tabHost, pager);
        // Both tabs receive this same empty Bundle as their fragment arguments.
        Bundle args = new Bundle();
        // Tab order sets page order: "baseinfo" is page 0 and "safeinfo" is page 1, since the
        // adapter maps positions by insertion.
        tabAdapter.addTab(tabHost.newTabSpec("baseinfo").setIndicator(getResources().getString(R.string.bindchuxuka)), JqbAccountBindChuxuFragment.class, args);
        tabAdapter.addTab(tabHost.newTabSpec("safeinfo").setIndicator(getResources().getString(R.string.bindxinyongka)), JqbAccountBindXinyongFragment.class, args);
        if (savedInstanceState != null) {
            // Runs after both tabs exist, so the saved tag can be matched.
            tabHost.setCurrentTabByTag(savedInstanceState.getString("tab"));
        }
        builder.setView(rootView);
        return builder.create();
    }

    /** The tabs are also this fragment's view, where the child fragment manager puts the pages. */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return tabHost;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

}
