/*
 * Binds the SMS check screen's views into its activity: each required view is found by id and cast
 * into its field, and the confirm and get-code buttons each get their own debounced listener.
 * unbind only nulls the three fields; the listeners set in bind stay on the views.
 */
package com.fennetra.jqb.account;

import android.view.View;

import butterknife.ButterKnife;

import com.fennetra.jqb.R;

public class JqbAccountCheckSMSActivity$$ViewBinder<T extends JqbAccountCheckSMSActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.shuruduanxinyanzma, "field 'shuruduanxinyanzma'");
    target.shuruduanxinyanzma = finder.castView(view, R.id.shuruduanxinyanzma, "field 'shuruduanxinyanzma'");
    view = finder.findRequiredView(source, R.id.zhifufangshiqueding, "field 'btnqueding' and method 'onClick'");
    target.btnqueding = finder.castView(view, R.id.zhifufangshiqueding, "field 'btnqueding'");
    view.setOnClickListener(new CheckSmsConfirmListener(this, target));
    view = finder.findRequiredView(source, R.id.huodeyanzhengma, "field 'huodeyanzhengma' and method 'onClick'");
    target.huodeyanzhengma = finder.castView(view, R.id.huodeyanzhengma, "field 'huodeyanzhengma'");
    view.setOnClickListener(new CheckSmsCodeListener(this, target));
  }

  @Override public void unbind(T target) {
    target.shuruduanxinyanzma = null;
    target.btnqueding = null;
    target.huodeyanzhengma = null;
  }
}
