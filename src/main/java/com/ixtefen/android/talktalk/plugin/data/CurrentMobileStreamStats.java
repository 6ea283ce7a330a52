/*
 * Counters for one mobile stream session that can pass between Android components as a Parcelable.
 * The start time is stamped at construction and the end time by markEnd, and getDuration formats
 * the gap between them. Packet and byte figures are overwritten by setters, while the received and
 * other counts accumulate through the add calls and merge.
 */
package com.ixtefen.android.talktalk.plugin.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.logging.core.Logger;
import com.ixtefen.android.talktalk.plugin.util.TimeUtil;

public class CurrentMobileStreamStats implements Parcelable {

    private long startTime;
    private long endTime;

    private int sentPackets;
    private int sentBytes;
    private int lostPackets;

    private int receivedCount;
    private int otherCount;

    private String streamName;
    private int errorCount;

    /**
     * Starts the clock immediately, so construct the object when the stream begins.
     */
    public CurrentMobileStreamStats() {
        streamName = "";
        startTime = System.currentTimeMillis();
        endTime = 0;
        receivedCount = 0;
        otherCount = 0;
        errorCount = 0;
    }

    public void markEnd() {
        endTime = System.currentTimeMillis();
    }

    public void setStreamName(String streamName) {
        this.streamName = streamName;
    }

    public void setSentBytes(int bytes) {
        this.sentBytes = bytes;
    }

    public void setLostPackets(int lost) {
        this.lostPackets = lost;
    }

    public void setSentPackets(int sent) {
        this.sentPackets = sent;
    }

    public void addReceivedCount(int c) {
        this.receivedCount += c;
    }

    public void addOtherCount(int c) {
        this.otherCount += c;
    }

    /**
     * Returns null and logs an error if either stamp is 0, for example before markEnd; otherwise a
     * start of 1000 and an end of 61000 pass 60000 ms to TimeUtil.formatDuration.
     */
    public String getDuration() {
        String duration;
        if (startTime == 0 || endTime == 0) {
            Logger.error("didn't start or end mobile stream");
            duration = null;
        } else {
            duration = TimeUtil.formatDuration(endTime - startTime);
        }
        return duration;
    }

    public String getStreamName() {
        return streamName;
    }

    public int getSentPackets() {
        return sentPackets;
    }

    public int getReceivedCount() {
        return receivedCount;
    }

    /**
     * Takes the other object's start time and adds its received count; every other field keeps
     * this object's value.
     */
    public void merge(CurrentMobileStreamStats other) {
        startTime = other.startTime;
        receivedCount += other.receivedCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the Parcel constructor field for field, or values are read back
        // into the wrong fields.
        dest.writeLong(this.startTime);
        dest.writeLong(this.endTime);
        dest.writeInt(this.sentPackets);
        dest.writeInt(this.sentBytes);
        dest.writeInt(this.lostPackets);
        dest.writeInt(this.receivedCount);
        dest.writeInt(this.otherCount);
        dest.writeString(this.streamName);
    }

    /**
     * Android's Parcelable contract looks up this public static field by name to rebuild
     * instances.
     */
    public static final Creator<CurrentMobileStreamStats> CREATOR = new CurrentMobileStreamStatsCreator();

    CurrentMobileStreamStats(Parcel in) {
        this.startTime = in.readLong();
        this.endTime = in.readLong();
        this.sentPackets = in.readInt();
        this.sentBytes = in.readInt();
        this.lostPackets = in.readInt();
        this.receivedCount = in.readInt();
        this.otherCount = in.readInt();
        this.streamName = in.readString();
    }
}
