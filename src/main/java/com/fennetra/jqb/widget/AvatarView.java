/*
 * A CircleImageView that starts on a default drawable and routes its own clicks to an
 * AvatarClickListener built around this view.
 */
package com.fennetra.jqb.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;

import com.fennetra.jqb.R;

/**
 * A round avatar showing the default picture; AvatarClickListener reads its url.
 */
public class AvatarView extends CircleImageView {

    String   url;
    Activity activity;

    public AvatarView(Context context) {
        this(context, null);
    }

    public AvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The context must be an Activity; any other context makes this cast throw
        // ClassCastException.
        activity = (Activity) context;
        setImageResource(R.drawable.widget_dface);
        setOnClickListener(new AvatarClickListener(this));
    }
}
