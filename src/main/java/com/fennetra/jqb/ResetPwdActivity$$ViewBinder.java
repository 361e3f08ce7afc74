/*
 * Binds ResetPwdActivity's five view fields from a source by id and fails with the quoted
 * description if a view is missing. It also gives the confirm button a debouncing listener that
 * calls target.onClick. unbind sets the same fields back to null.
 */
package com.fennetra.jqb;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class ResetPwdActivity$$ViewBinder<T extends ResetPwdActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pwdEt, "field 'pwdEt'");
    target.pwdEt = finder.castView(view, R.id.pwdEt, "field 'pwdEt'");
    view = finder.findRequiredView(source, R.id.rePwdEt, "field 'rePwdEt'");
    target.rePwdEt = finder.castView(view, R.id.rePwdEt, "field 'rePwdEt'");
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = finder.castView(view, R.id.btn_confirm, "field 'btnConfirm'");
    // Only btn_confirm gets a listener, matching the single id handled in onClick.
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
    view = finder.findRequiredView(source, R.id.registerPanel2, "field 'registerPanel2'");
    target.registerPanel2 = finder.castView(view, R.id.registerPanel2, "field 'registerPanel2'");
  }

  /**
   * Listeners are not removed here; only the target's references to its views are dropped.
   */
  @Override public void unbind(T target) {
    target.pwdEt = null;
    target.rePwdEt = null;
    target.btnConfirm = null;
    target.smsInfo = null;
    target.registerPanel2 = null;
  }
}
