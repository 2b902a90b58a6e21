package com.tencent.qcloud.tuicore.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.tencent.qcloud.tuicore.TUIConfig;

public class ToastUtil {

    /**
     * May be called off the main thread (network callbacks); the toast is then posted to it.
     */
    public static void toastShortMessage(final String message) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(TUIConfig.getAppContext(), message, Toast.LENGTH_SHORT).show();
        } else {
            // A toast has to be shown from the main thread. Posting runs it after the main
            // thread's current work, with the message captured as final.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(TUIConfig.getAppContext(), message, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
