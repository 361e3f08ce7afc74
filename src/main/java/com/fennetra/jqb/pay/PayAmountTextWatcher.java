/*
 * Recomputes the amount-due and discount labels of JqbPayActivity from the amount field after
 * every edit. The coupon is applied only when its minimum is met and it still leaves something to
 * pay.
 */
package com.fennetra.jqb.pay;

import android.text.Editable;
import android.text.TextWatcher;

import com.fennetra.jqb.util.StringUtil;

import java.math.BigDecimal;

class PayAmountTextWatcher implements TextWatcher {
    final JqbPayActivity activity;

    PayAmountTextWatcher(JqbPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String tranment = s.toString();

        // Empty text shows zero in both labels and, unlike other edits, leaves payReq in place.
        if (StringUtil.isEmpty(tranment)) {
            activity.tv_usermoney.setText("￥0");
            activity.tv_couponmoney.setText("-￥0");
        } else {
            try {
                double amount = Double.parseDouble(tranment);
                double payable = amount - activity.couponMoney;
                // For example, an amount of 100 with couponMoney 10 and couponMinCondition 50
                // gives a payable of 90 and the labels ￥90.0 and -￥10.0; an amount of 8 with the
                // same coupon gives -2, so the full ￥8.0 shows with no discount.
                if (amount >= activity.couponMinCondition && payable > 0) {
                    BigDecimal rounded = new BigDecimal(payable);
                    rounded = rounded.setScale(2, BigDecimal.ROUND_HALF_UP);
                    payable = rounded.doubleValue();

                    activity.tv_usermoney.setText("￥" + payable);
                    activity.tv_couponmoney.setText("-￥" + activity.couponMoney);
                } else {
                    activity.tv_usermoney.setText("￥" + amount);
                    activity.tv_couponmoney.setText("-￥0");
                }
            } catch (Exception e) {
                activity.tv_usermoney.setText("￥0");
                activity.tv_couponmoney.setText("-￥0");
                e.printStackTrace();
            }

            // Drops the PayReq that was built for the earlier amount.
            activity.payReq = null;
        }
    }

}
