// Stand-in for the Tencent AV relay manager (com.tencent.av.TIMAvManager): no relay server here,
// so starting a stream succeeds with a channel id and no live URLs, and stopping one succeeds.
package com.tencent.av;

import com.tencent.TIMCallBack;
import com.tencent.TIMValueCallBack;

import java.util.ArrayList;
import java.util.List;

public class TIMAvManager {
    private static final TIMAvManager instance = new TIMAvManager();
    private String identifier;

    public static TIMAvManager getInstance() {
        return instance;
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public void requestMultiVideoStreamerStart(RoomInfo roomInfo, StreamParam param, TIMValueCallBack<StreamRes> callback) {
        // The callback runs before this method returns in this stub, unlike the SDK, which answers
        // only once the relay server replies.
        callback.onSuccess(new StreamRes(roomInfo.roomId, new ArrayList<LiveUrl>()));
    }

    public void requestMultiVideoStreamerStop(RoomInfo roomInfo, List<Long> channelIds, TIMCallBack callback) {
        callback.onSuccess();
    }

    public enum StreamEncode {
        HLS_AND_RTMP
    }

    public class RoomInfo {
        int roomId;

        public void setRoomId(int roomId) {
            this.roomId = roomId;
        }

        public void setRelationId(int relationId) {
        }
    }

    public class StreamParam {
        public void setEncode(StreamEncode encode) {
        }

        public void setChannelName(String channelName) {
        }
    }

    public static class LiveUrl {
        private final String url;

        public LiveUrl(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }
    }

    public static class StreamRes {
        private final long chnlId;
        private final List<LiveUrl> urls;

        StreamRes(long chnlId, List<LiveUrl> urls) {
            this.chnlId = chnlId;
            this.urls = urls;
        }

        public long getChnlId() {
            return chnlId;
        }

        public long getTaskId() {
            return chnlId;
        }

        public List<LiveUrl> getUrls() {
            return urls;
        }
    }
}
