/*
 * Binds the views of JqbPayBindChuxuFragment's inflated layout into its thirteen fields and clears
 * them on unbind. bind resolves each id as a required view and casts it to the field's declared
 * type. The pay_agree_ly view also gets a debouncing click listener that forwards to the
 * fragment's onClick, which opens PayAgreementActivity. unbind nulls every field that bind set,
 * but it leaves that listener on the view.
 */
package com.fennetra.jqb.pay;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.fennetra.jqb.R;

public class JqbPayBindChuxuFragment$$ViewBinder<T extends JqbPayBindChuxuFragment> implements ViewBinder<T> {
  /**
   * source is the fragment's root view, passed by ButterKnife.bind(this, v) in onCreateView. A
   * missing id throws at its own lookup, so the fields after it stay unset.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bankagree, "field 'bankagree'");
    target.bankagree = finder.castView(view, R.id.bankagree, "field 'bankagree'");
    view = finder.findRequiredView(source, R.id.smsLinearLayout, "field 'smsLinearLayout'");
    target.smsLinearLayout = finder.castView(view, R.id.smsLinearLayout, "field 'smsLinearLayout'");
    view = finder.findRequiredView(source, R.id.bankagreeCheck, "field 'bankagreeCheck'");
    target.bankagreeCheck = finder.castView(view, R.id.bankagreeCheck, "field 'bankagreeCheck'");
    view = finder.findRequiredView(source, R.id.querenLinearLayout, "field 'querenLinearLayout'");
    target.querenLinearLayout = finder.castView(view, R.id.querenLinearLayout, "field 'querenLinearLayout'");
    view = finder.findRequiredView(source, R.id.et_cerno, "field 'et_cerno'");
    target.et_cerno = finder.castView(view, R.id.et_cerno, "field 'et_cerno'");
    view = finder.findRequiredView(source, R.id.et_cername, "field 'et_cername'");
    target.et_cername = finder.castView(view, R.id.et_cername, "field 'et_cername'");
    view = finder.findRequiredView(source, R.id.et_bankno, "field 'et_bankno'");
    target.et_bankno = finder.castView(view, R.id.et_bankno, "field 'et_bankno'");
    view = finder.findRequiredView(source, R.id.et_bankmobile, "field 'et_bankmobile'");
    target.et_bankmobile = finder.castView(view, R.id.et_bankmobile, "field 'et_bankmobile'");
    view = finder.findRequiredView(source, R.id.shuruduanxinyanzma, "field 'shuruduanxinyanzma'");
    target.shuruduanxinyanzma = finder.castView(view, R.id.shuruduanxinyanzma, "field 'shuruduanxinyanzma'");
    view = finder.findRequiredView(source, R.id.huodeyanzhengma, "field 'huodeyanzhengma'");
    target.huodeyanzhengma = finder.castView(view, R.id.huodeyanzhengma, "field 'huodeyanzhengma'");
    view = finder.findRequiredView(source, R.id.querenzhifu, "field 'querenzhifu'");
    target.querenzhifu = finder.castView(view, R.id.querenzhifu, "field 'querenzhifu'");
    // The description names both the field and the click method, because this one lookup serves
    // both bindings.
    view = finder.findRequiredView(source, R.id.pay_agree_ly, "field 'pay_agree_ly' and method 'onClick'");
    target.pay_agree_ly = finder.castView(view, R.id.pay_agree_ly, "field 'pay_agree_ly'");
    // DebouncingOnClickListener ignores further clicks on any debounced view until a re-enable,
    // posted by the first click, has run. A quick double tap therefore calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.checkagree, "field 'checkagree'");
    target.checkagree = finder.castView(view, R.id.checkagree, "field 'checkagree'");
  }

  /**
   * Called through ButterKnife.unbind in the fragment's onDestroyView; it clears exactly the
   * fields that bind filled.
   */
  @Override public void unbind(T target) {
    target.bankagree = null;
    target.smsLinearLayout = null;
    target.bankagreeCheck = null;
    target.querenLinearLayout = null;
    target.et_cerno = null;
    target.et_cername = null;
    target.et_bankno = null;
    target.et_bankmobile = null;
    target.shuruduanxinyanzma = null;
    target.huodeyanzhengma = null;
    target.querenzhifu = null;
    target.pay_agree_ly = null;
    target.checkagree = null;
  }
}
