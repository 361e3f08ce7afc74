/*
 * Looks up the tab host, tab strip and tab content frame by the platform's fixed ids and the pager
 * by the app's id, and casts each into JqbAccountBindActivity's fields; unbind clears all four. A
 * lookup fails with its field description if its id is missing.
 */
package com.fennetra.jqb.account;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.fennetra.jqb.R;

public class JqbAccountBindActivity$$ViewBinder<T extends JqbAccountBindActivity> implements ViewBinder<T> {
  @Override public void bind(Finder finder, T target, Object source) {
    target.tabs = finder.castView(finder.findRequiredView(source, android.R.id.tabs, "field 'tabs'"), android.R.id.tabs, "field 'tabs'");
    target.mViewPager = finder.castView(finder.findRequiredView(source, R.id.pager, "field 'mViewPager'"), R.id.pager, "field 'mViewPager'");
    target.tabcontent = finder.castView(finder.findRequiredView(source, android.R.id.tabcontent, "field 'tabcontent'"), android.R.id.tabcontent, "field 'tabcontent'");
    target.mTabHost = finder.castView(finder.findRequiredView(source, android.R.id.tabhost, "field 'mTabHost'"), android.R.id.tabhost, "field 'mTabHost'");
  }

  @Override public void unbind(T target) {
    target.tabs = null;
    target.mViewPager = null;
    target.tabcontent = null;
    target.mTabHost = null;
  }
}
