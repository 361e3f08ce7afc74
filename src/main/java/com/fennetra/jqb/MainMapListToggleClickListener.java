/*
 * Switches MainActivity between the station list and the map in one fragment transaction, using
 * the floating button's tag as the current mode. A tag of "list" means the list is showing and the
 * click moves to the map; any other tag moves back to the list. Going to the map creates the map
 * fragment on first use, hands it the list's stations and the known position, and raises the
 * button. Going back restores the button and shows the index fragment.
 */
package com.fennetra.jqb;

import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.amap.api.maps.model.LatLng;
import com.fennetra.jqb.app.JqbApplication;
import com.fennetra.jqb.model.Station;

import java.util.ArrayList;

class MainMapListToggleClickListener implements View.OnClickListener {
    final MainActivity activity;

    MainMapListToggleClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        FragmentTransaction fragTransaction = activity.getSupportFragmentManager().beginTransaction();
        // Every fragment is hidden first, so only the one shown below is visible once the
        // transaction commits.
        activity.hideAllFragments(fragTransaction);

        if (activity.fab.getTag().equals("list")) {
            JqbApplication application = (JqbApplication) activity.getApplication();
            // Gives the application the list's own position once it is known (-1 until then).
            if (activity.indexFragment.currentLat != -1) {
                application.setLocation(new LatLng(activity.indexFragment.currentLat, activity.indexFragment.currentLng));
            }

            // Created and added to R.id.mainframe only once; later switches reuse the same
            // instance.
            if (activity.mapFragment == null) {
                activity.mapFragment = new MapFragment();
                fragTransaction.add(R.id.mainframe, activity.mapFragment);
            }

            // Stations come from the list adapter when a list fragment exists, so the map shows
            // the same stations as the list.
            StationListFragment stationListFragment = activity.indexFragment.getStationListFragment();
            if (stationListFragment != null) {
                ArrayList<Station> stations = stationListFragment.getAdapter().getItems();
                activity.mapFragment.setStations(stations);
            }

            fragTransaction.show(activity.mapFragment);

            activity.mapFragment.refreshMarkers();

            fragTransaction.hide(activity.indexFragment);

            activity.fab.setImageResource(R.drawable.list);
            activity.fab.setTag("map");

            activity.fab.requestLayout();
            // The current params are copied into margin params and given a bottom margin of 93 dp.
            // They are then wrapped as LinearLayout params, which keep those margins.
            ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(activity.fab.getLayoutParams());
            params.setMargins(0, 0, 0, MainActivity.dpToPx(activity, 93.0F));
            LinearLayout.LayoutParams newLp = new LinearLayout.LayoutParams(params);
            activity.fab.setLayoutParams(newLp);

            activity.fab.setImageResource(R.drawable.list);
            activity.fab.setTag("map");
        } else {
            activity.layoutParams
                    = new LinearLayout.LayoutParams(activity.fab.getLayoutParams());
            // In list mode the button goes to the top left with a bottom margin of 16.
            activity.layoutParams.gravity = Gravity.LEFT | Gravity.TOP;

            activity.layoutParams.setMargins(0, 0, 0, 16);
            activity.fab.setLayoutParams(activity.layoutParams);

            activity.fab.requestLayout();

            activity.fab.setImageResource(R.drawable.map);
            activity.fab.setTag("list");

            fragTransaction.show(activity.indexFragment);
            fragTransaction.hide(activity.mapFragment);
        }
        fragTransaction.commit();
    }
}
