/*
 * Reads and writes booleans in the default SharedPreferences through TUIConfig's context. A
 * missing key reads as false, and writes are asynchronous.
 */
package com.tencent.qcloud.tuicore.util;

import android.preference.PreferenceManager;

import com.tencent.qcloud.tuicore.TUIConfig;

public class SPUtils {

    public static boolean getBoolean(String key) {
        return PreferenceManager.getDefaultSharedPreferences(TUIConfig.getAppContext()).getBoolean(key, false);
    }

    public static void put(String key, boolean value) {
        PreferenceManager.getDefaultSharedPreferences(TUIConfig.getAppContext()).edit().putBoolean(key, value).apply();
    }
}
