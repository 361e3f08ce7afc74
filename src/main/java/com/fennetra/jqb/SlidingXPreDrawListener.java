/*
 * Waits for the layout's next pre-draw pass and removes the listener stored in its preDrawListener
 * field. It then reapplies the saved X fraction and lets drawing continue.
 */
package com.fennetra.jqb;

import android.view.ViewTreeObserver;

class SlidingXPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

  final SlidingRelativeLayout layout;

  SlidingXPreDrawListener(SlidingRelativeLayout layout) {

    this.layout = layout;
  }

  @Override
  public boolean onPreDraw() {

    layout.getViewTreeObserver().removeOnPreDrawListener(layout.preDrawListener);
    layout.setXFraction(layout.xFraction);
    return true;
  }
}
