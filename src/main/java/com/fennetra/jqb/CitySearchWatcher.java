/*
 * Re-filters the city list on every text change. A non-empty keyword hides the letter sidebar and
 * an empty one shows it again; in both cases the activity's city list is replaced by
 * searchCities(keyword) and redrawn through showCities.
 */
package com.fennetra.jqb;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class CitySearchWatcher implements TextWatcher {

    CitySearchWatcher(CityListActivity activity) {
        this.activity = activity;
    }

    final CityListActivity activity;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Reads the field's current text instead of s and trims it, so a keyword of only spaces
        // counts as empty.
        String keyword = activity.searchInput.getText().toString().trim();
        try {
            if (keyword.length() > 0) {
                activity.letterListView.setVisibility(View.GONE);
            } else {
                activity.letterListView.setVisibility(View.VISIBLE);
            }
            activity.cities.clear();
            activity.cities = activity.searchCities(keyword);
            activity.showCities(activity.cities);
        } catch (Exception e) {
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
