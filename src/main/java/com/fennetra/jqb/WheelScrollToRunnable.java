/*
 * Posted task that smoothly scrolls a WheelView to row position at y equal to position times
 * itemHeight, so row 3 with 40 px rows scrolls to 120.
 */
package com.fennetra.jqb;

class WheelScrollToRunnable implements Runnable {
    final WheelView wheel;
    final int position;
    WheelScrollToRunnable(WheelView wheel, int position){
        this.wheel=wheel;
        this.position=position;
    }

    @Override
    public void run() {
        wheel.smoothScrollTo(0, position * wheel.itemHeight);
    }
}
