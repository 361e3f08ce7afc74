/*
 * Binds only pay_agree_ly and checkagree of JqbPayBindXinyongFragment; the fragment looks up its
 * other views by hand in initListeners. pay_agree_ly also gets a debouncing click listener that
 * calls the fragment's onClick, and unbind nulls both fields.
 */
package com.fennetra.jqb.pay;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.fennetra.jqb.R;

public class JqbPayBindXinyongFragment$$ViewBinder<T extends JqbPayBindXinyongFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pay_agree_ly, "field 'pay_agree_ly' and method 'onClick'");
    target.pay_agree_ly = finder.castView(view, R.id.pay_agree_ly, "field 'pay_agree_ly'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.checkagree, "field 'checkagree'");
    target.checkagree = finder.castView(view, R.id.checkagree, "field 'checkagree'");
  }

  @Override public void unbind(T target) {
    target.pay_agree_ly = null;
    target.checkagree = null;
  }
}
