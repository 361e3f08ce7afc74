/*
 * Waits for the layout's next pre-draw pass and removes the listener stored in its preDrawListener
 * field. It then reapplies the saved Y fraction and returns true.
 */
package com.fennetra.jqb;

import android.view.ViewTreeObserver;

class SlidingYPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

  final SlidingRelativeLayout layout;

  SlidingYPreDrawListener(SlidingRelativeLayout layout) {

    this.layout = layout;
  }

  @Override
  public boolean onPreDraw() {

    layout.getViewTreeObserver().removeOnPreDrawListener(layout.preDrawListener);
    layout.setYFraction(layout.yFraction);
    return true;
  }
}
