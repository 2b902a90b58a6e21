// Stand-in for the offline push component (com.tencent.qcloud.tim.tuiofflinepush): the served one gets a device token from a phone vendor's push service; here the token is made locally.
package com.tencent.qcloud.tim.tuiofflinepush;

import android.content.Context;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMOfflinePushConfig;

import java.util.UUID;

public class TUIOfflinePushManager {
    private static final long BUSINESS_ID = 0;
    private static final TUIOfflinePushManager instance = new TUIOfflinePushManager();
    private String token;

    public static TUIOfflinePushManager getInstance() {
        return instance;
    }

    public void registerPush(Context context) {
        token = UUID.randomUUID().toString();
        V2TIMManager.getOfflinePushManager().setOfflinePushConfig(new V2TIMOfflinePushConfig(BUSINESS_ID, token), null);
    }

    public void unRegisterPush() {
        token = null;
    }
}
