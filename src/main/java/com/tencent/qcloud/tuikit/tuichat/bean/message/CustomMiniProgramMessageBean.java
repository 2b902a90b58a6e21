/*
 * Turns a custom IM message whose payload is JSON into a mini-program share card. onProcessMessage
 * parses the custom element's bytes with Gson into a CustomMiniProgramMessage, and getId and
 * getName read its fields. Until a parse succeeds, both return getExtra() instead. In replies, the
 * message is quoted with the link quote bean.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.CustomMiniProgramMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.CustomLinkReplyQuoteBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.TUIReplyQuoteBean;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;

public class CustomMiniProgramMessageBean extends TUIMessageBean {
    private CustomMiniProgramMessage customMiniProgramMessage;

    public CustomMiniProgramMessageBean() {
    }

    @Override
    public String onGetDisplayString() {
        // The display text is the share ID from getId(), not the name, with the same getExtra()
        // fallback.
        return getId();
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        // The bytes are decoded with the platform default charset. Empty data skips parsing and
        // leaves the field null.
        String msgData = new String(v2TIMMessage.getCustomElem().getData());
        if (!TextUtils.isEmpty(msgData)) {
            Gson gson = new Gson();
            try {
                customMiniProgramMessage = gson.fromJson(msgData, CustomMiniProgramMessage.class);
            } catch (Exception e) {
                TUIChatLog.e("CustomShareLinkCardMessageBean", "exception e = " + e);
            }
        }
    }

    @Override
    public String getId() {
        if (customMiniProgramMessage != null) {
            return customMiniProgramMessage.shareWxMiniprogram;
        }
        return getExtra();
    }

    public String getName() {
        if (customMiniProgramMessage != null) {
            return customMiniProgramMessage.miniprogram_name;
        }
        return getExtra();
    }

    @Override
    public Class<? extends TUIReplyQuoteBean> getReplyQuoteBeanClass() {
        return CustomLinkReplyQuoteBean.class;
    }
}
