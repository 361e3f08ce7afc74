/*
 * Shows the guide screen only on the first launch. On a background thread it reads the default
 * shared preferences and, while "firstStart" is missing or true, starts GuideActivity and sets the
 * flag to false.
 */
package com.fennetra.jqb;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.preference.PreferenceManager;

final class MainFirstStartTask extends AsyncTask<String, Void, String> {
    final MainActivity activity;

    /**
     * 检查是否第一次启动应用
     */
    MainFirstStartTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    protected String doInBackground(String... params) {
        SharedPreferences prefs =  PreferenceManager.getDefaultSharedPreferences(activity.getBaseContext());

        if (prefs.getBoolean("firstStart", true)) {
            Intent intent = new Intent(activity, GuideActivity.class);
            activity.startActivity(intent);

            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("firstStart", false);
            // apply writes to disk asynchronously, but the in-memory value is false at once, so
            // later launches skip the guide.
            editor.apply();
        }

        return null;
    }
}
