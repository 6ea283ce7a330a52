// Stand-in for the ZalsaBex sign-in SDK's GGTextShare (com.zalsabex.sdk.GGTextShare): a text share
// with a thumbnail.
package com.zalsabex.sdk;

public class GGTextShare {
    private final byte[] thumbData;
    private final int gameId;
    private final String title;
    private final String desc;
    private final String mediaTag;
    private final String url;
    private final int scene;

    GGTextShare(Builder builder) {
        thumbData = builder.thumbData;
        gameId = builder.gameId;
        title = builder.title;
        desc = builder.desc;
        mediaTag = builder.mediaTag;
        url = builder.url;
        scene = builder.scene;
    }

    public byte[] getThumbData() {
        return thumbData;
    }

    public int getThumDataLength() {
        return thumbData == null ? 0 : thumbData.length;
    }

    public int getGameId() {
        return gameId;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getMediaTag() {
        return mediaTag;
    }

    public String getUrl() {
        return url;
    }

    public int getScene() {
        return scene;
    }

    public static class Builder {
        final byte[] thumbData;
        final int gameId;
        String title;
        String desc;
        String mediaTag;
        String url;
        int scene;

        public Builder(byte[] thumbData, int gameId) {
            this.thumbData = thumbData;
            this.gameId = gameId;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setDesc(String desc) {
            this.desc = desc;
            return this;
        }

        public Builder setMediaTag(String mediaTag) {
            this.mediaTag = mediaTag;
            return this;
        }

        public GGTextShare build() {
            return new GGTextShare(this);
        }
    }
}
