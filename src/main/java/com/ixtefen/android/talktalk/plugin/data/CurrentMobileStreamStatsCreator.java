/*
 * Parcelable factory that rebuilds CurrentMobileStreamStats from a Parcel and allocates typed
 * arrays of it; the Object-typed overrides only delegate to the typed helper methods.
 */
package com.ixtefen.android.talktalk.plugin.data;

import android.os.Parcel;
import android.os.Parcelable;

final class CurrentMobileStreamStatsCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(final Parcel in) {
        return this.createStats(in);
    }

    @Override
    public Object[] newArray(final int size) {
        return this.newStatsArray(size);
    }

    public CurrentMobileStreamStats createStats(Parcel in) {
        return new CurrentMobileStreamStats(in);
    }

    public CurrentMobileStreamStats[] newStatsArray(int size) {
        return new CurrentMobileStreamStats[size];
    }

}
