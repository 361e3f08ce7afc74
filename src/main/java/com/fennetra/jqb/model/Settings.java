/*
 * Parcelable holder for two text values and three flags. writeToParcel writes firstText,
 * firstFlag, secondText, secondFlag and thirdFlag in that order, and the Parcel constructor reads
 * them back in the same order. A field added to one must therefore be added at the same position
 * in the other.
 */
package com.fennetra.jqb.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fennetra.jqb.util.ParcelStrings;

public class Settings
    implements Parcelable, ParcelModel
{

    private String firstText;
    private boolean firstFlag;
    private String secondText;
    private boolean secondFlag;
    private boolean thirdFlag;

    public Settings()
    {
    }

    Settings(Parcel in)
    {
        firstText = ParcelStrings.readNullableString(in);
        // Flags travel as ints written as 1 or 0; any value other than 1 reads back as false.
        firstFlag = in.readInt() == 1;
        secondText = ParcelStrings.readNullableString(in);
        secondFlag = in.readInt() == 1;
        thirdFlag = in.readInt() == 1;
    }

    @Override
    public int describeContents()
    {
        // 0 tells Parcelable that the written data holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        ParcelStrings.writeNullableString(dest, firstText);
        dest.writeInt(firstFlag ? 1 : 0);
        ParcelStrings.writeNullableString(dest, secondText);
        dest.writeInt(secondFlag ? 1 : 0);
        dest.writeInt(thirdFlag ? 1 : 0);
    }

    public static final Parcelable.Creator<Settings> CREATOR = new SettingsCreator();
}
