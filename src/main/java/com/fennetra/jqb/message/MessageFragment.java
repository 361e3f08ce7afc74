/*
 * Shows a list of payment messages in a fragment. onCreateView inflates message_list, binds the
 * ListView, and fills messageList with two fixed rows. Each row maps the keys pay_date, pay_place,
 * should_pay and actual_pay to display text. The same LinkedList goes to MessageListAdapter for
 * drawing and is read by MessageItemClickListener on clicks, so a row's position is its index in
 * messageList.
 */
package com.fennetra.jqb.message;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fennetra.jqb.R;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

public class MessageFragment extends Fragment {
    @Bind(R.id.messagelistView)
    ListView messagelistView;

    private MessageListAdapter adapter = null;

    LinkedList<Map<String, String>> messageList = new LinkedList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.message_list, container,false);
        // The fragment binds against its inflated view rather than an activity, and onDestroyView
        // undoes this with unbind.
        ButterKnife.bind(this,view);

        // The list is a field that outlives the view, so it is emptied before the samples go in.
        messageList.clear();
        Map<String, String> map = new HashMap<>();
        map.put("pay_date", "2015-12-25 12:12:12");
        map.put("pay_place", "示例一站");
        map.put("should_pay", "原价 ¥50hg");
        map.put("actual_pay", "实际支付 ¥48");
        messageList.add(map);

        Map<String, String> map1 = new HashMap<>();
        map1.put("pay_date", "2016-01-25 02:12:12");
        map1.put("pay_place", "示例二站hhgjhgj");
        map1.put("should_pay", "原价 ¥50");
        map1.put("actual_pay", "实际支付 ¥48");
        messageList.add(map1);

        // A new adapter is built on each view creation, wrapping the same list object rather than
        // a copy.
        adapter = new MessageListAdapter(getActivity(), messageList);
        messagelistView.setAdapter(adapter);
        messagelistView.setOnItemClickListener(new MessageItemClickListener(this));
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This clears messagelistView, so the field is only usable between onCreateView and
        // onDestroyView.
        ButterKnife.unbind(this);
    }
}
