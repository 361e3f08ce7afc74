/*
 * Activity form of the card list screen. It uses the same fragment_card layout as CardFragment and
 * gets its views from ButterKnife. It loads two fixed top-up entries into items and shows them
 * with a CardAdapter. Row taps open the account screen through CardListItemClickListener, and taps
 * on howcanuse show the CardHowCanUseHelp dialog.
 */
package com.fennetra.jqb.card;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fennetra.jqb.R;
import com.fennetra.jqb.base.BaseActivity;
import com.fennetra.jqb.dialog.CardHowCanUseHelp;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

public class CardListActivity  extends BaseActivity {
  /**
   * Package-private so CardListItemClickListener can read the tapped entry by position.
   */
  LinkedList<Map<String, String>> items = new LinkedList<>();
  private CardAdapter adapter = null;

  @Bind(R.id.imageView2) ImageView imageView2;
  @Bind(R.id.myCardAccountTv)  TextView myCardAccountTv;
  @Bind(R.id.totalConsumeTv) TextView totalConsumeTv;
  @Bind(R.id.textView2) TextView textView2;
  @Bind(R.id.howcanuse) LinearLayout howcanuse;
  @Bind(R.id.saveOptionLv) ListView cardListView;

  @Override protected int getLayoutId() {
    return R.layout.fragment_card;
  }

  /**
   * Like initData, this dereferences cardListView, so it needs the views bound first.
   */
  @Override public void initListeners() {
    cardListView.setOnItemClickListener(new CardListItemClickListener(this));
  }

  @Override public void initData() {
    Map<String, String> item1 = new HashMap<>();
    item1.put("accountmoney", "1000");
    item1.put("usermoney", "989");

    items.add(item1);

    Map<String, String> item2 = new HashMap<>();
    item2.put("accountmoney", "100");
    item2.put("usermoney", "99");

    items.add(item2);

    adapter = new CardAdapter(this, items);
    cardListView.setAdapter(adapter);
  }

  @Override protected boolean hasBackButton() {
    return true;
  }

  /**
   * Reached through the binder's debounced listener. Only the howcanuse id does anything; any
   * other id falls to default.
   */
  @OnClick(R.id.howcanuse) @Override public void onClick(View view) {
    switch (view.getId()){
      case R.id.howcanuse:
        new CardHowCanUseHelp().show(getSupportFragmentManager(), "");
        break;
      default:
        break;
    }
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Fills the @Bind fields through CardListActivity$$ViewBinder; those fields stay null until
    // this call.
    ButterKnife.bind(this);
  }

  @Override protected void onDestroy() {
    super.onDestroy();

  }
}
