/*
 * Parcelable creator for the nested Tip.Status type; each framework method forwards to a public
 * helper that either calls the Parcel constructor or allocates an array of the requested size.
 */
package com.fennetra.jqb.model;

import android.os.Parcel;
import android.os.Parcelable;

final class TipStatusCreator implements Parcelable.Creator<Tip.Status> {

    @Override
    public Tip.Status createFromParcel(Parcel source) {
        return createTipStatus(source);
    }

    @Override
    public Tip.Status[] newArray(int size) {
        return newTipStatusArray(size);
    }

    public Tip.Status createTipStatus(Parcel in) {
        return new Tip.Status(in);
    }

    public Tip.Status[] newTipStatusArray(int size) {
        return new Tip.Status[size];
    }
}
