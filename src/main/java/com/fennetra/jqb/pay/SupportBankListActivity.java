/*
 * Lists banks, each with two support flags, in a ListView. initData builds a fixed list of sixteen
 * entries in code. Each entry is a map with the keys "bankname", "support_c" and "support_x", and
 * the list is handed to BankSupportAdapter. Four of the entries mark support_c with the
 * not-supported value, while support_x is marked supported for all sixteen.
 */
package com.fennetra.jqb.pay;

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

public class SupportBankListActivity extends BaseActivity {

    @Bind(R.id.bank_support_list) ListView bankListView;

    /**
     * The LinkedList keeps insertion order, so rows appear in the order initData adds them.
     * Nothing here clears the list, so a second initData call would append another sixteen rows.
     */
    LinkedList<Map<String, String>> bankList = new LinkedList<Map<String, String>>();
    private BankSupportAdapter adapter = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bank_support;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // A new HashMap is created before each entry. If one map were reused, every row would
        // point at the same map and show the last entry's values.
        Map<String, String> map = new HashMap<>();
        map.put("bankname", "工商银行");
        map.put("support_c", "支持");
        map.put("support_x", "支持");
        bankList.add(map);
        map = new HashMap<>();
        map.put("bankname", "中国银行");
        map.put("support_c", "支持");
        map.put("support_x", "支持");
        bankList.add(map);
        map = new HashMap<>();
        map.put("bankname", "建设银行");
        map.put("support_c", "支持");
        map.put("support_x", "支持");
        bankList.add(map);
        map = new HashMap<>();
        map.put("bankname", "邮政储蓄");
        // The order of the put calls has no effect in a HashMap. This entry differs from most
        // others only in support_c.
        map.put("support_x", "支持");
        map.put("support_c", "不支持");
        bankList.add(map);
        map = new HashMap<>();
        map.put("bankname", "中信银行");
        map.put("support_c", "支持");
        map.put("support_x", "支持");
        bankList.add(map);
        map = new HashMap<>();
        map.put("bankname", "光大银行");
        map.put("support_c", "支持");
        map.put("support_x", "支持");
        bankList.add(map);
        map = new HashMap<>();
        map.put("bankname", "华夏银行");
        map.put("support_c", "支持");
        map.put("support_x", "支持");
        bankList.add(map);
        map = new HashMap<>();
        map.put("bankname", "招商银行");
        map.put("support_x", "支持");
        map.put("support_c", "不支持");
        bankList.add(map);
        map = new HashMap<>();
        map.put("bankname", "兴业银行");
        map.put("support_c", "支持");
        map.put("support_x", "支持");
        bankList.add(map);
        map = new HashMap<>();
        map.put("bankname", "浦发银行");
        map.put("support_c", "支持");
        map.put("support_x", "支持");
        bankList.add(map);
        map = new HashMap<>();
        map.put("bankname", "平安银行");
        map.put("support_c", "支持");
        map.put("support_x", "支持");
        bankList.add(map);
        map = new HashMap<>();
        map.put("bankname", "广发银行");
        map.put("support_x", "支持");
        map.put("support_c", "不支持");
        bankList.add(map);
        map = new HashMap<>();
        map.put("bankname", "上海银行");
        map.put("support_c", "支持");
        map.put("support_x", "支持");
        bankList.add(map);
        map = new HashMap<>();
        map.put("bankname", "民生银行");
        map.put("support_x", "支持");
        map.put("support_c", "不支持");
        bankList.add(map);
        map = new HashMap<>();
        map.put("bankname", "北京银行");
        map.put("support_c", "支持");
        map.put("support_x", "支持");
        bankList.add(map);
        map = new HashMap<>();
        map.put("bankname", "农业银行");
        map.put("support_c", "支持");
        map.put("support_x", "支持");
        bankList.add(map);
        // bankListView must already be bound when initData runs, or setAdapter fails on a null
        // field.
        adapter = new BankSupportAdapter(this, bankList);
        bankListView.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind runs SupportBankListActivity$$ViewBinder, which fills bankListView.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


}
