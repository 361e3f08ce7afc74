/*
 * ButterKnife binder for CardListActivity. bind looks up each annotated id in source, casts it to
 * the field's type and stores it on target. unbind sets the same six fields back to null.
 * findRequiredView fails with the given description if an id is absent. The howcanuse view also
 * gets a CardListActivityClickListener, which routes its clicks to the activity's onClick.
 */
package com.fennetra.jqb.card;

import android.view.View;

import butterknife.ButterKnife;

import com.fennetra.jqb.R;

public class CardListActivity$$ViewBinder<T extends com.fennetra.jqb.card.CardListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imageView2, "field 'imageView2'");
    target.imageView2 = finder.castView(view, R.id.imageView2, "field 'imageView2'");
    view = finder.findRequiredView(source, R.id.myCardAccountTv, "field 'myCardAccountTv'");
    target.myCardAccountTv = finder.castView(view, R.id.myCardAccountTv, "field 'myCardAccountTv'");
    view = finder.findRequiredView(source, R.id.totalConsumeTv, "field 'totalConsumeTv'");
    target.totalConsumeTv = finder.castView(view, R.id.totalConsumeTv, "field 'totalConsumeTv'");
    view = finder.findRequiredView(source, R.id.textView2, "field 'textView2'");
    target.textView2 = finder.castView(view, R.id.textView2, "field 'textView2'");
    // The description names both the field and onClick because this view also receives the click
    // listener.
    view = finder.findRequiredView(source, R.id.howcanuse, "field 'howcanuse' and method 'onClick'");
    target.howcanuse = finder.castView(view, R.id.howcanuse, "field 'howcanuse'");
    view.setOnClickListener(new CardListActivityClickListener(this, target));
    // Field cardListView is bound from id saveOptionLv, so the field name and the id differ.
    view = finder.findRequiredView(source, R.id.saveOptionLv, "field 'cardListView'");
    target.cardListView = finder.castView(view, R.id.saveOptionLv, "field 'cardListView'");
  }
  @Override public void unbind(T target) {
    target.imageView2 = null;
    target.myCardAccountTv = null;
    target.totalConsumeTv = null;
    target.textView2 = null;
    target.howcanuse = null;
    target.cardListView = null;
  }
}
