/*
 * Shows a dialog whose only content is a web page, loaded into the WebView of an inflated layout
 * that the AlertDialog uses as its view.
 */
package com.fennetra.jqb.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.fennetra.jqb.R;

/**
 * 如何使用银行卡帮助页
 */
public class CardHowCanUseHelp extends DialogFragment {

    /**
     * Set in onCreateDialog from the inflated layout, so it is null until the dialog is first
     * built.
     */
    WebView webView;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater() ;
        // Inflated with a null parent because the builder takes the view, so layout parameters on
        // the layout's root element are not applied.
        View rootView = inflater.inflate(R.layout.bank_agree_help, null);
        webView = (WebView) rootView.findViewById(R.id.agreeWebView);
        webView.loadUrl("http://www.app-home.example");
        builder.setView(rootView);
        return builder.create();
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
