// Stand-in for the IM SDK (com.tencent.imsdk.v2): the served build is native code talking to the vendor's cloud; this keeps the state in memory.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMFriendshipManager {
    private final List<V2TIMFriendshipListener> listeners = new CopyOnWriteArrayList<>();

    V2TIMFriendshipManager() {
    }

    /**
     * Every known user gets a result (the remark is set only for friends); unknown ids get none.
     */
    public void getFriendsInfo(List<String> userIDList, V2TIMValueCallback<List<V2TIMFriendInfoResult>> callback) {
        List<V2TIMFriendInfoResult> results = new ArrayList<>();
        for (String userID : userIDList) {
            if (IMStandIn.users.containsKey(userID)) {
                results.add(new V2TIMFriendInfoResult(IMStandIn.friendInfo(userID)));
            }
        }
        callback.onSuccess(results);
    }

    public void getFriendList(V2TIMValueCallback<List<V2TIMFriendInfo>> callback) {
        List<V2TIMFriendInfo> friends = new ArrayList<>();
        for (String userID : IMStandIn.friends.keySet()) {
            friends.add(IMStandIn.friendInfo(userID));
        }
        callback.onSuccess(friends);
    }

    public void addFriendListener(V2TIMFriendshipListener listener) {
        listeners.add(listener);
    }

    void notifyFriendListAdded(List<V2TIMFriendInfo> added) {
        for (V2TIMFriendshipListener listener : listeners) {
            listener.onFriendListAdded(added);
        }
    }
}
