/*
 * Turns an IM SDK message into the chat UI's bean. Custom messages are routed by the businessID in
 * their JSON payload to a bean class registered with TUIChatService. Every other message, an
 * unknown ID and every parse or instantiation failure fall back to PlainMessageBean. The SDK
 * message is attached to whichever bean results.
 */
package com.tencent.qcloud.tuikit.tuichat.util;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;
import com.tencent.qcloud.tuikit.tuichat.bean.message.PlainMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

import org.json.JSONObject;

public class ChatMessageParser {
    private static final String TAG = ChatMessageParser.class.getSimpleName();

    /**
     * A custom message whose businessID names a bean becomes that bean; any other message a PlainMessageBean.
     */
    public static TUIMessageBean parseMessage(V2TIMMessage message) {
        TUIMessageBean bean = null;
        if (message.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
            try {
                // The payload bytes are decoded with the platform default charset. A payload
                // without businessID yields the empty string rather than throwing, so the lookup
                // below simply finds no class.
                String businessID = new JSONObject(new String(message.getCustomElem().getData())).optString("businessID");
                Class<? extends TUIMessageBean> beanClass = TUIChatService.getMessageBeanClass(businessID);
                if (beanClass != null) {
                    // newInstance needs an accessible no-argument constructor. Any failure here
                    // lands in the catch and leaves bean null, so the message still becomes a
                    // plain bean.
                    bean = beanClass.newInstance();
                }
            } catch (Exception e) {
                TUIChatLog.e(TAG, "parse custom message failed, e = " + e);
            }
        }
        if (bean == null) {
            bean = new PlainMessageBean();
        }
        bean.setV2TIMMessage(message);
        return bean;
    }
}
