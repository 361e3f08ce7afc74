/*
 * Builds a platform PreferenceManager through its hidden constructor and drives it from the
 * support fragment's lifecycle. The list view made in onCreateView receives the preference screen
 * once the activity exists. onStart installs a proxy for the manager's hidden click listener
 * interface, and onDestroy tells the manager the activity is gone. Hidden members are reached by
 * reflection, and any reflective failure becomes an IllegalStateException.
 */
package com.fennetra.jqb;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * android.preference.PreferenceFragment on a support Fragment: the PreferenceManager's screen is
 * shown in the fragment's list view. The platform's PreferenceManager members it needs are hidden,
 * so they are reached by reflection.
 */
public class PreferenceFragment extends Fragment implements PreferenceTreeClickHandler {

    ListView                  listView;
    private PreferenceManager preferenceManager;
    private final Handler     handler      = new PreferenceHandler(this);
    private final Runnable    requestFocus = new PreferenceFocusRunnable(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            Constructor<PreferenceManager> constructor = PreferenceManager.class
                    .getDeclaredConstructor(Activity.class, int.class);
            constructor.setAccessible(true);
            preferenceManager = constructor.newInstance(getActivity(), 100);
        } catch (Exception e) {
            // Any failure here, such as the constructor being absent, surfaces as
            // IllegalStateException from onCreate.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        listView = new ListView(getActivity());
        listView.setId(android.R.id.list);
        return listView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        listView.setOnKeyListener(new PreferenceKeyListener(this));
        // Posting runs the focus request after the current message, once the list is set up;
        // onDestroyView removes it so it cannot run after listView is cleared.
        handler.post(requestFocus);
        bindPreferences();
    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            // The listener interface is hidden, so it is loaded by name and implemented with a
            // dynamic proxy backed by PreferenceTreeClickProxy.
            Class<?> type = Class.forName("android.preference.PreferenceManager$OnPreferenceTreeClickListener");
            Object proxy = Proxy.newProxyInstance(type.getClassLoader(), new Class[]{type},
                    new PreferenceTreeClickProxy(this));
            call("setOnPreferenceTreeClickListener", new Class[]{type}, proxy);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void onDestroyView() {
        handler.removeCallbacks(requestFocus);
        listView = null;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        call("dispatchActivityDestroy", new Class[0]);
    }

    /** Shows the preference screen in the list view; PreferenceHandler runs it on message 1. */
    void bindPreferences() {
        // Null when no screen has been set on the manager, in which case the list stays empty.
        PreferenceScreen screen = (PreferenceScreen) call("getPreferenceScreen", new Class[0]);
        if (screen != null) {
            screen.bind(listView);
        }
    }

    /** Preference clicks from the PreferenceManager arrive here; false lets the screen handle them. */
    @Override
    public boolean onPreferenceTreeClick(PreferenceScreen screen, Preference preference) {
        return false;
    }

    /**
     * Looks the method up by name and parameter types among those PreferenceManager itself
     * declares, makes it accessible and invokes it on this fragment's manager;
     * call("getPreferenceScreen", new Class[0]) returns the screen. Any exception, including one
     * thrown inside the method, is wrapped in IllegalStateException.
     */
    private Object call(String name, Class<?>[] types, Object... args) {
        try {
            Method method = PreferenceManager.class.getDeclaredMethod(name, types);
            method.setAccessible(true);
            return method.invoke(preferenceManager, args);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
