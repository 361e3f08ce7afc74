/*
 * Maps a drawer item to a MainActivity tab, shows that tab and closes the drawer. Index is tab 0,
 * card is 1, record is 2, coupon is 3, messages is 4 and settings is 5.
 */
package com.fennetra.jqb;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.MenuItem;

import com.fennetra.jqb.app.JqbApplication;

class MainNavigationItemListener implements NavigationView.OnNavigationItemSelectedListener {
    final MainActivity activity;

    MainNavigationItemListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.nav_index:
                activity.selectedTabIndex = 0;
                break;
            case R.id.nav_coupon:
                activity.selectedTabIndex = 3;
                break;
            // Card needs a login. Logged-in users get a toast and tab 1. Others are sent to
            // UnloginMessActivity and selectedTabIndex keeps its earlier value, so showTab below
            // re-shows the previous tab.
            case R.id.nav_card:
                if (JqbApplication.getInstance().isLoggedIn()) {
                    JqbApplication.showToast(R.string.waiting_for_levelup);

                    activity.selectedTabIndex = 1;
                } else {
                    Intent intent = new Intent(activity, UnloginMessActivity.class);
                    activity.startActivity(intent);
                }
                break;
            // Record selects tab 2 whether or not the user is logged in. Without a login, a toast
            // appears and UnloginMessActivity is opened on top.
            case R.id.nav_record:
                if (JqbApplication.getInstance().isLoggedIn()) {
                    activity.selectedTabIndex = 2;
                } else {
                    activity.selectedTabIndex = 2;
                    JqbApplication.showToast(R.string.login_to_visit_record);

                    Intent intent = new Intent(activity, UnloginMessActivity.class);
                    Bundle extras = new Bundle();
                    extras.putInt("showMainIndex", activity.selectedTabIndex);
                    activity.startActivity(intent);
                }
                break;
            case R.id.nav_mess:
                activity.selectedTabIndex = 4;
                break;
            case R.id.nav_setting:
                activity.selectedTabIndex = 5;
                break;
        }
        // Runs for every item. An id not handled above leaves selectedTabIndex unchanged, so the
        // current tab is shown again.
        activity.showTab(activity.selectedTabIndex);
        DrawerLayout drawer = (DrawerLayout) activity.findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        // Returning true makes the drawer display the tapped item as selected.
        return true;
    }
}
