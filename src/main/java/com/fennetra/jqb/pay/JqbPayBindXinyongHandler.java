/*
 * Handles the server reply to a payment request from JqbPayBindXinyongFragment and writes the
 * outcome back into that fragment's fields and views. A reply with a pay time opens
 * JqbPayEndActivity with the payment details and closes the host activity. Any other reply is
 * re-parsed as a Result, which drives coupon reset, the error toast and re-enabling the submit
 * button. onFailure restores the button and shows the error, and onFinish hides the loading
 * indicator.
 */
package com.fennetra.jqb.pay;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;

import com.fennetra.jqb.R;
import com.fennetra.jqb.app.JqbApplication;
import com.fennetra.jqb.http.ApiResponseHandler;
import com.fennetra.jqb.model.ErrorMessages;
import com.fennetra.jqb.model.PayResult;
import com.fennetra.jqb.model.Result;
import com.fennetra.jqb.util.GsonUtil;
import com.fennetra.jqb.util.StringUtil;

import cz.msebera.android.httpclient.Header;

class JqbPayBindXinyongHandler extends ApiResponseHandler {

  final JqbPayBindXinyongFragment fragment;

  JqbPayBindXinyongHandler(JqbPayBindXinyongFragment fragment, Class<?> tClass) {
    super(tClass);
    this.fragment = fragment;
  }

  @Override // com.fennetra.jqb.http.ApiResponseHandler
  public void onSuccess(int statusCode, Header[] headers, String responseString, Object response) {
    PayResult result = (PayResult) response;
    // A null PayResult or an empty pay time counts as a failed payment, so the raw body is parsed
    // again as a generic Result to read its rcode.
    if (result == null || StringUtil.isEmpty(result.getPaydatetime())) {
      Result rs = GsonUtil.fromJson(responseString, Result.class);
      // Code 112 drops the applied coupon: the amount to pay falls back to transAmount, and the
      // shared payMoneyView shows it after a yuan sign.
      if ("112".equals(rs.getRcode())) {
        this.fragment.couponMoney = 0.0d;
        this.fragment.couponId = "";
        this.fragment.couponRelease = "";
        this.fragment.userAmount = this.fragment.transAmount;
        JqbPayBindActivity.payMoneyView.setText("￥" + this.fragment.transAmount);
      }
      // Re-enabling and recolouring the submit button lets the user try again.
      this.fragment.submitButton.setEnabled(true);
      this.fragment.submitButton.setBackgroundResource(R.color.red);
      JqbApplication.showToastWithGravity(ErrorMessages.getMessageResId(rs.getRcode()), Gravity.CENTER);
      // For codes that ErrorMessages reports as dismissible, the reply's result value is kept as
      // the fragment's outTradeNo.
      if (ErrorMessages.isDismissible(rs.getRcode())) {
        this.fragment.outTradeNo = rs.getResult();
      }
    } else {
      Intent _intent = new Intent(this.fragment.getActivity(), JqbPayEndActivity.class);
      Bundle _bundle = new Bundle();
      _bundle.putString("paydatetime", result.getPaydatetime());
      _bundle.putString("bankname", result.getBankname());
      _bundle.putString("lastno", result.getLastno());
      _bundle.putString("stationname", result.getStationname());
      _bundle.putString("memno", result.getMemno());
      // JqbPayEndActivity treats only the exact string "0" under this key as success.
      _bundle.putString("issuccess", "0");
      _intent.putExtras(_bundle);
      // When isupdateuser is "0", the card's last digits and bank name are saved on the fragment's
      // user through the application.
      if ("0".equals(result.getIsupdateuser())) {
        this.fragment.user.setBankno(result.getLastno());
        this.fragment.user.setBankname(result.getBankname());
        JqbApplication.getInstance().updateUser(this.fragment.user);
      }
      // finish() is called on getActivity(), so the fragment must still be attached when the reply
      // arrives.
      this.fragment.startActivity(_intent);
      this.fragment.getActivity().finish();
    }
  }

  /**
   * Restores the submit button and hides loading before showing the throwable's error, so a failed
   * request leaves the form usable.
   */
  @Override // com.fennetra.jqb.http.ApiResponseHandler
  public void onFailure(int statusCode, Header[] headers, Throwable throwable, String responseString, Object response) {
    this.fragment.submitButton.setEnabled(true);
    this.fragment.submitButton.setBackgroundResource(R.color.red);
    this.fragment.hideLoading();
    JqbApplication.showError(throwable);
  }

  /**
   * onSuccess never hides the loading indicator itself; this hook hides it after calling the
   * parent's onFinish.
   */
  @Override
  public void onFinish() {
    super.onFinish();
    this.fragment.hideLoading();
  }
}
