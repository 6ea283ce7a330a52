/*
 * Gson-mapped description of a channel and sub-channel with icon and naming fields and a user id;
 * channelIcon is a boxed Long, so a missing JSON key leaves it null rather than 0.
 */
package com.ixtefen.android.talktalk.plugin.data;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused") // used via reflection
public class ChannelInfo {

    @SerializedName("cid")
    public int channelId;
    @SerializedName("scid")
    public int subChannelId;
    @SerializedName("cicon")
    public Long channelIcon;
    @SerializedName("ciconurl")
    public String channelIconUrl;
    @SerializedName("name")
    public String name;
    @SerializedName("nickname")
    public String nickname;
    @SerializedName("title")
    public String title;
    @SerializedName("uid")
    public int userId;

}
