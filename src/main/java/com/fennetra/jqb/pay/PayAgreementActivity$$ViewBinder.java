/*
 * Binds PayAgreementActivity's tv_reg_agree to its required view and clears it in unbind. Binding
 * throws if the layout lacks that id.
 */
package com.fennetra.jqb.pay;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.fennetra.jqb.R;

public class PayAgreementActivity$$ViewBinder<T extends com.fennetra.jqb.pay.PayAgreementActivity> implements ViewBinder<T> {
  @Override public void bind(Finder finder, T target, Object source) {
    target.tv_reg_agree = finder.castView(finder.findRequiredView(source, R.id.tv_reg_agree, "field 'tv_reg_agree'"), R.id.tv_reg_agree, "field 'tv_reg_agree'");
  }

  @Override public void unbind(T target) {
    target.tv_reg_agree = null;
  }
}
