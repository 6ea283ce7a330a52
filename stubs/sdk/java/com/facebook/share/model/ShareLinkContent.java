// Stand-in for the Facebook Android SDK's ShareLinkContent (com.facebook.share.model): the link,
// title and image of a post.
package com.facebook.share.model;

import android.net.Uri;

/**
 * Only the link can be read back. The title and image are stored but have no getters, unlike the
 * Facebook SDK's class, which offers getContentTitle and getImageUrl.
 */
public final class ShareLinkContent {
    private final Uri contentUrl;
    private final String contentTitle;
    private final Uri imageUrl;

    ShareLinkContent(Builder builder) {
        contentUrl = builder.contentUrl;
        contentTitle = builder.contentTitle;
        imageUrl = builder.imageUrl;
    }

    public Uri getContentUrl() {
        return contentUrl;
    }

    public static final class Builder {
        Uri contentUrl;
        String contentTitle;
        Uri imageUrl;

        public Builder setContentUrl(Uri contentUrl) {
            this.contentUrl = contentUrl;
            return this;
        }

        public Builder setContentTitle(String contentTitle) {
            this.contentTitle = contentTitle;
            return this;
        }

        public Builder setImageUrl(Uri imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        public ShareLinkContent build() {
            return new ShareLinkContent(this);
        }
    }
}
