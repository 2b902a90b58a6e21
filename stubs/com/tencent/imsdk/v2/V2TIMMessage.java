// Stand-in for the IM SDK (com.tencent.imsdk.v2): the served build is native code talking to the vendor's cloud; this keeps the state in memory.
package com.tencent.imsdk.v2;

import java.nio.charset.StandardCharsets;

public class V2TIMMessage {
    public static final int V2TIM_PRIORITY_NORMAL = 2;
    public static final int V2TIM_ELEM_TYPE_TEXT = 1;
    public static final int V2TIM_ELEM_TYPE_CUSTOM = 2;
    public static final int V2TIM_ELEM_TYPE_IMAGE = 3;
    public static final int V2TIM_ELEM_TYPE_SOUND = 4;
    public static final int V2TIM_ELEM_TYPE_VIDEO = 5;
    public static final int V2TIM_ELEM_TYPE_FILE = 6;
    public static final int V2TIM_ELEM_TYPE_FACE = 8;

    private final String msgID;
    private final String sender;
    private final boolean self;
    private final int elemType;
    private V2TIMTextElem textElem;
    private V2TIMCustomElem customElem;
    private V2TIMImageElem imageElem;
    String userID;
    String groupID;

    V2TIMMessage(String sender, int elemType, byte[] content) {
        this.msgID = IMStandIn.nextMsgID();
        this.sender = sender;
        this.self = sender.equals(IMStandIn.loginUser);
        this.elemType = elemType;
        // Only text, custom and image messages get an element in this stub; a sound, video, file
        // or face message is left with no element at all, unlike the SDK's messages, which carry
        // one for their type.
        if (elemType == V2TIM_ELEM_TYPE_TEXT) {
            textElem = new V2TIMTextElem(new String(content, StandardCharsets.UTF_8));
        } else if (elemType == V2TIM_ELEM_TYPE_CUSTOM) {
            customElem = new V2TIMCustomElem(content);
        } else if (elemType == V2TIM_ELEM_TYPE_IMAGE) {
            imageElem = new V2TIMImageElem(new String(content, StandardCharsets.UTF_8));
        }
    }

    public String getMsgID() {
        return msgID;
    }

    public String getSender() {
        return sender;
    }

    /**
     * The other party of a one-to-one message; null for a group message.
     */
    public String getUserID() {
        return userID;
    }

    public String getGroupID() {
        return groupID;
    }

    public boolean isSelf() {
        return self;
    }

    public String getNickName() {
        return IMStandIn.profile(sender).getNickName();
    }

    public String getFaceUrl() {
        return IMStandIn.profile(sender).getFaceUrl();
    }

    public String getFriendRemark() {
        return IMStandIn.friends.get(sender);
    }

    public String getNameCard() {
        return IMStandIn.nameCard(groupID, sender);
    }

    public int getElemType() {
        return elemType;
    }

    public V2TIMTextElem getTextElem() {
        return textElem;
    }

    public V2TIMCustomElem getCustomElem() {
        return customElem;
    }

    public V2TIMImageElem getImageElem() {
        return imageElem;
    }
}
