/*
 * Binds the five @Bind TextViews of PayRecordAdapter.ViewHolder to the required views of a
 * message_list_item row. On unbind it clears them.
 */
package com.fennetra.jqb.message;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.fennetra.jqb.R;

public class PayRecordAdapter$ViewHolder$$ViewBinder<T extends com.fennetra.jqb.message.PayRecordAdapter.ViewHolder>
  implements ButterKnife.ViewBinder<T>
{
  public void bind(ButterKnife.Finder finder, T target, Object source)
  {
    // The field names differ from the resource ids, for example pay_date comes from pay_date_tv.
    // The quoted field name appears only in error messages.
    target.pay_date = ((TextView)finder.castView(finder.findRequiredView(source, R.id.pay_date_tv, "field 'pay_date'"), R.id.pay_date_tv, "field 'pay_date'"));
    target.pay_place = ((TextView)finder.castView(finder.findRequiredView(source, R.id.pay_place_tv, "field 'pay_place'"), R.id.pay_place_tv, "field 'pay_place'"));
    target.should_pay = ((TextView)finder.castView(finder.findRequiredView(source, R.id.should_pay_tv, "field 'should_pay'"), R.id.should_pay_tv, "field 'should_pay'"));
    target.actual_pay = ((TextView)finder.castView(finder.findRequiredView(source, R.id.actual_pay_tv, "field 'actual_pay'"), R.id.actual_pay_tv, "field 'actual_pay'"));
    target.pay_status = ((TextView)finder.castView(finder.findRequiredView(source, R.id.pay_status_tv, "field 'pay_status'"), R.id.pay_status_tv, "field 'pay_status'"));
  }
  
  public void unbind(T target)
  {
    // Clearing the fields drops the holder's references to the row's views.
    target.pay_date = null;
    target.pay_place = null;
    target.should_pay = null;
    target.actual_pay = null;
    target.pay_status = null;
  }
}
