/*
 * Holds the single app-wide Context that the helpers read. It stays null until setAppContext is
 * called.
 */
package com.tencent.qcloud.tuicore;

import android.content.Context;

public class TUIConfig {
    private static Context appContext;

    public static void setAppContext(Context context) {
        appContext = context;
    }

    public static Context getAppContext() {
        return appContext;
    }
}
