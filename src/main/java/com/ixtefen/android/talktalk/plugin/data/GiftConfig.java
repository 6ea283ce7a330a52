/*
 * Gson-mapped gift catalogue: a version number plus the list of gifts.
 */
package com.ixtefen.android.talktalk.plugin.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GiftConfig {
    @SerializedName("version")
    public int version;
    @SerializedName("gifts")
    public List<Gift> gifts;
}
