/*
 * Wires JqbAccountActivity's views for ButterKnife. bind looks up each required view by id in
 * source, casts it to the target field's type and assigns it; for the four views that take clicks
 * it also installs a debouncing listener that forwards to target.onClick. unbind clears the same
 * fields so the activity keeps no view references afterwards.
 */
package com.fennetra.jqb.account;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.fennetra.jqb.R;

public class JqbAccountActivity$$ViewBinder<T extends JqbAccountActivity> implements ViewBinder<T> {
  /**
   * findRequiredView fails with the given description when an id is missing from the layout, so
   * every id here must exist in the bound layout. The parameters are final because the anonymous
   * listeners capture target.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    // view is reused for each clickable view, so a single lookup serves both the field assignment
    // and the listener.
    View view;
    target.accountMoney = finder.castView(finder.findRequiredView(source, R.id.accountMoney, "field 'accountMoney'"), R.id.accountMoney, "field 'accountMoney'");
    target.checkyeepay = finder.castView(finder.findRequiredView(source, R.id.checkyeepay, "field 'checkyeepay'"), R.id.checkyeepay, "field 'checkyeepay'");
    target.paycheckyeepay = finder.castView(finder.findRequiredView(source, R.id.paycheckyeepay, "field 'paycheckyeepay'"), R.id.paycheckyeepay, "field 'paycheckyeepay'");
    view = finder.findRequiredView(source, R.id.yeepayLinearLayout, "field 'yeepayLinearLayout' and method 'onClick'");
    target.yeepayLinearLayout = finder.castView(view, R.id.yeepayLinearLayout, "field 'yeepayLinearLayout'");
    // Each click passes through the debouncing base before reaching target.onClick, where the view
    // id selects the action.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.checkweixin = finder.castView(finder.findRequiredView(source, R.id.checkweixin, "field 'checkweixin'"), R.id.checkweixin, "field 'checkweixin'");
    target.paycheckweixin = finder.castView(finder.findRequiredView(source, R.id.paycheckweixin, "field 'paycheckweixin'"), R.id.paycheckweixin, "field 'paycheckweixin'");
    view = finder.findRequiredView(source, R.id.weixinLinearLayout, "field 'weixinLinearLayout' and method 'onClick'");
    target.weixinLinearLayout = finder.castView(view, R.id.weixinLinearLayout, "field 'weixinLinearLayout'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.zhifufangshiqueding, "field 'zhifufangshiqueding' and method 'onClick'");
    target.zhifufangshiqueding = finder.castView(view, R.id.zhifufangshiqueding, "field 'zhifufangshiqueding'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.accountLinearLayout = finder.castView(finder.findRequiredView(source, R.id.accountLinearLayout, "field 'accountLinearLayout'"), R.id.accountLinearLayout, "field 'accountLinearLayout'");
    view = finder.findRequiredView(source, R.id.bankChangeLinearLayout, "field 'bankChangeLinearLayout' and method 'onClick'");
    target.bankChangeLinearLayout = finder.castView(view, R.id.bankChangeLinearLayout, "field 'bankChangeLinearLayout'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls the same ten fields bind assigned; listeners already set on the views are left in place.
   */
  @Override public void unbind(T target) {
    target.accountMoney = null;
    target.checkyeepay = null;
    target.paycheckyeepay = null;
    target.yeepayLinearLayout = null;
    target.checkweixin = null;
    target.paycheckweixin = null;
    target.weixinLinearLayout = null;
    target.zhifufangshiqueding = null;
    target.accountLinearLayout = null;
    target.bankChangeLinearLayout = null;
  }
}
