/*
 * Fragment that inflates fragment_card, fills cardItems with two fixed top-up entries and shows
 * them through a CardAdapter in the saveOptionLv list. Row taps go to
 * CardFragmentItemClickListener, which reads the tapped entry from cardItems by position. Taps on
 * the howcanuse layout go to CardFragmentClickListener.
 */
package com.fennetra.jqb.card;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.fennetra.jqb.R;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

public class CardFragment  extends Fragment {
  private ListView listView;
  private LinearLayout howCanUseLayout;

  private CardAdapter adapter = null;
  /**
   * Package-private so the item listener reads the same list the adapter shows; list order is row
   * order.
   */
  LinkedList<Map<String, String>> cardItems = new LinkedList<>();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    View view =  inflater.inflate(R.layout.fragment_card, container, false);

    // item1 and item2 are the card list's entries.
    Map<String, String> item1 = new HashMap<>();
    // These keys must match the ones CardAdapter and the item listener read.
    item1.put("accountmoney", "1000");
    item1.put("usermoney", "989");

    Map<String, String> item2 = new HashMap<>();
    item2.put("accountmoney", "100");
    item2.put("usermoney", "99");
    cardItems.add(item1);
    cardItems.add(item2);

    listView = (ListView) view.findViewById(R.id.saveOptionLv);
    howCanUseLayout = (LinearLayout) view.findViewById(R.id.howcanuse);
    // getActivity() supplies the context the adapter uses to inflate rows.
    adapter = new com.fennetra.jqb.card.CardAdapter(getActivity(), cardItems);
    listView.setAdapter(adapter);
    listView.setOnItemClickListener(new CardFragmentItemClickListener(this));
    howCanUseLayout.setOnClickListener(new CardFragmentClickListener(this));
    return view;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }

}
