/*
 * Handles the reply to the comment-detail request that CommentartAddActivity makes in read-only
 * mode, writing the stored text and rating into the activity's views. A null response leaves the
 * form as initData set it, and a failure hides the spinner and shows the error.
 */
package com.fennetra.jqb.commentary;

import com.fennetra.jqb.app.JqbApplication;
import com.fennetra.jqb.http.ApiResponseHandler;
import com.fennetra.jqb.model.Commentary;

import cz.msebera.android.httpclient.Header;

class CommentartAddCommentaryHandler extends ApiResponseHandler {
  final CommentartAddActivity activity;

  CommentartAddCommentaryHandler(CommentartAddActivity activity, Class clazz) {
    super(clazz);
    this.activity = activity;
  }

  @Override
  public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, Object response) {

    Commentary commentary = (Commentary) response;
    if (commentary != null) {
      activity.editTextMsg.setText(commentary.getContent());
      String rank = commentary.getRank();
      // Float.parseFloat throws for a null or non-numeric rank, and the catch then leaves the zero
      // rating and the "0" label from initData in place; a rank of "4" is shown as 4 stars and
      // "4.0".
      try {
        float f = Float.parseFloat(rank);
        activity.ratingBar.setRating(f);
        activity.rank.setText(f + "");
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  @Override
  public void onFailure(int statusCode, Header[] headers, Throwable throwable, String errorResponse,
      Object errorResponseModel) {
    activity.hideLoading();
    JqbApplication.showError(throwable);
  }

  @Override
  public void onFinish() {
    // The success path never hides the spinner itself, so this end-of-request hook does it.
    super.onFinish();
    activity.hideLoading();
  }
}
