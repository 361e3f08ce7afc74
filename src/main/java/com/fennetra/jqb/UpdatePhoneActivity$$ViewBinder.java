/*
 * Connects UpdatePhoneActivity to its layout. bind looks up twelve required views by id and casts
 * each into the matching activity field. It attaches a debouncing click listener to each of the
 * three buttons (next step, get code and confirm), and every listener calls the activity's single
 * onClick. unbind sets all twelve fields back to null. The view ids and field names line up one to
 * one: step labels, the password field, two panels, the number and code fields, and the smsInfo
 * text.
 */
package com.fennetra.jqb;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

public class UpdatePhoneActivity$$ViewBinder<T extends UpdatePhoneActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Each lookup throws with the quoted description if the id is missing, so the layout must
    // contain all twelve ids.
    view = finder.findRequiredView(source, R.id.stepTv1, "field 'stepTv1'");
    target.stepTv1 = finder.castView(view, R.id.stepTv1, "field 'stepTv1'");
    view = finder.findRequiredView(source, R.id.stepTv2, "field 'stepTv2'");
    target.stepTv2 = finder.castView(view, R.id.stepTv2, "field 'stepTv2'");
    view = finder.findRequiredView(source, R.id.stepTv3, "field 'stepTv3'");
    target.stepTv3 = finder.castView(view, R.id.stepTv3, "field 'stepTv3'");
    view = finder.findRequiredView(source, R.id.pwdEt, "field 'pwdEt'");
    target.pwdEt = finder.castView(view, R.id.pwdEt, "field 'pwdEt'");
    view = finder.findRequiredView(source, R.id.btn_next_step, "field 'btnNextStep' and method 'onClick'");
    target.btnNextStep = finder.castView(view, R.id.btn_next_step, "field 'btnNextStep'");
    // The listener goes on the view just cast into btnNextStep. Because of debouncing, a quick
    // repeat tap does not send a second password check.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.registerPanel1, "field 'registerPanel1'");
    target.registerPanel1 = finder.castView(view, R.id.registerPanel1, "field 'registerPanel1'");
    view = finder.findRequiredView(source, R.id.mobileEt, "field 'mobileEt'");
    target.mobileEt = finder.castView(view, R.id.mobileEt, "field 'mobileEt'");
    view = finder.findRequiredView(source, R.id.btn_get_sms_num, "field 'btnGetSmsNum' and method 'onClick'");
    target.btnGetSmsNum = finder.castView(view, R.id.btn_get_sms_num, "field 'btnGetSmsNum'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.smsEt, "field 'smsEt'");
    target.smsEt = finder.castView(view, R.id.smsEt, "field 'smsEt'");
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = finder.castView(view, R.id.btn_confirm, "field 'btnConfirm'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.registerPanel2, "field 'registerPanel2'");
    target.registerPanel2 = finder.castView(view, R.id.registerPanel2, "field 'registerPanel2'");
    view = finder.findRequiredView(source, R.id.smsInfo, "field 'smsInfo'");
    target.smsInfo = finder.castView(view, R.id.smsInfo, "field 'smsInfo'");
  }

  /**
   * Clears every field set in bind, in the same order. The views keep their click listeners.
   */
  @Override public void unbind(T target) {
    target.stepTv1 = null;
    target.stepTv2 = null;
    target.stepTv3 = null;
    target.pwdEt = null;
    target.btnNextStep = null;
    target.registerPanel1 = null;
    target.mobileEt = null;
    target.btnGetSmsNum = null;
    target.smsEt = null;
    target.btnConfirm = null;
    target.registerPanel2 = null;
    target.smsInfo = null;
  }
}
