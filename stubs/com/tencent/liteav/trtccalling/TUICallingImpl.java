// Stand-in for the calling component (com.tencent.liteav.trtccalling): the served one places audio/video calls through the vendor's cloud; this keeps only the ring mode.
package com.tencent.liteav.trtccalling;

import android.content.Context;

public class TUICallingImpl {
    private static TUICallingImpl instance;
    private boolean muteMode;

    public static synchronized TUICallingImpl sharedInstance(Context context) {
        if (instance == null) {
            instance = new TUICallingImpl();
        }
        return instance;
    }

    public void enableMuteMode(boolean enable) {
        muteMode = enable;
    }

    public boolean isMuteMode() {
        return muteMode;
    }
}
