/*
 * Binds JqbPayCheckSMSActivity's code input, confirm button and get-code button to their layout
 * views. Each button gets its own debounced listener, and both listeners call back into the
 * activity's onClick. unbind clears the three fields.
 */
package com.fennetra.jqb.pay;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.fennetra.jqb.R;

public class JqbPayCheckSMSActivity$$ViewBinder<T extends com.fennetra.jqb.pay.JqbPayCheckSMSActivity> implements ViewBinder<T> {
  @Override public void bind(Finder finder, T target, Object source) {
    // findRequiredView throws when an id is missing, so the activity's layout must contain all
    // three ids. The quoted text only names the field in that error.
    target.shuruduanxinyanzma = finder.castView(finder.findRequiredView(source, R.id.shuruduanxinyanzma, "field 'shuruduanxinyanzma'"), R.id.shuruduanxinyanzma, "field 'shuruduanxinyanzma'");
    View view;
    view = finder.findRequiredView(source, R.id.zhifufangshiqueding, "field 'btnqueding' and method 'onClick'");
    target.btnqueding = finder.castView(view, R.id.zhifufangshiqueding, "field 'btnqueding'");
    view.setOnClickListener(new CheckSmsConfirmClickListener(this, target));
    view = finder.findRequiredView(source, R.id.huodeyanzhengma, "field 'huodeyanzhengma' and method 'onClick'");
    target.huodeyanzhengma = finder.castView(view, R.id.huodeyanzhengma, "field 'huodeyanzhengma'");
    view.setOnClickListener(new CheckSmsCodeClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.shuruduanxinyanzma = null;
    target.btnqueding = null;
    target.huodeyanzhengma = null;
  }
}
