/*
 * Parcelable creator for the nested Tip.Stats type; each framework method forwards to a public
 * helper that either calls the Parcel constructor or allocates an array of the requested size.
 */
package com.fennetra.jqb.model;

import android.os.Parcel;
import android.os.Parcelable;

final class TipStatsCreator implements Parcelable.Creator<Tip.Stats> {

    @Override
    public Tip.Stats createFromParcel(Parcel source) {
        return createTipStats(source);
    }

    @Override
    public Tip.Stats[] newArray(int size) {
        return newTipStatsArray(size);
    }

    public Tip.Stats createTipStats(Parcel in) {
        return new Tip.Stats(in);
    }

    public Tip.Stats[] newTipStatsArray(int size) {
        return new Tip.Stats[size];
    }
}
