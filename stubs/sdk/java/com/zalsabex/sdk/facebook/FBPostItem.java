// Stand-in for the ZalsaBex sign-in SDK's FBPostItem (com.zalsabex.sdk.facebook): a post to share
// on Facebook.
package com.zalsabex.sdk.facebook;

public class FBPostItem {
    public final String name;
    public final String caption;
    public final String description;
    public final String link;
    public byte[] data;

    public FBPostItem(String name, String caption, String description, String link) {
        this.name = name;
        this.caption = caption;
        this.description = description;
        this.link = link;
    }
}
