/*
 * Parcelable creator for Tip: createFromParcel and newArray delegate to helpers that call Tip's
 * Parcel constructor or allocate a Tip array.
 */
package com.fennetra.jqb.model;

import android.os.Parcel;
import android.os.Parcelable;

final class TipCreator implements Parcelable.Creator<Tip> {

    @Override
    public Tip createFromParcel(Parcel source) {
        return createTip(source);
    }

    @Override
    public Tip[] newArray(int size) {
        return newTipArray(size);
    }

    public Tip createTip(Parcel in) {
        return new Tip(in);
    }

    public Tip[] newTipArray(int size) {
        return new Tip[size];
    }
}
