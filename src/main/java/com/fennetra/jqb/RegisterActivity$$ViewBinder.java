/*
 * Connects RegisterActivity's annotated fields to the views of a given source and routes their
 * clicks back to it. bind looks up each view by id, fails with the quoted field description if a
 * required view is absent, casts the view to the field's type and stores it on the target. The
 * three clickable views get a debouncing listener that forwards to target.onClick, where the view
 * id picks the action. unbind clears every field so the activity no longer holds its views.
 */
package com.fennetra.jqb;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mobileEt, "field 'mobileEt'");
    target.mobileEt = finder.castView(view, R.id.mobileEt, "field 'mobileEt'");
    // The description names both the field and onClick, so a missing view is reported for both
    // bindings at once.
    view = finder.findRequiredView(source, R.id.btn_get_sms_num, "field 'btnGetSmsNum' and method 'onClick'");
    target.btnGetSmsNum = finder.castView(view, R.id.btn_get_sms_num, "field 'btnGetSmsNum'");
    // The debouncing listener suppresses rapid repeat clicks before calling onClick, so a quick
    // double tap calls onClick once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.smsEt, "field 'smsEt'");
    target.smsEt = finder.castView(view, R.id.smsEt, "field 'smsEt'");
    view = finder.findRequiredView(source, R.id.registerPanel1, "field 'registerPanel1'");
    target.registerPanel1 = finder.castView(view, R.id.registerPanel1, "field 'registerPanel1'");
    view = finder.findRequiredView(source, R.id.pwdEt, "field 'pwdEt'");
    target.pwdEt = finder.castView(view, R.id.pwdEt, "field 'pwdEt'");
    view = finder.findRequiredView(source, R.id.rePwdEt, "field 'rePwdEt'");
    target.rePwdEt = finder.castView(view, R.id.rePwdEt, "field 'rePwdEt'");
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = finder.castView(view, R.id.btn_confirm, "field 'btnConfirm'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.smsInfo, "field 'smsInfo'");
    target.smsInfo = finder.castView(view, R.id.smsInfo, "field 'smsInfo'");
    view = finder.findRequiredView(source, R.id.checkagree, "field 'checkagree'");
    target.checkagree = finder.castView(view, R.id.checkagree, "field 'checkagree'");
    view = finder.findRequiredView(source, R.id.tv_reg_agree, "field 'tv_reg_agree' and method 'onClick'");
    target.tv_reg_agree = finder.castView(view, R.id.tv_reg_agree, "field 'tv_reg_agree'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the target's fields are cleared; the click listeners stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.mobileEt = null;
    target.btnGetSmsNum = null;
    target.smsEt = null;
    target.registerPanel1 = null;
    target.pwdEt = null;
    target.rePwdEt = null;
    target.btnConfirm = null;
    target.smsInfo = null;
    target.checkagree = null;
    target.tv_reg_agree = null;
  }
}
