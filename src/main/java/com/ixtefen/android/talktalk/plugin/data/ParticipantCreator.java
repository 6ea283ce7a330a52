/*
 * Android calls this to rebuild Participants from a parcel through Participant's parcel
 * constructor; newArray returns an array of nulls.
 */
package com.ixtefen.android.talktalk.plugin.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a Participant written by writeToParcel.
 */
final class ParticipantCreator implements Parcelable.Creator<Participant> {
    @Override
    public Participant createFromParcel(Parcel in) {
        return new Participant(in);
    }

    @Override
    public Participant[] newArray(int size) {
        return new Participant[size];
    }
}
