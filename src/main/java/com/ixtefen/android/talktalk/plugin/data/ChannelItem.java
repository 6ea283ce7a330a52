/*
 * Holds one channel entry for display and sorting, built from one of three protocol shapes: a
 * sub-channel info with a given endpoint, a channel reply whose endpoint comes from its TCP
 * address and port, or a channel info that marks the item synthetic. Each constructor derives a
 * cover URL, falling back to an AvatarUrl built from the channel id and an icon value. getCoverUrl
 * and getDisplayCover later pick between the stored cover forms. compareTo drives the sort in
 * ChannelCollection. After construction only the endpoint and the room and group ids can change.
 */
package com.ixtefen.android.talktalk.plugin.data;

import android.text.TextUtils;

import com.ixtefen.android.talktalk.plugin.util.BlurUtil;
import com.ixtefen.android.talktalk.protocol.ChannelEndPointInfo;
import com.ixtefen.android.talktalk.protocol.ChannelsReply;

/**
 * Implements raw Comparable, so compareTo casts its argument and any argument that is not a
 * ChannelItem throws ClassCastException.
 */
public class ChannelItem implements Comparable {
    private int ccu;
    private String coverUrl;
    private String title;
    private String singerName;
    private Endpoint endpoint;
    private boolean isLive;
    private int id;
    private int subChannelId;
    private int singerId;
    private String tencentRoomId;
    private String tencentGroupId;
    private boolean synthetic;
    private String tencentData;
    private String resolvedCoverUrl;

    public int compareTo(final Object o) {
        return this.compareByPriority((ChannelItem) o);
    }

    public ChannelItem(final int id, final ChannelEndPointInfo.SubChannelInfo subChannelInfo, final Endpoint endpoint) {
        this.coverUrl = subChannelInfo.avatarUrl;
        this.endpoint = endpoint;
        this.id = id;
        this.subChannelId = subChannelInfo.SubChannelId;
        this.tencentGroupId = subChannelInfo.TencentGroupId;
        this.tencentRoomId = subChannelInfo.TencentRoomId;
        // Used only when no URL was sent: the avatar value goes in the low bits with the channel
        // id shifted into the upper 32 bits; e.g. id 7 and avatar 3 give 30064771075.
        if (TextUtils.isEmpty((CharSequence) this.coverUrl) && subChannelInfo.avatar != null) {
            this.coverUrl = new AvatarUrl(5, (long) this.id << 32 | subChannelInfo.avatar, subChannelInfo.SubChannelId).buildUrl();
        }
        this.title = subChannelInfo.title;
        if (subChannelInfo.singer != null) {
            // singerId stays 0 when the sender omits the singer.
            this.singerId = subChannelInfo.singer;
        }
        this.singerName = subChannelInfo.SingerName;
        this.ccu = subChannelInfo.CCU;
        this.isLive = subChannelInfo.IsLive;
        this.synthetic = false;
        this.tencentData = subChannelInfo.TencentData;
    }

    public ChannelItem(final ChannelsReply.ChannelInfo channelInfo) {
        this.coverUrl = channelInfo.CoverUrl;
        this.id = channelInfo.ChannelId;
        this.subChannelId = channelInfo.SubChannelId;
        this.tencentGroupId = channelInfo.TencentGroupId;
        this.tencentRoomId = channelInfo.TencentRoomId;
        this.endpoint = new Endpoint(channelInfo.TcpIP, channelInfo.TcpPort);
        if (TextUtils.isEmpty((CharSequence) this.coverUrl) && channelInfo.Cover != null) {
            this.coverUrl = new AvatarUrl(5, (long) this.id << 32 | channelInfo.Cover, channelInfo.SubChannelId).buildUrl();
        }
        this.title = channelInfo.Title;
        if (channelInfo.SingerId != null) {
            this.singerId = channelInfo.SingerId;
        }
        this.singerName = channelInfo.SingerName;
        this.ccu = channelInfo.CCU;
        this.isLive = channelInfo.IsLive;
        this.synthetic = false;
        // resolvedCoverUrl has not been assigned yet in this constructor, so it takes coverUrl
        // here; the first constructor leaves it null and getDisplayCover falls back instead.
        if (TextUtils.isEmpty((CharSequence) this.resolvedCoverUrl)) {
            this.resolvedCoverUrl = this.coverUrl;
        }
    }

