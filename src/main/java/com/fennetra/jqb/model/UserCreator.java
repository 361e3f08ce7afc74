/*
 * Parcelable creator for User: createFromParcel and newArray delegate to helpers that call User's
 * Parcel constructor or allocate a User array.
 */
package com.fennetra.jqb.model;

import android.os.Parcel;
import android.os.Parcelable;

final class UserCreator implements Parcelable.Creator<User> {

    @Override
    public User createFromParcel(Parcel source) {
        return createUser(source);
    }

    @Override
    public User[] newArray(int size) {
        return newUserArray(size);
    }

    public User createUser(Parcel in) {
        return new User(in);
    }

    public User[] newUserArray(int size) {
        return new User[size];
    }
}
