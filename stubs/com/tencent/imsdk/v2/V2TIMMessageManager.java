// Stand-in for the IM SDK (com.tencent.imsdk.v2): the served build is native code talking to the vendor's cloud; this keeps the state in memory.
package com.tencent.imsdk.v2;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMMessageManager {
    private final List<V2TIMAdvancedMsgListener> listeners = new CopyOnWriteArrayList<>();

    V2TIMMessageManager() {
    }

    public V2TIMMessage createCustomMessage(byte[] data) {
        return new V2TIMMessage(IMStandIn.loginUser, V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM, data);
    }

    public V2TIMMessage createImageMessage(String imagePath) {
        return new V2TIMMessage(IMStandIn.loginUser, V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE, imagePath.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * A non-empty groupID sends to that group, otherwise to the user receiver.
     */
    public String sendMessage(V2TIMMessage message, String receiver, String groupID, int priority, boolean onlineUserOnly,
                              V2TIMOfflinePushInfo offlinePushInfo, V2TIMSendCallback<V2TIMMessage> callback) {
        boolean toGroup = groupID != null && !groupID.isEmpty();
        if (toGroup ? !IMStandIn.groups.containsKey(groupID) : !IMStandIn.users.containsKey(receiver)) {
            if (callback != null) {
                callback.onError(IMStandIn.ERR_NOT_FOUND, "no " + (toGroup ? "group " + groupID : "user " + receiver));
            }
            return message.getMsgID();
        }
        // In this stub the message is always kept in history and the callback runs before
        // sendMessage returns, whereas the SDK sends asynchronously and keeps no history for
        // onlineUserOnly messages; priority and offlinePushInfo are ignored here, and onProgress
        // is never called.
        IMStandIn.store(message, receiver, toGroup ? groupID : null);
        if (callback != null) {
            callback.onSuccess(message);
        }
        return message.getMsgID();
    }

    public void getC2CHistoryMessageList(String userID, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        callback.onSuccess(page(IMStandIn.conversations.get(IMStandIn.conversationKey(userID, null)), count, lastMsg));
    }

    public void getGroupHistoryMessageList(String groupID, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        if (!IMStandIn.groups.containsKey(groupID)) {
            callback.onError(IMStandIn.ERR_NOT_FOUND, "no group " + groupID);
            return;
        }
        callback.onSuccess(page(IMStandIn.conversations.get(IMStandIn.conversationKey(null, groupID)), count, lastMsg));
    }

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        listeners.add(listener);
    }

    void notifyNewMessage(V2TIMMessage message) {
        for (V2TIMAdvancedMsgListener listener : listeners) {
            listener.onRecvNewMessage(message);
        }
    }

    /**
     * Newest first: up to count messages older than lastMsg (or the newest ones when lastMsg is null).
     */
    private static List<V2TIMMessage> page(List<V2TIMMessage> conversation, int count, V2TIMMessage lastMsg) {
        List<V2TIMMessage> result = new ArrayList<>();
        if (conversation == null) {
            return result;
        }
        int end = lastMsg == null ? conversation.size() : conversation.indexOf(lastMsg);
        for (int i = end - 1; i >= 0 && result.size() < count; i--) {
            result.add(conversation.get(i));
        }
        return result;
    }
}
