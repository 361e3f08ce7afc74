/*
 * Connects UpdatePwdActivity to its layout. bind looks up nine required views by id and casts each
 * into its field. It attaches debouncing click listeners to the next button (btn_xiayibu) and the
 * confirm button, both calling the activity's onClick. unbind nulls the same nine fields.
 */
package com.fennetra.jqb;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

public class UpdatePwdActivity$$ViewBinder<T extends UpdatePwdActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Every lookup here throws with the quoted description if its id is missing from the layout.
    view = finder.findRequiredView(source, R.id.stepTv1, "field 'stepTv1'");
    target.stepTv1 = finder.castView(view, R.id.stepTv1, "field 'stepTv1'");
    view = finder.findRequiredView(source, R.id.stepTv2, "field 'stepTv2'");
    target.stepTv2 = finder.castView(view, R.id.stepTv2, "field 'stepTv2'");
    view = finder.findRequiredView(source, R.id.oldPwdEt, "field 'oldPwdEt'");
    target.oldPwdEt = finder.castView(view, R.id.oldPwdEt, "field 'oldPwdEt'");
    view = finder.findRequiredView(source, R.id.btn_xiayibu, "field 'btnXiayibu' and method 'onClick'");
    target.btnXiayibu = finder.castView(view, R.id.btn_xiayibu, "field 'btnXiayibu'");
    // Bound to the view just stored in btnXiayibu. A repeat tap before the listener re-enables is
    // dropped, so the old password is not sent twice from one double tap.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.oldpwdPanel1, "field 'oldpwdPanel1'");
    target.oldpwdPanel1 = finder.castView(view, R.id.oldpwdPanel1, "field 'oldpwdPanel1'");
    view = finder.findRequiredView(source, R.id.pwdEt, "field 'pwdEt'");
    target.pwdEt = finder.castView(view, R.id.pwdEt, "field 'pwdEt'");
    view = finder.findRequiredView(source, R.id.rePwdEt, "field 'rePwdEt'");
    target.rePwdEt = finder.castView(view, R.id.rePwdEt, "field 'rePwdEt'");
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
    view = finder.findRequiredView(source, R.id.newpwdPanel2, "field 'newpwdPanel2'");
    target.newpwdPanel2 = finder.castView(view, R.id.newpwdPanel2, "field 'newpwdPanel2'");
  }

  /**
   * Clears all nine fields; the click listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.stepTv1 = null;
    target.stepTv2 = null;
    target.oldPwdEt = null;
    target.btnXiayibu = null;
    target.oldpwdPanel1 = null;
    target.pwdEt = null;
    target.rePwdEt = null;
    target.btnConfirm = null;
    target.newpwdPanel2 = null;
  }
}
