/*
 * Shows one payment record read from the launching intent in eight labelled TextViews. The record
 * arrives under the extra key "payRecord", which is how the message list listeners and
 * PayRecordFragment pass it. The layout comes from getLayoutId, and the views are bound in
 * onCreate.
 */
package com.fennetra.jqb.message;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fennetra.jqb.R;
import com.fennetra.jqb.base.BaseActivity;
import com.fennetra.jqb.model.PayRecord;

public class MessageDetailActivity extends BaseActivity {

    @Bind(R.id.orderId)
    TextView orderId;
    @Bind(R.id.ptime)
    TextView ptime;
    @Bind(R.id.place)
    TextView place;
    @Bind(R.id.coupon)
    TextView coupon;
    @Bind(R.id.ptype)
    TextView ptype;
    @Bind(R.id.spay)
    TextView spay;
    @Bind(R.id.apay)
    TextView apay;
    @Bind(R.id.pstatus)
    TextView pstatus;

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.message_detail;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    public void initView() {
    }

    @Override
    public void loadData() {
        // Each click path that opens this screen stores its PayRecord under the key "payRecord".
        final PayRecord payRecord = (PayRecord) getIntent().getSerializableExtra("payRecord");
        // Each field is filled from the matching getter. Fields that the sender did not set show
        // whatever the PayRecord holds for them.
        orderId.setText(payRecord.getId());
        ptime.setText(payRecord.getPtime());
        place.setText(payRecord.getPlace());
        coupon.setText(payRecord.getCoupon());
        ptype.setText(payRecord.getPaytype());
        spay.setText(payRecord.getSpay());
        apay.setText(payRecord.getApay());
        pstatus.setText(payRecord.getPstatus());
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding targets this activity, so the views are looked up in the content that its base
        // class inflated from message_detail.
        ButterKnife.bind(this);
    }

}
