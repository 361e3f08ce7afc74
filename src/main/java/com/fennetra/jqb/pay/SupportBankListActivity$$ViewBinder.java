/*
 * Binds SupportBankListActivity's bankListView to the bank_support_list view and clears it in
 * unbind. Binding throws if the layout lacks that id.
 */
package com.fennetra.jqb.pay;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.fennetra.jqb.R;

public class SupportBankListActivity$$ViewBinder<T extends com.fennetra.jqb.pay.SupportBankListActivity> implements ViewBinder<T> {
  @Override public void bind(Finder finder, T target, Object source) {
    target.bankListView = finder.castView(finder.findRequiredView(source, R.id.bank_support_list, "field 'bankListView'"), R.id.bank_support_list, "field 'bankListView'");
  }

  @Override public void unbind(T target) {
    target.bankListView = null;
  }
}
