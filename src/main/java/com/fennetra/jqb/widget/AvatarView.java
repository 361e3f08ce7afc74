package com.fennetra.jqb.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;

import com.fennetra.jqb.R;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * A round avatar that loads its picture from a url off the UI thread; when loading fails, the
 * AvatarLoadCallback (a KJFrame bitmap callback) shows the default avatar.
 */
public class AvatarView extends CircleImageView {

    String   url;
    Activity activity;

    public AvatarView(Context context) {
        this(context, null);
    }

    public AvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        activity = (Activity) context;
        setImageResource(R.drawable.widget_dface);
        setOnClickListener(new AvatarClickListener(this));
    }

    public void setAvatarUrl(String avatarUrl) {
        url = avatarUrl;
        final String loadUrl = avatarUrl;
        final AvatarLoadCallback callback = new AvatarLoadCallback(this);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    InputStream in = new URL(loadUrl).openStream();
                    final Bitmap bitmap;
                    try {
                        bitmap = BitmapFactory.decodeStream(in);
                    } finally {
                        in.close();
                    }
                    if (bitmap == null) {
                        throw new IOException("not an image: " + loadUrl);
                    }
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            setImageBitmap(bitmap);
                        }
                    });
                } catch (final Exception e) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            callback.a(e);
                        }
                    });
                }
            }
        }).start();
    }
}
