/*
 * Copies each new rating into the activity's rank label as text, so 3.5 stars show "3.5", whether
 * the change came from the user or from code.
 */
package com.fennetra.jqb.commentary;

import android.widget.RatingBar;

class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
  final CommentartAddActivity activity;

  RatingChangeListener(CommentartAddActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
    activity.rank.setText(rating + "");
  }
}
