/*
 * ButterKnife binder for ForgetPwdActivity. bind looks up each of eight views by id in the source,
 * casts it into the matching target field and attaches click listeners to the SMS and confirm
 * buttons; unbind clears those fields so the target no longer holds the views. Every lookup uses
 * findRequiredView, so a layout missing any of these ids fails at bind time, with the quoted field
 * name in the message.
 */
package com.fennetra.jqb;

import android.view.View;

import butterknife.ButterKnife;

public class ForgetPwdActivity$$ViewBinder<T extends ForgetPwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mobileEt, "field 'mobileEt'");
    target.mobileEt = finder.castView(view, R.id.mobileEt, "field 'mobileEt'");
    view = finder.findRequiredView(source, R.id.pwdEt, "field 'pwdEt'");
    target.pwdEt = finder.castView(view, R.id.pwdEt, "field 'pwdEt'");
    view = finder.findRequiredView(source, R.id.rePwdEt, "field 'rePwdEt'");
    target.rePwdEt = finder.castView(view, R.id.rePwdEt, "field 'rePwdEt'");
    view = finder.findRequiredView(source, R.id.smsEt, "field 'smsEt'");
    target.smsEt = finder.castView(view, R.id.smsEt, "field 'smsEt'");
    view = finder.findRequiredView(source, R.id.btn_get_sms_num, "field 'btnGetSmsNum' and method 'onClick'");
    target.btnGetSmsNum = finder.castView(view, R.id.btn_get_sms_num, "field 'btnGetSmsNum'");
    // The listener goes on the raw view found above, before the next lookup reuses the view
    // variable; it receives both this binder and the target.
    view.setOnClickListener(new ForgetPwdSmsNumClickListener(this, target));
    view = finder.findRequiredView(source, R.id.smsInfo, "field 'smsInfo'");
    target.smsInfo = finder.castView(view, R.id.smsInfo, "field 'smsInfo'");
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = finder.castView(view, R.id.btn_confirm, "field 'btnConfirm'");
    view.setOnClickListener(new ForgetPwdConfirmClickListener(this, target));
    view = finder.findRequiredView(source, R.id.registerPanel1, "field 'registerPanel1'");
    target.registerPanel1 = finder.castView(view, R.id.registerPanel1, "field 'registerPanel1'");
  }

  @Override public void unbind(T target) {
    // Clears only the fields bind assigned; listeners already attached to the views are left in
    // place.
    target.mobileEt = null;
    target.pwdEt = null;
    target.rePwdEt = null;
    target.smsEt = null;
    target.btnGetSmsNum = null;
    target.smsInfo = null;
    target.btnConfirm = null;
    target.registerPanel1 = null;
  }
}
