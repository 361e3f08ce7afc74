/*
 * Finishes a stopped wheel scroll that is at most half a row past a row boundary. It scrolls back
 * by the remainder to the row start, sets currentIndex to the quotient plus the wheel's offset,
 * and calls notifyChanged.
 */
package com.fennetra.jqb;

class WheelSnapDownRunnable implements Runnable {

    final WheelScrollChecker scrollRunnable;
    final int remainder;
    final int quotient;

    WheelSnapDownRunnable(WheelScrollChecker scrollRunnable,int remainder,int quotient){
        this.scrollRunnable=scrollRunnable;
        this.remainder=remainder;
        this.quotient=quotient;
    }

    public void run() {
        scrollRunnable.wheel.smoothScrollTo(0, scrollRunnable.wheel.lastScrollY - remainder);
        scrollRunnable.wheel.currentIndex = quotient
                + scrollRunnable.wheel.offset;
        scrollRunnable.wheel.notifyChanged();
    }
}
