/*
 * Finishes a stopped wheel scroll that is more than half a row past a boundary. It scrolls forward
 * to the next row start and sets currentIndex to the quotient plus offset plus one, so with
 * itemHeight 60 and lastScrollY 160 it scrolls to 180.
 */
package com.fennetra.jqb;

class WheelSnapUpRunnable implements Runnable {

    final WheelScrollChecker scrollRunnable;
    final int remainder;
    final int quotient;

    WheelSnapUpRunnable(WheelScrollChecker scrollRunnable,int remainder,int quotient){
        this.scrollRunnable=scrollRunnable;
        this.remainder=remainder;
        this.quotient=quotient;
    }
    @Override
    public void run() {
        scrollRunnable.wheel.smoothScrollTo(0, scrollRunnable.wheel.lastScrollY - remainder
                + scrollRunnable.wheel.itemHeight);
        scrollRunnable.wheel.currentIndex = quotient
                + scrollRunnable.wheel.offset + 1;
        scrollRunnable.wheel.notifyChanged();
    }
}
