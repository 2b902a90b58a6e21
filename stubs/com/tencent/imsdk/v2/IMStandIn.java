// Stand-in for the IM SDK's server side (com.tencent.imsdk.v2): the served build is native code talking to the vendor's cloud; this keeps the state in memory, loaded from a JSON file.
package com.tencent.imsdk.v2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class IMStandIn {
    static final int ERR_NOT_FOUND = 10010;

    static String loginUser;
    static final Map<String, V2TIMUserFullInfo> users = new LinkedHashMap<>();
    // the signed-in user's friends: userID -> remark
    static final Map<String, String> friends = new LinkedHashMap<>();
    static final Map<String, Group> groups = new LinkedHashMap<>();
    static final Map<String, List<V2TIMMessage>> conversations = new HashMap<>();
    static V2TIMOfflinePushConfig pushConfig;
    private static int lastMsgID;

    static class Group {
        V2TIMGroupInfo info;
        boolean needApproval;
        // userID -> name card
        final Map<String, String> members = new LinkedHashMap<>();
        final List<String> pending = new ArrayList<>();
    }

    static {
        load(System.getProperty("imsdk.data", "stubs/im-data.json"));
    }

    /**
     * Replaces all state with the file's: loginUser, users, friends, groups and messages.
     */
    public static synchronized void load(String path) {
        try {
            JSONObject data = new JSONObject(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8));
            users.clear();
            friends.clear();
            groups.clear();
            conversations.clear();
            pushConfig = null;
            loginUser = data.getString("loginUser");
            JSONArray array = data.getJSONArray("users");
            for (int i = 0; i < array.length(); i++) {
                JSONObject user = array.getJSONObject(i);
                users.put(user.getString("userID"), new V2TIMUserFullInfo(user.getString("userID"),
                        user.optString("nickName"), user.optString("faceUrl")));
            }
            array = data.getJSONArray("friends");
            for (int i = 0; i < array.length(); i++) {
                friends.put(array.getJSONObject(i).getString("userID"), array.getJSONObject(i).optString("remark"));
            }
            array = data.getJSONArray("groups");
            for (int i = 0; i < array.length(); i++) {
                JSONObject g = array.getJSONObject(i);
                Group group = new Group();
                group.info = new V2TIMGroupInfo(g.getString("groupID"), g.getString("name"), g.getString("type"));
                group.needApproval = g.optBoolean("needApproval");
                JSONArray members = g.getJSONArray("members");
                for (int j = 0; j < members.length(); j++) {
                    group.members.put(members.getJSONObject(j).getString("userID"), members.getJSONObject(j).optString("nameCard"));
                }
                groups.put(group.info.getGroupID(), group);
            }
            array = data.getJSONArray("messages");
            for (int i = 0; i < array.length(); i++) {
                JSONObject m = array.getJSONObject(i);
                V2TIMMessage message = new V2TIMMessage(m.getString("from"), m.getInt("elemType"),
                        m.get("content").toString().getBytes(StandardCharsets.UTF_8));
                store(message, m.optString("to", null), m.optString("group", null));
            }
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("cannot load " + path, e);
        }
    }

    /**
     * 0 no such group, 1 joined, 2 already a member, 3 waits for approval.
     */
    public static synchronized int joinGroup(String groupID, String userID) {
        Group group = groups.get(groupID);
        if (group == null) {
            return 0;
        }
        if (group.members.containsKey(userID)) {
            return 2;
        }
        if (group.needApproval) {
            if (!group.pending.contains(userID)) {
                group.pending.add(userID);
            }
            return 3;
        }
        group.members.put(userID, "");
        return 1;
    }

    /**
     * A message from senderID to the signed-in user (groupID null for one-to-one). content is the
     * text, the custom data, the image path or the face data.
     */
    public static V2TIMMessage receive(String senderID, String groupID, int elemType, String content) {
        V2TIMMessage message = new V2TIMMessage(senderID, elemType, content.getBytes(StandardCharsets.UTF_8));
        store(message, loginUser, groupID);
        V2TIMManager.getMessageManager().notifyNewMessage(message);
        return message;
    }

    public static void addFriend(String userID, String remark) {
        friends.put(userID, remark);
        V2TIMManager.getFriendshipManager().notifyFriendListAdded(Collections.singletonList(friendInfo(userID)));
    }

    /**
     * The config last set by setOfflinePushConfig (null when offline push is off).
     */
    public static V2TIMOfflinePushConfig offlinePushConfig() {
        return pushConfig;
    }

    static synchronized String nextMsgID() {
        return String.valueOf(++lastMsgID);
    }

    static String conversationKey(String userID, String groupID) {
        return groupID != null ? "group_" + groupID : "c2c_" + userID;
    }

    static void store(V2TIMMessage message, String receiver, String groupID) {
        message.groupID = groupID;
        message.userID = groupID != null ? null : message.isSelf() ? receiver : message.getSender();
        String key = conversationKey(message.userID, groupID);
        List<V2TIMMessage> conversation = conversations.get(key);
        if (conversation == null) {
            conversation = new ArrayList<>();
            conversations.put(key, conversation);
        }
        conversation.add(message);
    }

    static V2TIMUserFullInfo profile(String userID) {
        V2TIMUserFullInfo profile = users.get(userID);
        return profile != null ? profile : new V2TIMUserFullInfo(userID, null, null);
    }

    static V2TIMFriendInfo friendInfo(String userID) {
        return new V2TIMFriendInfo(userID, friends.get(userID), profile(userID));
    }

    static String nameCard(String groupID, String userID) {
        Group group = groupID != null ? groups.get(groupID) : null;
        return group != null ? group.members.get(userID) : null;
    }
}
