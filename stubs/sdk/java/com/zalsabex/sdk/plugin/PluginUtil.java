// Stand-in for the ZalsaBex sign-in SDK's PluginUtil (com.zalsabex.sdk.plugin): reads the friend
// lists out of a service reply.
package com.zalsabex.sdk.plugin;

import com.zalsabex.sdk.data.DataModel;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class PluginUtil {

    public static List<DataModel.FriendGroup> parseFriendGroups(JSONObject reply) {
        List<DataModel.FriendGroup> groups = new ArrayList<>();
        JSONArray items = reply.optJSONArray("groups");
        for (int i = 0; items != null && i < items.length(); i++) {
            JSONObject item = items.optJSONObject(i);
            DataModel.FriendGroup group = new DataModel.FriendGroup();
            group.id = item.optString("id");
            group.name = item.optString("name");
            groups.add(group);
        }
        return groups;
    }

    public static List<DataModel.UserInfo> parseGroupUserInfoList(JSONObject reply) {
        List<DataModel.UserInfo> users = new ArrayList<>();
        JSONArray items = reply.optJSONArray("users");
        for (int i = 0; items != null && i < items.length(); i++) {
            JSONObject item = items.optJSONObject(i);
            DataModel.UserInfo user = new DataModel.UserInfo();
            user.iconURL = item.optString("icon");
            user.gender = item.optInt("gender");
            user.nickName = item.optString("nickname");
            user.openID = item.optString("open_id");
            users.add(user);
        }
        return users;
    }
}
