/*
 * Carries a tip through a Parcel: writeToParcel writes five nullable strings and then the nested
 * Stats, the package-private Parcel constructor reads them back in that same order, and CREATOR is
 * the static field Android looks up to rebuild a Tip.
 */
package com.fennetra.jqb.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fennetra.jqb.util.ParcelStrings;

/**
 * Parcelable tip, as read by TipParser.
 */
public class Tip implements Parcelable, ParcelModel {

    private String created;
    private String distance;
    private String id;
    private String status;
    private String text;
    private Stats stats;

    public Tip() {
    }

    /**
     * Reads in the exact order writeToParcel writes: created, distance, id, status, text, then
     * stats; adding or reordering a field means changing both methods.
     */
    Tip(Parcel in) {
        created = ParcelStrings.readNullableString(in);
        distance = ParcelStrings.readNullableString(in);
        id = ParcelStrings.readNullableString(in);
        status = ParcelStrings.readNullableString(in);
        text = ParcelStrings.readNullableString(in);
        // The Stats class loader lets readParcelable find the Stats class; a null stats written by
        // writeParcelable comes back as null.
        stats = in.readParcelable(Stats.class.getClassLoader());
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setStats(Stats stats) {
        this.stats = stats;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        ParcelStrings.writeNullableString(out, created);
        ParcelStrings.writeNullableString(out, distance);
        ParcelStrings.writeNullableString(out, id);
        ParcelStrings.writeNullableString(out, status);
        ParcelStrings.writeNullableString(out, text);
        // flags is passed on so the nested Stats is written under the same parcel flags as the
        // tip.
        out.writeParcelable(stats, flags);
    }

    public static final Parcelable.Creator<Tip> CREATOR = new TipCreator();

    /** Done and to-do counts of a tip. */
    public static class Stats implements Parcelable, ParcelModel {

        private int doneCount;
        private int todoCount;

        public Stats() {
        }

        Stats(Parcel in) {
            doneCount = in.readInt();
            todoCount = in.readInt();
        }

        public void setDoneCount(int doneCount) {
            this.doneCount = doneCount;
        }

        public void setTodoCount(int todoCount) {
            this.todoCount = todoCount;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            out.writeInt(doneCount);
            out.writeInt(todoCount);
        }

        public static final Parcelable.Creator<Stats> CREATOR = new TipStatsCreator();
    }

    /** A tip's status; it carries no fields. */
    public static class Status implements Parcelable {

        /**
         * Nothing is read or written, so a Status goes through a Parcel with no state.
         */
        Status(Parcel in) {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
        }

        public static final Parcelable.Creator<Status> CREATOR = new TipStatusCreator();
    }
}
