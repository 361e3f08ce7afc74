/*
 * Connects a CarInfoAdapter.ViewHolder to its row views through ButterKnife. bind looks up the
 * four ids in source and stores each view, cast to its field type, in the holder; unbind clears
 * the same fields. ButterKnife's findRequiredView fails with the quoted field name when an id is
 * absent, so the row layout must contain all four.
 */
package com.fennetra.jqb.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.fennetra.jqb.R;

public class CarInfoAdapter$ViewHolder$$ViewBinder<T extends CarInfoAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.<TextView>findRequiredView(source, R.id.carNoTv, "field 'carNoTv'");
    target.carNoTv = finder.castView(view, R.id.carNoTv, "field 'carNoTv'");
    view = finder.<TextView>findRequiredView(source, R.id.delCarTv, "field 'delCarTv'");
    target.delCarTv = finder.castView(view, R.id.delCarTv, "field 'delCarTv'");
    view = finder.<TextView>findRequiredView(source, R.id.selcCarTv, "field 'selcCarTv'");
    target.selcCarTv = finder.castView(view, R.id.selcCarTv, "field 'selcCarTv'");
    view = finder.<ImageView>findRequiredView(source, R.id.carImgIv, "field 'carImgIv'");
    target.carImgIv = finder.castView(view, R.id.carImgIv, "field 'carImgIv'");
  }

  @Override public void unbind(T target) {
    // Clearing the fields drops the holder's references to the row views.
    target.carNoTv = null;
    target.delCarTv = null;
    target.selcCarTv = null;
    target.carImgIv = null;
  }
}
