/*
 * Turns a custom IM message carrying JSON into a personal business card. onProcessMessage parses
 * the custom element's data with Gson into a CustomPersonalBusinessCardMessage, and the getters
 * then read the nickname, avatar URL and shared user ID from it. If nothing was parsed, the
 * nickname falls back to getExtra(), while the avatar and ID return an empty string rather than
 * null.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.CustomPersonalBusinessCardMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.CustomLinkReplyQuoteBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.TUIReplyQuoteBean;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;

public class CustomPersonalBusinessCardMessageBean extends TUIMessageBean {
    private CustomPersonalBusinessCardMessage customPersonalBusinessCardMessage;

    public CustomPersonalBusinessCardMessageBean() {
    }

    @Override
    public String onGetDisplayString() {
        // The display string is the card's nickname, or getExtra() when nothing was parsed.
        return getNickName();
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        String msgData = new String(v2TIMMessage.getCustomElem().getData());
        if (!TextUtils.isEmpty(msgData)) {
            Gson gson = new Gson();
            try {
                // A parse exception is only logged. The field keeps its earlier value, which is
                // null on a fresh bean.
                customPersonalBusinessCardMessage = gson.fromJson(msgData, CustomPersonalBusinessCardMessage.class);
            } catch (Exception e) {
                TUIChatLog.e("CustomShareLinkCardMessageBean", "exception e = " + e);
            }
        }
    }

    @Override
    public String getNickName() {
        if (customPersonalBusinessCardMessage != null) {
            return customPersonalBusinessCardMessage.user_nick_name;
        }
        return getExtra();
    }

    public String getHeadUrl() {
        if (customPersonalBusinessCardMessage != null) {
            return customPersonalBusinessCardMessage.user_face_url;
        }
        return "";
    }
    public String getShareId() {
        if (customPersonalBusinessCardMessage != null) {
            return customPersonalBusinessCardMessage.shareUserID;
        }
        return "";
    }
    @Override
    public Class<? extends TUIReplyQuoteBean> getReplyQuoteBeanClass() {
        return CustomLinkReplyQuoteBean.class;
    }

}
