/*
 * Payment record list screen: initData fills an in-memory list with two fixed sample records, each
 * a map of amount, time and payment-type strings, and hands it to PayRecordAdapter for the bound
 * ListView. initData needs account_list bound first, since it sets the adapter on it.
 */
package com.fennetra.jqb.account;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fennetra.jqb.R;
import com.fennetra.jqb.base.BaseActivity;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

public class JqbAccountListActivity extends BaseActivity {
    @Bind(R.id.accountlistView)
    ListView account_list;

    /**
     * Each map must use the keys accountmoney, paytime and paytype_zh, since those are the ones
     * PayRecordAdapter reads.
     */
    private LinkedList<Map<String,String>> records = new LinkedList<>();
    private PayRecordAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.account_list;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        Map<String, String> record1=new HashMap<>();
        record1.put("accountmoney","1000");
        record1.put("paytime","2015-12-25 12:12:12");
        record1.put("paytype_zh","微信支付");
        records.add(record1);

        Map<String, String> record2=new HashMap<>();
        record2.put("accountmoney","100");
        record2.put("paytime","2015-12-27 12:12:12");
        record2.put("paytype_zh","网银支付");
        records.add(record2);

        adapter = new PayRecordAdapter(this, records);
        account_list.setAdapter(adapter);
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    public void onClick(View v) {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
