/*
 * Sets up process-wide state at app start: it stores the application context for the shared
 * helpers, applies the saved UI language, and prepares local notifications for chat messages. The
 * IM SDK's message listener passes every new message to NotificationUtil. The listener registered
 * on NotificationUtil builds one system notification, on a single channel, from each MsgModel it
 * receives.
 */
package com.beldatra.xm;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuicore.TUIConfig;
import com.tencent.qcloud.tuicore.TUIThemeManager;
import com.tencent.qcloud.tuicore.util.NotificationUtil;
import com.tencent.qcloud.tuikit.tuichat.util.WXUtils;

public class XmApplication extends Application {
    /**
     * Id of the last posted notification. It is pre-incremented for each post, so the first
     * notification gets 1 and each later one gets a new id, and no earlier notification is
     * replaced.
     */
    private int notificationId;

    @Override
    public void onCreate() {
        super.onCreate();
        // Must run first: TUICore, SPUtils and ToastUtil read this context, and they would get
        // null before it is set.
        TUIConfig.setAppContext(this);
        TUIThemeManager.getInstance().applyLanguage(this);
        WXUtils.initialize(this);
        // Channels exist from API 26. On those versions a notification on an unregistered channel
        // id is not shown, so the channel is created before any message can arrive.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(NotificationUtil.CHANNEL_ID,
                    getString(R.string.app_notification_channel), NotificationManager.IMPORTANCE_DEFAULT);
            getSystemService(NotificationManager.class).createNotificationChannel(channel);
        }
        NotificationUtil.getInstance().setOnNotificationListener(new NotificationUtil.OnNotificationListener() {
            @Override
            public void createNotification(NotificationUtil.MsgModel msgModel) {
                // A group message is titled with the group's name, a one-to-one message with the sender's
                String title = TextUtils.isEmpty(msgModel.groupName) ? msgModel.userName : msgModel.groupName;
                NotificationCompat.Builder builder = new NotificationCompat.Builder(XmApplication.this, NotificationUtil.CHANNEL_ID)
                        .setSmallIcon(R.drawable.demo_ic_logo_light)
                        .setContentTitle(title)
                        .setContentText(msgModel.textMsg)
                        .setAutoCancel(true);
                NotificationManagerCompat.from(XmApplication.this).notify(++notificationId, builder.build());
            }
        });
        V2TIMManager.getMessageManager().addAdvancedMsgListener(new V2TIMAdvancedMsgListener() {
            @Override
            public void onRecvNewMessage(V2TIMMessage msg) {
                NotificationUtil.getInstance().msgClassify(msg);
            }
        });
    }
}
