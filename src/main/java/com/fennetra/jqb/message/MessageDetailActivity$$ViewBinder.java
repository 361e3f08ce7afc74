/*
 * Wires MessageDetailActivity's eight @Bind TextView fields to their views by resource id, and
 * clears them again on unbind. Each field's view must be present in the searched source, so the
 * detail layout needs all eight ids.
 */
package com.fennetra.jqb.message;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.fennetra.jqb.R;

public class MessageDetailActivity$$ViewBinder<T extends com.fennetra.jqb.message.MessageDetailActivity>
  implements ButterKnife.ViewBinder<T>
{
  public void bind(ButterKnife.Finder finder, T target, Object source)
  {
    // findRequiredView throws if the id is absent, and castView throws if the view is not a
    // TextView. The quoted field name is used only in those error messages.
    target.orderId = ((TextView)finder.castView(finder.findRequiredView(source, R.id.orderId, "field 'orderId'"), R.id.orderId, "field 'orderId'"));
    target.ptime = ((TextView)finder.castView(finder.findRequiredView(source, R.id.ptime, "field 'ptime'"), R.id.ptime, "field 'ptime'"));
    target.place = ((TextView)finder.castView(finder.findRequiredView(source, R.id.place, "field 'place'"), R.id.place, "field 'place'"));
    target.coupon = ((TextView)finder.castView(finder.findRequiredView(source, R.id.coupon, "field 'coupon'"), R.id.coupon, "field 'coupon'"));
    target.ptype = ((TextView)finder.castView(finder.findRequiredView(source, R.id.ptype, "field 'ptype'"), R.id.ptype, "field 'ptype'"));
    target.spay = ((TextView)finder.castView(finder.findRequiredView(source, R.id.spay, "field 'spay'"), R.id.spay, "field 'spay'"));
    target.apay = ((TextView)finder.castView(finder.findRequiredView(source, R.id.apay, "field 'apay'"), R.id.apay, "field 'apay'"));
    target.pstatus = ((TextView)finder.castView(finder.findRequiredView(source, R.id.pstatus, "field 'pstatus'"), R.id.pstatus, "field 'pstatus'"));
  }
  
  public void unbind(T target)
  {
    // Nulling every reference lets the views be released once the target no longer needs them.
    target.orderId = null;
    target.ptime = null;
    target.place = null;
    target.coupon = null;
    target.ptype = null;
    target.spay = null;
    target.apay = null;
    target.pstatus = null;
  }
}
