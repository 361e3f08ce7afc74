/*
 * Turns a list of string maps into list rows from card_list_item, each showing a top-up amount
 * read from "accountmoney" and a price read from "usermoney". The adapter keeps the caller's
 * LinkedList reference, so it shows whatever that list holds. getView puts the two TextViews of a
 * newly inflated row in a CardViewHolder stored as the view's tag, and reads them back when
 * Android hands in a recycled row.
 */
package com.fennetra.jqb.card;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fennetra.jqb.R;

import java.util.LinkedList;
import java.util.Map;

public class CardAdapter extends BaseAdapter {
    private Context context;
    private LinkedList<Map<String, String>> items;
    private LayoutInflater inflater;

    public CardAdapter(Context context, LinkedList<Map<String, String>> items) {
      this.context = context;
      this.items = items;
      this.inflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int i) {
        return this.items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Item ids are the positions themselves; the second row has id 1.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
         CardViewHolder holder = new CardViewHolder(this);
         if (view == null) {
             view = inflater.inflate(R.layout.card_list_item, null);

              holder.rechargeText = (TextView) view.findViewById(R.id.item_first);
              holder.priceText =  (TextView) view.findViewById(R.id.item_two);

             view.setTag(holder);
         } else {
             // A recycled row already carries its holder, so the findViewById lookups are skipped.
             holder = (CardViewHolder) view.getTag();
         }
        Map<String, String> temp = this.items.get(i);
        // Both texts are built by concatenation: accountmoney "1000" gives 充值￥1000 and usermoney
        // "989" gives 仅需989; a missing key prints null.
        holder.rechargeText.setText("充值￥"+temp.get("accountmoney"));
        holder.priceText.setText("仅需"+temp.get("usermoney"));
        return view;
    }
}
