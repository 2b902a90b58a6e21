/*
 * Turns a custom IM message carrying JSON into a shared-link card. onProcessMessage parses the
 * custom element's data with Gson into a CustomShareLinkCardMessage, and the getters expose its
 * title, URL and user avatar URL. Without a parsed payload, the title falls back to getExtra() and
 * also serves as the display string, while the link and avatar return an empty string.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.CustomShareLinkCardMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.CustomLinkReplyQuoteBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.TUIReplyQuoteBean;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;

public class CustomShareLinkCardMessageBean extends TUIMessageBean {
    private CustomShareLinkCardMessage customShareLinkCardMessage;

    public CustomShareLinkCardMessageBean() {
    }

    @Override
    public String onGetDisplayString() {
        return getTitle();
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        // Empty data skips Gson entirely, so an empty custom element leaves every getter on its
        // fallback.
        String msgData = new String(v2TIMMessage.getCustomElem().getData());
        if (!TextUtils.isEmpty(msgData)) {
            Gson gson = new Gson();
            try {
                customShareLinkCardMessage = gson.fromJson(msgData, CustomShareLinkCardMessage.class);
            } catch (Exception e) {
                TUIChatLog.e("CustomShareLinkCardMessageBean", "exception e = " + e);
            }
        }
    }

    public String getTitle() {
        if (customShareLinkCardMessage != null) {
            return customShareLinkCardMessage.link_title;
        }
        return getExtra();
    }

    public String getLink() {
        if (customShareLinkCardMessage != null) {
            return customShareLinkCardMessage.link_url;
        }
        return "";
    }

    public String getUserImg() {
        if (customShareLinkCardMessage != null) {
            return customShareLinkCardMessage.user_face_url;
        }
        return "";
    }

    @Override
    public Class<? extends TUIReplyQuoteBean> getReplyQuoteBeanClass() {
        // Returns the same quote bean class as the mini-program and business-card beans.
        return CustomLinkReplyQuoteBean.class;
    }

}
