// Stand-in for the ZalsaBex sign-in SDK's GGPhotoShare (com.zalsabex.sdk.GGPhotoShare): an image
// share.
package com.zalsabex.sdk;

public class GGPhotoShare {
    private final int scene;
    private final byte[] imgData;
    private final int gameId;
    private final String mediaTag;
    private final String messageAction;
    private final String messageExt;

    GGPhotoShare(Builder builder) {
        scene = builder.scene;
        imgData = builder.imgData;
        gameId = builder.gameId;
        mediaTag = builder.mediaTag;
        messageAction = builder.messageAction;
        messageExt = builder.messageExt;
    }

    public int getScene() {
        return scene;
    }

    public byte[] getImgData() {
        return imgData;
    }

    public int getImgDataLength() {
        return imgData == null ? 0 : imgData.length;
    }

    public int getGameId() {
        return gameId;
    }

    public String getMediaTag() {
        return mediaTag;
    }

    public String getMessageAction() {
        return messageAction;
    }

    public static class Builder {
        final int scene;
        final byte[] imgData;
        final int gameId;
        String mediaTag;
        String messageAction;
        String messageExt;

        public Builder(int scene, byte[] imgData, int gameId) {
            this.scene = scene;
            this.imgData = imgData;
            this.gameId = gameId;
        }

        public Builder setMediaTag(String mediaTag) {
            this.mediaTag = mediaTag;
            return this;
        }

        public Builder setMessageAction(String messageAction) {
            this.messageAction = messageAction;
            return this;
        }

        public Builder setMessageExt(String messageExt) {
            this.messageExt = messageExt;
            return this;
        }

        public GGPhotoShare build() {
            return new GGPhotoShare(this);
        }
    }
}
