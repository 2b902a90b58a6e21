/*
 * Maps custom messages' business ids to the bean classes that parse them. The map is filled once
 * when the class loads. The class also exposes the shared app context.
 */
package com.tencent.qcloud.tuikit.tuichat;

import android.content.Context;

import com.tencent.qcloud.tuicore.TUIConfig;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomMiniProgramMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomPersonalBusinessCardMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomShareLinkCardMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

import java.util.HashMap;
import java.util.Map;

public class TUIChatService {
    /**
     * Keys are the businessID strings that custom messages carry, so a new custom type needs its
     * own entry here.
     */
    private static final Map<String, Class<? extends TUIMessageBean>> customMessageMap = new HashMap<>();

    static {
        customMessageMap.put("share_link_card", CustomShareLinkCardMessageBean.class);
        customMessageMap.put("share_wx_miniprogram_link", CustomMiniProgramMessageBean.class);
        customMessageMap.put("share_user_card", CustomPersonalBusinessCardMessageBean.class);
    }

    public static Context getAppContext() {
        return TUIConfig.getAppContext();
    }

    public static Class<? extends TUIMessageBean> getMessageBeanClass(String businessID) {
        // Exact match only: an unknown or null id returns null.
        return customMessageMap.get(businessID);
    }
}
