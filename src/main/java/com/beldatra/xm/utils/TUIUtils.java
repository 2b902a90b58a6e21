/*
 * Starts an activity by its simple class name through TUICore, with no starter or request code.
 */
package com.beldatra.xm.utils;

import android.os.Bundle;

import com.tencent.qcloud.tuicore.TUICore;

public class TUIUtils {

    public static void startActivity(String activityName, Bundle param) {
        TUICore.startActivity(activityName, param);
    }
}
