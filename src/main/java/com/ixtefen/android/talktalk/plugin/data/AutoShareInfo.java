/*
 * Gson-mapped record pairing a singer id with an auto-share flag and a timestamp; the constructor
 * sets all three fields and the annotations fix the JSON key names.
 */
package com.ixtefen.android.talktalk.plugin.data;

import com.google.gson.annotations.SerializedName;

public class AutoShareInfo implements Cloneable{

    public AutoShareInfo(int singerId, boolean autoShare, long timestamp) {
        this.singerId = singerId;
        this.autoShare = autoShare;
        this.timestamp = timestamp;
    }

    @SerializedName("singerid")
    public int singerId;
    @SerializedName("autoshare")
    public boolean autoShare;
    @SerializedName("timestamp")
    public long timestamp;
}
