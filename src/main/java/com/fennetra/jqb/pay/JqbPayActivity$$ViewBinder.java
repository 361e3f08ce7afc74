/*
 * Wires JqbPayActivity's views as a ButterKnife ViewBinder. bind looks up each required view by id
 * in the source, casts it to the type of the activity's field and stores it, and attaches a click
 * listener to seven of the views; unbind clears the fields again. Every listener is built with
 * this binder and the activity, so clicks on the confirm button, the bank-change, supported-bank
 * and agreement rows, and the three pay-method rows reach the activity. One local view variable is
 * reused for every lookup, so each listener has to be set before the next lookup overwrites it.
 */
package com.fennetra.jqb.pay;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.fennetra.jqb.R;

public class JqbPayActivity$$ViewBinder<T extends JqbPayActivity> implements ViewBinder<T> {
  /**
   * A missing view fails inside findRequiredView, whose last argument names the field or method,
   * so the error says what the layout lacks; castView reports a view of the wrong type to its
   * field the same way.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The text views for the station name, coupon description, balance, bank details and coupon
    // amount come first; the amount field and the three pay-method check boxes follow them.
    view = finder.findRequiredView(source, R.id.stationName, "field 'tv_stationName'");
    target.tv_stationName = finder.castView(view, R.id.stationName, "field 'tv_stationName'");
    view = finder.findRequiredView(source, R.id.coupondesc, "field 'tv_coupondesc'");
    target.tv_coupondesc = finder.castView(view, R.id.coupondesc, "field 'tv_coupondesc'");
    view = finder.findRequiredView(source, R.id.tv_usermoney, "field 'tv_usermoney'");
    target.tv_usermoney = finder.castView(view, R.id.tv_usermoney, "field 'tv_usermoney'");
    view = finder.findRequiredView(source, R.id.hasBankInfo, "field 'tv_hasBankInfo'");
    target.tv_hasBankInfo = finder.castView(view, R.id.hasBankInfo, "field 'tv_hasBankInfo'");
    view = finder.findRequiredView(source, R.id.couponmoney, "field 'tv_couponmoney'");
    target.tv_couponmoney = finder.castView(view, R.id.couponmoney, "field 'tv_couponmoney'");
    view = finder.findRequiredView(source, R.id.moneyText, "field 'moneyText'");
    target.moneyText = finder.castView(view, R.id.moneyText, "field 'moneyText'");
    view = finder.findRequiredView(source, R.id.tranmentEdit, "field 'tranmentEdit'");
    target.tranmentEdit = finder.castView(view, R.id.tranmentEdit, "field 'tranmentEdit'");
    view = finder.findRequiredView(source, R.id.checkyeepay, "field 'checkyeepay'");
    target.checkyeepay = finder.castView(view, R.id.checkyeepay, "field 'checkyeepay'");
    view = finder.findRequiredView(source, R.id.checkaccount, "field 'checkaccount'");
    target.checkaccount = finder.castView(view, R.id.checkaccount, "field 'checkaccount'");
    view = finder.findRequiredView(source, R.id.checkweixin, "field 'checkweixin'");
    target.checkweixin = finder.castView(view, R.id.checkweixin, "field 'checkweixin'");
    // The description names both the field and onClick because this view is stored in a field and
    // is also a click target; the other views whose text mentions the method are handled the same
    // way.
    view = finder.findRequiredView(source, R.id.zhifufangshiqueding, "field 'zhifufangshiqueding' and method 'onClick'");
    target.zhifufangshiqueding = finder.castView(view, R.id.zhifufangshiqueding, "field 'zhifufangshiqueding'");
    // The confirm button's clicks go through JqbPayConfirmClickListener, which is built with this
    // binder and the activity.
    view.setOnClickListener(
      new JqbPayConfirmClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.paycheckweixin, "field 'paycheckweixin'");
    target.paycheckweixin = finder.castView(view, R.id.paycheckweixin, "field 'paycheckweixin'");
    view = finder.findRequiredView(source, R.id.paycheckyeepay, "field 'paycheckyeepay'");
    target.paycheckyeepay = finder.castView(view, R.id.paycheckyeepay, "field 'paycheckyeepay'");
    view = finder.findRequiredView(source, R.id.paycheckaccount, "field 'paycheckaccount'");
    target.paycheckaccount = finder.castView(view, R.id.paycheckaccount, "field 'paycheckaccount'");
    // The bank-change row, the supported-bank row and the agreement row each send their clicks
    // through their own listener class, built the same way as the confirm button's.
    view = finder.findRequiredView(source, R.id.bankChangeLinearLayout, "field 'bankChangeLinearLayout' and method 'onClick'");
    target.bankChangeLinearLayout = finder.castView(view, R.id.bankChangeLinearLayout, "field 'bankChangeLinearLayout'");
    view.setOnClickListener(
      new JqbPayBankChangeClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.canuserbanklayout, "field 'canuserbanklayout' and method 'onClick'");
    target.canuserbanklayout = finder.castView(view, R.id.canuserbanklayout, "field 'canuserbanklayout'");
    view.setOnClickListener(
      new JqbPaySupportBankClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.paycouponLayout, "field 'paycouponLayout'");
    target.paycouponLayout = finder.castView(view, R.id.paycouponLayout, "field 'paycouponLayout'");
    view = finder.findRequiredView(source, R.id.pay_agree_ly, "field 'pay_agree_ly' and method 'onClick'");
    target.pay_agree_ly = finder.castView(view, R.id.pay_agree_ly, "field 'pay_agree_ly'");
    view.setOnClickListener(
      new JqbPayAgreementClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.checkagree, "field 'checkagree'");
    target.checkagree = finder.castView(view, R.id.checkagree, "field 'checkagree'");
    // The three pay-method rows get a click listener but no field, so unbind has nothing to clear
    // for them.
    view = finder.findRequiredView(source, R.id.weixinLinearLayout, "method 'onClick'");
    view.setOnClickListener(
      new JqbPayWeixinClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.yeepayLinearLayout, "method 'onClick'");
    view.setOnClickListener(
      new JqbPayYeepayClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.accountLinearLayout, "method 'onClick'");
    view.setOnClickListener(
      new JqbPayAccountClickListener(this, target)
    );
  }

  /**
   * Sets every field that bind filled back to null so the activity holds no views after unbinding;
   * the click listeners stay on the views because nothing here removes them.
   */
  @Override public void unbind(T target) {
    target.tv_stationName = null;
    target.tv_coupondesc = null;
    target.tv_usermoney = null;
    target.tv_hasBankInfo = null;
    target.tv_couponmoney = null;
    target.moneyText = null;
    target.tranmentEdit = null;
    target.checkyeepay = null;
    target.checkaccount = null;
    target.checkweixin = null;
    target.zhifufangshiqueding = null;
    target.paycheckweixin = null;
    target.paycheckyeepay = null;
    target.paycheckaccount = null;
    target.bankChangeLinearLayout = null;
    target.canuserbanklayout = null;
    target.paycouponLayout = null;
    target.pay_agree_ly = null;
    target.checkagree = null;
  }
}