    public ChannelItem(final ChannelInfo channelInfo) {
        this.id = channelInfo.channelId;
        this.subChannelId = channelInfo.subChannelId;
        String title;
        if (TextUtils.isEmpty((CharSequence) channelInfo.title)) {
            title = "";
        } else {
            title = channelInfo.title;
        }
        this.title = title;
        if (channelInfo.channelIcon != null) {
            this.coverUrl = new AvatarUrl(5, ((long) this.id << 32) | channelInfo.channelIcon, this.subChannelId).buildUrl();
        }
        // A non-empty icon URL wins over the icon-derived one, so the AvatarUrl above is kept only
        // when no URL was sent.
        if (!TextUtils.isEmpty((CharSequence) channelInfo.channelIconUrl)) {
            this.coverUrl = channelInfo.channelIconUrl;
        }
        this.singerId = channelInfo.userId;
        // Singer name prefers nickname, then name, and becomes an empty string rather than null
        // when both are empty.
        if (!TextUtils.isEmpty((CharSequence) channelInfo.nickname)) {
            this.singerName = channelInfo.nickname;
        } else if (!TextUtils.isEmpty((CharSequence) channelInfo.name)) {
            this.singerName = channelInfo.name;
        } else {
            this.singerName = "";
        }
        this.synthetic = true;
        this.resolvedCoverUrl = this.coverUrl;
    }

    public boolean isSynthetic() {
        return this.synthetic;
    }

    public void setTencentRoom(final String tencentGroupId, final String tencentRoomId) {
        this.tencentGroupId = tencentGroupId;
        this.tencentRoomId = tencentRoomId;
    }

    public void setEndpoint(final Endpoint endpoint) {
        this.endpoint = endpoint;
    }

    /**
     * Orders live before not-live and returns 0 for two non-live items; between two live items the
     * higher ccu sorts first, e.g. this ccu 50 against other ccu 120 gives 70, placing the other
     * first.
     */
    public int compareByPriority(final ChannelItem channelItem) {
        final boolean live = this.isLive();
        final boolean live2 = channelItem.isLive();
        if (!live && !live2) {
            return 0;
        }
        if (!live && live2) {
            return 1;
        }
        if (live && !live2) {
            return -1;
        }
        return channelItem.getCcu() - this.getCcu();
    }

    public boolean isLive() {
        return this.isLive;
    }

    public int getCcu() {
        return this.ccu;
    }

    public String getTitle() {
        return this.title;
    }

    public String getCoverUrl() {
        // The thumb suffix is added only when both room and group ids are present, as checked by
        // hasTencentInfo.
        if (this.hasTencentInfo() && this.coverUrl != null) {
            return BlurUtil.appendThumbSuffix(this.coverUrl);
        }
        return this.coverUrl;
    }

    public String getDisplayCover() {
        String s;
        // Prefers resolvedCoverUrl and falls back to the raw coverUrl, without the thumb suffix
        // that getCoverUrl may add.
        if (TextUtils.isEmpty((CharSequence) this.resolvedCoverUrl)) {
            s = this.coverUrl;
        } else {
            s = this.resolvedCoverUrl;
        }
        return s;
    }

    public String getSingerName() {
        return this.singerName;
    }

    public int getId() {
        return this.id;
    }

    public int getSubChannelId() {
        return this.subChannelId;
    }

    public Endpoint getEndpoint() {
        return this.endpoint;
    }

    public int getSingerId() {
        return this.singerId;
    }

    public String getTencentRoomId() {
        return this.tencentRoomId;
    }

    public String getTencentGroupId() {
        return this.tencentGroupId;
    }

    /**
     * True only when both ids are non-empty; setTencentRoom can change the result after
     * construction.
     */
    public boolean hasTencentInfo() {
        return !TextUtils.isEmpty((CharSequence) this.tencentRoomId) && !TextUtils.isEmpty((CharSequence) this.tencentGroupId);
    }
}
