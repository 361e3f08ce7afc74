/*
 * Invocation handler for a dynamic proxy. Calls named onPreferenceTreeClick reach the wrapped
 * handler, with args[0] cast to the screen and args[1] to the preference, and the boolean result
 * is boxed. Any other method returns null.
 */
package com.fennetra.jqb;

import android.preference.Preference;
import android.preference.PreferenceScreen;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

final class PreferenceTreeClickProxy implements InvocationHandler {

    final PreferenceTreeClickHandler handler;

    PreferenceTreeClickProxy(PreferenceTreeClickHandler clickHandler) {
        this.handler = clickHandler;
    }

    public Object invoke(Object proxy, Method method, Object[] args) {
        return method.getName().equals("onPreferenceTreeClick") ? Boolean.valueOf(this.handler.onPreferenceTreeClick((PreferenceScreen) args[0], (Preference) args[1])) : null;
    }
}
