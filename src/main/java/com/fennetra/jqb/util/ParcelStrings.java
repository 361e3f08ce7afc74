/*
 * Writes a string to a Parcel behind an int flag, 0 for null and 1 for present, and reads it back
 * in the same order.
 */
package com.fennetra.jqb.util;

import android.os.Parcel;

/**
 * Utilities for marshaling Strings, particularly ones that could be null.
 * 
 */
public class ParcelStrings {
    
    public static String readNullableString(Parcel in) {
        int hasString = in.readInt();
        String result = null;
        // Any flag other than 1 yields null without reading further.
        if (hasString == 1) {
            result = in.readString();
        }
        return result;
    }
    
    public static void writeNullableString(Parcel out, String string) {
        if (string == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeString(string);
        }
    }
}
