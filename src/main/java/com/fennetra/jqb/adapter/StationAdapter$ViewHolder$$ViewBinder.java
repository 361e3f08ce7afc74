/*
 * Connects a StationAdapter.ViewHolder to a station row through ButterKnife. bind finds eight ids
 * in source: two image views, a RatingBar and five text views. It stores each, cast to its field
 * type, in the holder; unbind nulls the same eight fields. findRequiredView fails with the quoted
 * field name when an id is missing, and castView fails when a view is not of the field's type, so
 * the row layout must match these ids and types.
 */
package com.fennetra.jqb.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.fennetra.jqb.R;

public class StationAdapter$ViewHolder$$ViewBinder<T extends StationAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.<ImageView>findRequiredView(source, R.id.headimg, "field 'headimg'");
    target.headimg = finder.castView(view, R.id.headimg, "field 'headimg'");
    view = finder.<TextView>findRequiredView(source, R.id.sname, "field 'sname'");
    target.sname = finder.castView(view, R.id.sname, "field 'sname'");
    view = finder.<ImageView>findRequiredView(source, R.id.issigning, "field 'issigning'");
    target.issigning = finder.castView(view, R.id.issigning, "field 'issigning'");
    view = finder.<RatingBar>findRequiredView(source, R.id.rank, "field 'rank'");
    target.rank = finder.castView(view, R.id.rank, "field 'rank'");
    view = finder.<TextView>findRequiredView(source, R.id.gprice, "field 'gprice'");
    target.gprice = finder.castView(view, R.id.gprice, "field 'gprice'");
    view = finder.<TextView>findRequiredView(source, R.id.busystatus, "field 'busystatus'");
    target.busystatus = finder.castView(view, R.id.busystatus, "field 'busystatus'");
    view = finder.<TextView>findRequiredView(source, R.id.addr, "field 'addr'");
    target.addr = finder.castView(view, R.id.addr, "field 'addr'");
    view = finder.<TextView>findRequiredView(source, R.id.distance, "field 'distance'");
    target.distance = finder.castView(view, R.id.distance, "field 'distance'");
  }

  @Override public void unbind(T target) {
    // Clearing the fields releases the row views held by the holder.
    target.headimg = null;
    target.sname = null;
    target.issigning = null;
    target.rank = null;
    target.gprice = null;
    target.busystatus = null;
    target.addr = null;
    target.distance = null;
  }
}
