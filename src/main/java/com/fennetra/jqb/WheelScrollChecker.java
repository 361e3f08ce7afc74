/*
 * Polls a WheelView's scroll position until it stops, reposting scrollerTask after scrollDelay
 * while scrollY still differs from lastScrollY. Once still, it sets currentIndex directly or posts
 * a snap to the nearest row.
 */
package com.fennetra.jqb;

class WheelScrollChecker implements Runnable {

    final WheelView wheel;

    WheelScrollChecker(WheelView wheel) {
        this.wheel=wheel;
    }

    public void run() {
        int scrollY = wheel.getScrollY();
        if (wheel.lastScrollY - scrollY == 0) {
            int remainder = (wheel.lastScrollY % wheel.itemHeight);
            int divided = wheel.lastScrollY / wheel.itemHeight;
            if (remainder == 0) {
                wheel.currentIndex = divided + wheel.offset;
                wheel.notifyChanged();
            } else {
                // A remainder over half a row rounds up. With itemHeight 60, lastScrollY 130 has
                // remainder 10 and snaps down to index 2 plus offset; 160 has remainder 40 and
                // snaps up to 3 plus offset.
                if (remainder > wheel.itemHeight / 2) {
                    wheel.post(new WheelSnapUpRunnable(this,remainder,divided));
                } else {
                    wheel.post(new WheelSnapDownRunnable(this, remainder, divided));
                }
            }
        } else {
            wheel.lastScrollY = wheel.getScrollY();
            wheel.postDelayed(wheel.scrollerTask, wheel.scrollDelay);
        }
    }
}
