/*
 * Binds the record list screen's single required ListView, found by id accountlistView, into
 * account_list; unbind sets that field back to null.
 */
package com.fennetra.jqb.account;

import android.view.View;

import butterknife.ButterKnife;

import com.fennetra.jqb.R;

public class JqbAccountListActivity$$ViewBinder<T extends JqbAccountListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.accountlistView, "field 'account_list'");
    target.account_list = finder.castView(view, R.id.accountlistView, "field 'account_list'");
  }

  @Override public void unbind(T target) {
    target.account_list = null;
  }
}
