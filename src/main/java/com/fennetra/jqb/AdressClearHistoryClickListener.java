/*
 * Empties the saved address search history and redraws AdressActivity's list. The three history
 * keys are removed, and then the whole "search_history" preferences file is cleared, so any other
 * key kept there is lost too. commit writes synchronously, so loadSearchHistory then reads the
 * empty store.
 */
package com.fennetra.jqb;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;

class AdressClearHistoryClickListener implements View.OnClickListener {
    final AdressActivity activity;

    AdressClearHistoryClickListener(AdressActivity activity) {
        this.activity=activity;
    }
    @Override
    public void onClick(View v) {
        SharedPreferences mySharedPreferences = activity.getSharedPreferences(
                "search_history", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = mySharedPreferences.edit();
        editor.remove("search_history");
        editor.remove("search_historylot");
        editor.remove("search_historylat");
        editor.clear();
        // 提交
        editor.commit();
        activity.loadSearchHistory();
    }
}
