/*
 * Wires the about screen's views into an AboutAppActivity and clears them again. bind looks up
 * each view by id and casts it into the matching field. It sends clicks on the update row to a
 * listener that holds this binder and the target, and unbind sets the same fields back to null.
 */
package com.fennetra.jqb;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class AboutAppActivity$$ViewBinder<T extends com.fennetra.jqb.AboutAppActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when an id is absent, so the layout must
    // hold all three ids.
    view = finder.findRequiredView(source, R.id.tv_version_name, "field 'tvVersionName'");
    target.tvVersionName = finder.castView(view, R.id.tv_version_name, "field 'tvVersionName'");
    view = finder.findRequiredView(source, R.id.tv_version, "field 'tvVersion'");
    target.tvVersion = finder.castView(view, R.id.tv_version, "field 'tvVersion'");
    view = finder.findRequiredView(source, R.id.rl_check_update, "field 'rlCheckUpdate' and method 'onClick'");
    target.rlCheckUpdate = finder.castView(view, R.id.rl_check_update, "field 'rlCheckUpdate'");
    view.setOnClickListener(
      new AboutAppOnClickListener(this, target)
    );
  }

  @Override public void unbind(T target) {
    target.tvVersionName = null;
    target.tvVersion = null;
    target.rlCheckUpdate = null;
  }
}
