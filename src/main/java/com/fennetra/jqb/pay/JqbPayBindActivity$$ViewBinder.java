/*
 * Connects JqbPayBindActivity's view fields to the views in its inflated layout and clears them
 * again. bind looks up each id as a required view and casts it to the field's type, and unbind
 * nulls the same five fields.
 */
package com.fennetra.jqb.pay;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.fennetra.jqb.R;

public class JqbPayBindActivity$$ViewBinder<T extends JqbPayBindActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent, so a layout missing any of these views stops
    // binding at that lookup. The description string names the field in that error.
    view = finder.findRequiredView(source, android.R.id.tabs, "field 'tabs'");
    target.tabs = finder.castView(view, android.R.id.tabs, "field 'tabs'");
    view = finder.findRequiredView(source, R.id.pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.pager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.payMoney, "field 'payMoney'");
    target.payMoney = finder.castView(view, R.id.payMoney, "field 'payMoney'");
    view = finder.findRequiredView(source, android.R.id.tabcontent, "field 'tabcontent'");
    target.tabcontent = finder.castView(view, android.R.id.tabcontent, "field 'tabcontent'");
    view = finder.findRequiredView(source, android.R.id.tabhost, "field 'mTabHost'");
    target.mTabHost = finder.castView(view, android.R.id.tabhost, "field 'mTabHost'");
  }

  @Override public void unbind(T target) {
    target.tabs = null;
    target.mViewPager = null;
    target.payMoney = null;
    target.tabcontent = null;
    target.mTabHost = null;
  }
}
