/*
 * Derives its display text from the wrapped message on every call rather than from parsed fields.
 * onGetDisplayString switches on the element type, and TUIMessageBean.setV2TIMMessage caches the
 * result in extra.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;

/**
 * Any message without a bean of its own: a text message shows its text, the others a type label.
 */
public class PlainMessageBean extends TUIMessageBean {

    /**
     * There is nothing to extract, so the bean has no state beyond the wrapped message.
     */
    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
    }

    @Override
    public String onGetDisplayString() {
        V2TIMMessage message = getV2TIMMessage();
        int label;
        switch (message.getElemType()) {
            case V2TIMMessage.V2TIM_ELEM_TYPE_TEXT:
                return message.getTextElem().getText();
            case V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM:
                label = R.string.chat_type_custom;
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE:
                label = R.string.chat_type_image;
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_SOUND:
                label = R.string.chat_type_sound;
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO:
                label = R.string.chat_type_video;
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_FILE:
                label = R.string.chat_type_file;
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_FACE:
                label = R.string.chat_type_face;
                break;
            default:
                label = R.string.chat_type_other;
                break;
        }
        // The label is looked up through the app context, so it follows the language applied to
        // the application's resources.
        return TUIChatService.getAppContext().getString(label);
    }
}
