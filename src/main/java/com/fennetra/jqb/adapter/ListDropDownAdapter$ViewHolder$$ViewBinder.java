/*
 * Connects a ListDropDownAdapter.ViewHolder to its row through ButterKnife. bind finds the text id
 * and stores it as mText; unbind clears mText. A missing id fails with the quoted field name.
 */
package com.fennetra.jqb.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.fennetra.jqb.R;

public class ListDropDownAdapter$ViewHolder$$ViewBinder<T extends ListDropDownAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.<TextView>findRequiredView(source, R.id.text, "field 'mText'");
    target.mText = finder.castView(view, R.id.text, "field 'mText'");
  }

  @Override public void unbind(T target) {
    target.mText = null;
  }
}
