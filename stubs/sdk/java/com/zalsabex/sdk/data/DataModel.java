// Stand-in for the ZalsaBex sign-in SDK's DataModel (com.zalsabex.sdk.data): the results of the
// friend and user-info plugins.
package com.zalsabex.sdk.data;

import java.util.List;

public class DataModel {

    public static class UserInfo {
        public String iconURL;
        public int gender;
        public String nickName;
        public String openID;
    }

    public static class FriendGroup {
        public String id;
        public String name;
    }

    public static class UserInfoRet {
        public int flag;
        public int platform;
        public UserInfo userInfo;
    }

    public static class FriendGroupsRet {
        public int flag;
        public List<FriendGroup> groups;
    }

    public static class GroupFriendsInfoRet {
        public int flag;
        public List<UserInfo> info;
    }
}
