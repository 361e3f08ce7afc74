/*
 * Activity version of the payment-message list. loadData adds two fixed rows, each keyed by
 * pay_date, pay_place, should_pay and actual_pay, to messageList. It then attaches a
 * MessageListAdapter over that list and a MessageListItemClickListener that opens the detail
 * screen. The adapter and the listener both read the same messageList, so a tapped position
 * indexes the row that was drawn.
 */
package com.fennetra.jqb.message;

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

public class MessageListActivity extends BaseActivity {
    @Bind(R.id.messagelistView)
    ListView messagelistView;

    LinkedList<Map<String, String>> messageList = new LinkedList<>();

    private MessageListAdapter adapter = null;

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.message_list;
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

        // The keys used here must match the ones MessageListAdapter and
        // MessageListItemClickListener look up. A missing key yields null.
        Map<String, String> map = new HashMap<>();
        map.put("pay_date", "2015-12-25 12:12:12");
        map.put("pay_place", "示例一站");
        map.put("should_pay", "原价:¥50");
        map.put("actual_pay", "实付:¥48");
        messageList.add(map);

        Map<String, String> map1 = new HashMap<>();
        map1.put("pay_date", "2016-01-25 02:12:12");
        map1.put("pay_place", "示例二站");
        map1.put("should_pay", "原价:¥50");
        map1.put("actual_pay", "实付:¥48");
        messageList.add(map1);

        // The adapter keeps this exact list, so later changes to messageList show up in getCount
        // and getView.
        adapter = new MessageListAdapter(this, messageList);
        messagelistView.setAdapter(adapter);
        messagelistView.setOnItemClickListener(new MessageListItemClickListener(this));
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This binds messagelistView, which loadData dereferences.
        ButterKnife.bind(this);
    }

}
