/*
 * A centred vertical placeholder built from base_empty_layout: setErrorType switches between a
 * progress spinner and a message text and records in clickEnabled whether taps should count, while
 * the layout's own click listener is an EmptyLayoutClickListener holding this view. Construction
 * leaves it in the loading state.
 */
package com.fennetra.jqb.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fennetra.jqb.R;

/**
 * Covers a list with its error, loading or no-data state. A click is passed on to the listener set
 * by setOnLayoutClickListener only in the error and no-data states.
 */
public class EmptyLayout extends LinearLayout {

    public static final int NETWORK_ERROR = 1;
    public static final int NETWORK_LOADING = 2;
    public static final int NODATA = 3;

    /**
     * True for error and no-data, false while loading; only setErrorType changes it after
     * construction.
     */
    boolean clickEnabled = true;
    View.OnClickListener clickListener;

    private ProgressBar progressBar;
    private TextView messageView;
    private String noDataContent;

    public EmptyLayout(Context context) {
        super(context);
        init(context);
    }

    public EmptyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // Inflates straight into this layout, so the findViewById calls below search its new
        // children.
        inflate(context, R.layout.base_empty_layout, this);
        progressBar = (ProgressBar) findViewById(R.id.base_empty_progress);
        messageView = (TextView) findViewById(R.id.base_empty_text);
        setOnClickListener(new EmptyLayoutClickListener(this));
        // Both constructors end here, so a new layout shows the spinner with clickEnabled false.
        setErrorType(NETWORK_LOADING);
    }

    /** 1 = error (tap to retry), 2 = loading, 3 = no data. The layout is made visible. */
    public void setErrorType(int type) {
        setVisibility(View.VISIBLE);
        // Any type other than 1 or 3 falls to the default branch, so 0 or 7 act like loading.
        switch (type) {
            case NETWORK_ERROR:
                progressBar.setVisibility(View.GONE);
                messageView.setText(R.string.base_error_retry);
                clickEnabled = true;
                break;
            case NODATA:
                progressBar.setVisibility(View.GONE);
                // A null or empty custom text falls back to the resource; the custom text is read
                // only here, so set it before switching to NODATA.
                if (noDataContent != null && noDataContent.length() > 0) {
                    messageView.setText(noDataContent);
                } else {
                    messageView.setText(R.string.base_no_data);
                }
                clickEnabled = true;
                break;
            default:
                progressBar.setVisibility(View.VISIBLE);
                messageView.setText(R.string.base_loading);
                clickEnabled = false;
                break;
        }
    }

    public void setNoDataContent(String content) {
        noDataContent = content;
    }

    public void setOnLayoutClickListener(View.OnClickListener listener) {
        clickListener = listener;
    }
}
