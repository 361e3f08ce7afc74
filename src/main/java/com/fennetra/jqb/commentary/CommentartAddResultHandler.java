/*
 * Handles the reply to a comment submission from CommentartAddActivity. A "200" result code locks
 * the form into the same read-only look that initData gives an existing comment, and records the
 * returned comment id in the gas record list. Any other code shows the message mapped from that
 * code.
 */
package com.fennetra.jqb.commentary;

import com.fennetra.jqb.R;
import com.fennetra.jqb.app.JqbApplication;
import com.fennetra.jqb.gasrecord.GasRecordActivity;
import com.fennetra.jqb.http.ApiResponseHandler;
import com.fennetra.jqb.model.ErrorMessages;
import com.fennetra.jqb.model.Result;

import cz.msebera.android.httpclient.Header;

class CommentartAddResultHandler extends ApiResponseHandler {
  final CommentartAddActivity activity;

  CommentartAddResultHandler(CommentartAddActivity activity, Class clazz) {
    super(clazz);
    this.activity = activity;
  }

  @Override
  public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, Object response) {

    Result result = (Result) response;
    // Comparing from the constant side keeps a null code on the failure branch.
    if ("200".equals(result.getRcode())) {
      JqbApplication.showToast(R.string.commentary_success);

      activity.editTextMsg.setEnabled(false);
      activity.pingjia.setEnabled(false);
      activity.ratingBar.setIsIndicator(true);
      activity.pingjia.setText(R.string.yipingjia);
      activity.pingjia.setBackgroundResource(R.color.gray);

      // Only when the screen was opened for a gas record (position 0 or more) is the static list
      // entry at that index given the id returned by the server.
      if (activity.position >= 0) {
        GasRecordActivity.gasRecords.get(activity.position).setComid(result.getResult());
      }
    } else {
      JqbApplication.showToast(ErrorMessages.getMessageResId(result.getRcode()));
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
    super.onFinish();
    // Hides the spinner once the request ends, since the success branch does not.
    activity.hideLoading();
  }
}
