/*
 * Caches the three text views of one bank row, so recycled rows skip the lookups.
 */
package com.fennetra.jqb.pay;

import android.widget.TextView;

class BankSupportViewHolder {
   final BankSupportAdapter adapter;
   TextView nameText;
   TextView supportXText;
   TextView supportCText;

   BankSupportViewHolder(BankSupportAdapter adapter) {
      this.adapter = adapter;
   }
}
