/*
 * Reacts to edits in AdressActivity's search box; only onTextChanged does any work. When the
 * trimmed text is empty, the result list is rebuilt from the saved search history. That history is
 * kept as three comma-joined preference strings of addresses, latitudes and longitudes, whose
 * entries line up by position. Any other text goes to the activity's geocodeAddress as a search.
 */
package com.fennetra.jqb;

import android.app.Activity;
import android.content.SharedPreferences;
import android.text.Editable;
import android.text.TextWatcher;

import com.fennetra.jqb.model.Param;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

class AdressSearchWatcher implements TextWatcher {

    final AdressActivity activity;

    AdressSearchWatcher(AdressActivity activity) {
        this.activity=activity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before,
                              int count) {


        final String newText = activity.searchEdit.getText().toString()
                .trim();
        if (activity.searchEdit.getText().toString().trim().equals("")) {

            SharedPreferences mySharedPreferences = activity
                    .getSharedPreferences("search_history",
                            Activity.MODE_PRIVATE);
            String addresses = mySharedPreferences.getString(
                    "search_history", "");
            // split never returns an empty array here, so these length checks do not stop an empty
            // history. It splits into one blank entry, which the loop skips.
            String availableAddresses[] = addresses.split(",");
            if (availableAddresses.length == 0)
                return;

            addresses = mySharedPreferences.getString(
                    "search_historylat", "");
            String availableLatss[] = addresses.split(",");
            if (availableLatss.length == 0)
                return;

            addresses = mySharedPreferences.getString(
                    "search_historylot", "");
            String availableLotss[] = addresses.split(",");
            if (availableLotss.length == 0)
                return;


            // A new list replaces resultList on each empty-text edit, so any earlier search
            // results are dropped.
            activity.resultList = new ArrayList<Map<String, Object>>();
            // The loop stops at the first empty address. An empty history splits into one blank
            // entry and gives no rows, and split drops trailing blanks, so "a,b," yields two.
            // Index i is also used on the latitude and longitude arrays, so those strings need at
            // least as many entries, or ArrayIndexOutOfBoundsException is thrown.
            for (int i = 0; i < availableAddresses.length && availableAddresses[i].length() > 0; i++) {

                Map<String, Object> map = new HashMap<String, Object>();
                // The row keys follow the order of mapKeys: icon resource, address, latitude,
                // longitude.
                map.put(AdressActivity.mapKeys[0], R.drawable.nav);
                map.put(AdressActivity.mapKeys[1],
                        new Param().setValue(
                                availableAddresses[i]).getValue());
                map.put(AdressActivity.mapKeys[2],
                        new Param().setValue(
                                availableLatss[i]).getValue());
                map.put(AdressActivity.mapKeys[3],
                        new Param().setValue(
                                availableLotss[i]).getValue());
                activity.resultList.add(map);

            }

            // The adapter gets the new list and is attached again and notified, so the history
            // shows at once.
            activity.adapter.setItems(activity.resultList);
            activity.listView.setAdapter(activity.adapter);
            activity.adapter.notifyDataSetChanged();

        } else {
            // Geocoding exceptions are swallowed, so a failed lookup leaves the list unchanged.
            try {
               activity.geocodeAddress(newText);
            } catch (Exception e) {
            }
        }
    }
}
