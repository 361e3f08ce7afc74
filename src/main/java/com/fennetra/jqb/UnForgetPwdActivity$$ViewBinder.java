/*
 * Connects UnForgetPwdActivity to its layout. bind looks up six required views in the source by
 * id, casts each into the matching activity field, and sends clicks on the two buttons to the
 * activity's onClick. unbind clears the same six fields.
 */
package com.fennetra.jqb;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

public class UnForgetPwdActivity$$ViewBinder<T extends UnForgetPwdActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the quoted description when the id is not in the layout, so
    // every id here must exist in the screen's layout.
    view = finder.findRequiredView(source, R.id.mobileEt, "field 'mobileEt'");
    target.mobileEt = finder.castView(view, R.id.mobileEt, "field 'mobileEt'");
    view = finder.findRequiredView(source, R.id.smsEt, "field 'smsEt'");
    target.smsEt = finder.castView(view, R.id.smsEt, "field 'smsEt'");
    view = finder.findRequiredView(source, R.id.btn_get_sms_num, "field 'btnGetSmsNum' and method 'onClick'");
    target.btnGetSmsNum = finder.castView(view, R.id.btn_get_sms_num, "field 'btnGetSmsNum'");
    // The listener is set on the same view object just cast into btnGetSmsNum.
    // DebouncingOnClickListener drops a repeat click that arrives before it re-enables itself, so
    // a fast double tap reaches onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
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
   * Nulls every field that bind set, so the activity stops holding the views. The click listeners
   * stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.mobileEt = null;
    target.smsEt = null;
    target.btnGetSmsNum = null;
    target.btnConfirm = null;
    target.registerPanel2 = null;
    target.smsInfo = null;
  }
}
