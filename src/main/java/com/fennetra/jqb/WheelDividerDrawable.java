/*
 * Draws the two divider lines of a WheelView that frame the selected row, at the y values from
 * getDividerYs, using the wheel's dividerPaint. Each line spans from 1/6 to 5/6 of viewWidth, so a
 * width of 600 gives x from 100 to 500. Alpha and colour filters are ignored.
 */
package com.fennetra.jqb;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.drawable.Drawable;

class WheelDividerDrawable extends Drawable {

    final WheelView wheel;

    WheelDividerDrawable(WheelView wheel){
        this.wheel=wheel;
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawLine(wheel.viewWidth * 1 / 6, wheel.getDividerYs()[0],
                wheel.viewWidth * 5 / 6, wheel.getDividerYs()[0], wheel.dividerPaint);
        canvas.drawLine(wheel.viewWidth * 1 / 6, wheel.getDividerYs()[1],
                wheel.viewWidth * 5 / 6, wheel.getDividerYs()[1], wheel.dividerPaint);
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return 0;
    }
}
