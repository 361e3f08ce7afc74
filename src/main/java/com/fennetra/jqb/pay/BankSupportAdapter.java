/*
 * Feeds a list of banks to an AdapterView, one row per map. Each row shows the values under
 * bankname, support_x and support_c in the three TextViews of bank_support_item.
 */
package com.fennetra.jqb.pay;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fennetra.jqb.R;

import java.util.LinkedList;
import java.util.Map;

public class BankSupportAdapter extends BaseAdapter {
   private LayoutInflater inflater;
   /**
    * This is the caller's list itself, not a copy, so count and positions follow it directly.
    */
   private LinkedList<Map<String, String>> items;
   private Context context;

   public BankSupportAdapter(Context context, LinkedList<Map<String, String>> items) {
      this.context = context;
      this.items = items;
      this.inflater = LayoutInflater.from(this.context);
   }

   @Override
   public int getCount() {
      return items.size();
   }

   @Override
   public Object getItem(int position) {
      return items.get(position);
   }

   @Override
   public long getItemId(int position) {
      // Row ids are just positions, so an id does not stay with its bank when the list changes.
      return position;
   }

   @Override
   public View getView(int position, View convertView, ViewGroup parent) {

      // A fresh holder is made on each call but is kept only for newly inflated rows; recycled
      // rows replace it with the holder stored in their tag.
      BankSupportViewHolder holder = new BankSupportViewHolder(this);

      if (convertView == null) {

         // Inflating with a null parent means the layout params on the root of the row layout are
         // not applied.
         convertView = inflater.inflate(R.layout.bank_support_item, null);

         holder.nameText = (TextView) convertView.findViewById(R.id.bank_support_name);
         holder.supportXText = (TextView) convertView.findViewById(R.id.bank_support_x);
         holder.supportCText = (TextView) convertView.findViewById(R.id.bank_support_c);
         convertView.setTag(holder);
      } else {
         holder = (BankSupportViewHolder) convertView.getTag();
      }

      Map<String, String> item = items.get(position);
      holder.nameText.setText(item.get("bankname"));
      holder.supportXText.setText(item.get("support_x"));
      holder.supportCText.setText(item.get("support_c"));
      return convertView;
   }

}
