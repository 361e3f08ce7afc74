/*
 * Parcelable creator that rebuilds Settings from a Parcel through its Parcel constructor; the
 * framework entry points only delegate to the two public helpers.
 */
package com.fennetra.jqb.model;

import android.os.Parcel;
import android.os.Parcelable;

final class SettingsCreator implements Parcelable.Creator<Settings> {

    @Override
    public Settings createFromParcel(Parcel source) {
        return createSettings(source);
    }

    @Override
    public Settings[] newArray(int size) {
        return newSettingsArray(size);
    }

    public Settings createSettings(Parcel in) {
        return new Settings(in);
    }

    public Settings[] newSettingsArray(int size) {
        return new Settings[size];
    }
}
