/*
 * Connects CommentartAddActivity's annotated view fields to the views of its layout: bind looks up
 * each id in the source, casts the view to the field's type and assigns it, and unbind clears the
 * same eight fields. ButterKnife.bind(this) in the activity's onCreate runs bind, so the fields
 * can only be used after that call.
 */
package com.fennetra.jqb.commentary;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.fennetra.jqb.R;

public class CommentartAddActivity$$ViewBinder<T extends com.fennetra.jqb.commentary.CommentartAddActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error quoting the description string when the id is absent,
    // so every id bound here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.imgstation, "field 'imgstation'");
    target.imgstation = finder.castView(view, R.id.imgstation, "field 'imgstation'");
    view = finder.findRequiredView(source, R.id.service, "field 'service'");
    target.service = finder.castView(view, R.id.service, "field 'service'");
    view = finder.findRequiredView(source, R.id.ratingBar, "field 'ratingBar'");
    target.ratingBar = finder.castView(view, R.id.ratingBar, "field 'ratingBar'");
    view = finder.findRequiredView(source, R.id.editTextMsg, "field 'editTextMsg'");
    target.editTextMsg = finder.castView(view, R.id.editTextMsg, "field 'editTextMsg'");
    view = finder.findRequiredView(source, R.id.char_num, "field 'charNum'");
    target.charNum = finder.castView(view, R.id.char_num, "field 'charNum'");
    view = finder.findRequiredView(source, R.id.addmesslayout, "field 'addmesslayout'");
    target.addmesslayout = finder.castView(view, R.id.addmesslayout, "field 'addmesslayout'");
    view = finder.findRequiredView(source, R.id.pingjia, "field 'pingjia' and method 'onClick'");
    target.pingjia = finder.castView(view, R.id.pingjia, "field 'pingjia'");
    // The submit button is the only view given a click listener; it reaches the activity's onClick
    // through a debouncing wrapper.
    view.setOnClickListener(new CommentartAddClickListener(this, target));
    view = finder.findRequiredView(source, R.id.rank, "field 'rank'");
    target.rank = finder.castView(view, R.id.rank, "field 'rank'");
  }

  @Override public void unbind(T target) {
    // Nulling the references means the target no longer holds these views once it is unbound.
    target.imgstation = null;
    target.service = null;
    target.ratingBar = null;
    target.editTextMsg = null;
    target.charNum = null;
    target.addmesslayout = null;
    target.pingjia = null;
    target.rank = null;
  }
}
