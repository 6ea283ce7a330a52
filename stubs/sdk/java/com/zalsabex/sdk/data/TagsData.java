// Stand-in for the ZalsaBex sign-in SDK's TagsData (com.zalsabex.sdk.data): the push tags of an
// app to delete.
package com.zalsabex.sdk.data;

import java.util.List;

public class TagsData {
    public String mAppId;
    public String mAppKey;
    public List<String> mTags;
}
