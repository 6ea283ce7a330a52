package com.ixtefen.android.talktalk.plugin.data;

import com.google.gson.annotations.SerializedName;
import android.text.TextUtils;

/**
 * A VO holds the information of an app version.
 */
public class VersionInfo {

    @SerializedName(value = "version_code")
    private int versionCode;

    @SerializedName(value = "version_name")
    private String versionName;

    public VersionInfo(int versionCode, String versionName) {
        this.versionCode = versionCode;
        this.versionName = versionName;
    }

    /**
     * Check if this {@code VersionInfo} is older than the other VersionInfo.
     * @param other the version to compare with
     * @return true if this is older than the other's.
     */
    public boolean isOlderThan(VersionInfo other) {
        // Only versionCode is compared, so versionName has no effect on the result.
        return this.versionCode < other.versionCode;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    /**
     * Check if the object is a valid one
     */
    public boolean isValid() {
        // A version code of -1 marks an unknown version. A null or empty name also makes the entry
        // invalid.
        return versionCode != -1 && !TextUtils.isEmpty(versionName);
    }
}
