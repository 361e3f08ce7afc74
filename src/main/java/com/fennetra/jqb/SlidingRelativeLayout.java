package com.fennetra.jqb;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

/**
 * A RelativeLayout with xFraction / yFraction properties (its translation as a fraction of its own
 * width / height) for ObjectAnimator slide transitions. A fraction set before the layout has a size
 * is applied on the next pre-draw.
 */
public class SlidingRelativeLayout extends RelativeLayout {

    float                               xFraction;
    float                               yFraction;
    ViewTreeObserver.OnPreDrawListener  preDrawListener;

    public SlidingRelativeLayout(Context context) {
        super(context);
    }

    public SlidingRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setXFraction(float fraction) {
        xFraction = fraction;
        if (getWidth() == 0) {
            if (preDrawListener == null) {
                preDrawListener = new SlidingXPreDrawListener(this);
                getViewTreeObserver().addOnPreDrawListener(preDrawListener);
            }
            return;
        }
        setTranslationX(getWidth() * fraction);
    }

    public void setYFraction(float fraction) {
        yFraction = fraction;
        if (getHeight() == 0) {
            if (preDrawListener == null) {
                preDrawListener = new SlidingYPreDrawListener(this);
                getViewTreeObserver().addOnPreDrawListener(preDrawListener);
            }
            return;
        }
        setTranslationY(getHeight() * fraction);
    }
}
