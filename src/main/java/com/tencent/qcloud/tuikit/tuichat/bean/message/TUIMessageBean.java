/*
 * Base wrapper around one IM SDK message. setV2TIMMessage stores the message first, then lets the
 * subclass parse it, then caches its display string in extra. The display hook can read the
 * message through getV2TIMMessage. setCommonAttribute alone stores the message without calling
 * either hook, which leaves extra null.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import android.text.TextUtils;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.TUIReplyQuoteBean;

public abstract class TUIMessageBean {
    private V2TIMMessage v2TIMMessage;
    private String extra;

    public V2TIMMessage getV2TIMMessage() {
        return v2TIMMessage;
    }

    public void setCommonAttribute(V2TIMMessage v2TIMMessage) {
        this.v2TIMMessage = v2TIMMessage;
    }

    public void setV2TIMMessage(V2TIMMessage v2TIMMessage) {
        setCommonAttribute(v2TIMMessage);
        onProcessMessage(v2TIMMessage);
        extra = onGetDisplayString();
    }

    public abstract void onProcessMessage(V2TIMMessage v2TIMMessage);

    public abstract String onGetDisplayString();

    /**
     * These accessors tolerate a bean with no message: they return false or an empty string.
     */
    public boolean isSelf() {
        return v2TIMMessage != null && v2TIMMessage.isSelf();
    }

    public String getId() {
        return v2TIMMessage != null ? v2TIMMessage.getMsgID() : "";
    }

    public String getNickName() {
        return v2TIMMessage != null ? v2TIMMessage.getNickName() : "";
    }

    /**
     * Falls back from friend remark to group name card, then nickname, then sender id. For
     * example, no remark and a card of "Ann" gives "Ann".
     */
    public String getUserDisplayName() {
        if (v2TIMMessage == null) {
            return "";
        }
        String name = v2TIMMessage.getFriendRemark();
        if (TextUtils.isEmpty(name)) {
            name = v2TIMMessage.getNameCard();
        }
        if (TextUtils.isEmpty(name)) {
            name = v2TIMMessage.getNickName();
        }
        return TextUtils.isEmpty(name) ? v2TIMMessage.getSender() : name;
    }

    public String getExtra() {
        return extra;
    }

    public Class<? extends TUIReplyQuoteBean> getReplyQuoteBeanClass() {
        return TUIReplyQuoteBean.class;
    }
}
