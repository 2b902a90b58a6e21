package com.tencent.qcloud.tuicore.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.tencent.imsdk.v2.IMStandIn;
import com.tencent.imsdk.v2.V2TIMMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NotificationUtilTest {
    private NotificationManager manager;

    @Before
    public void setUp() {
        IMStandIn.load("stubs/im-data.json");
        manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    // the notification the message posts; each test's app adds a listener, so take the latest
    private Notification receive(String sender, String group, int type, String content) {
        manager.cancelAll();
        IMStandIn.receive(sender, group, type, content);
        List<Notification> all = shadowOf(manager).getAllNotifications();
        return all.isEmpty() ? null : all.get(all.size() - 1);
    }

    private static String title(Notification n) {
        return String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE));
    }

    private static String text(Notification n) {
        return String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT));
    }

    @Test
    public void newMessagePostsNotificationOnChatChannel() {
        Notification n = receive("bob", null, V2TIMMessage.V2TIM_ELEM_TYPE_TEXT, "Lunch at noon?");
        assertEquals(NotificationUtil.CHANNEL_ID, n.getChannelId());
        assertNotNull(manager.getNotificationChannel("xm_chat_channel"));
        assertEquals("Bob from work", title(n));
        assertEquals("Lunch at noon?", text(n));
    }

    @Test
    public void eachTypeHasItsTextAndNicknameStandsInForMissingRemark() {
        String[][] cases = {{"3", "/sdcard/a.jpg", "[图片]"}, {"4", "", "[语音]"}, {"5", "", "[视频]"},
                {"6", "", "[文件]"}, {"8", "smile", "[表情]"}, {"7", "", "您有一条消息"}};
        for (String[] c : cases) {
            Notification n = receive("carol", null, Integer.parseInt(c[0]), c[1]);
            assertEquals("Carol", title(n));
            assertEquals(c[2], text(n));
        }
    }

    @Test
    public void callRequestNotifiesOnlyWithMsgCallOn() {
        SPUtils.put("MSG_CALL", false);
        assertNull(receive("bob", null, V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM, "{\"call\":1}"));
        SPUtils.put("MSG_CALL", true);
        assertEquals("您有一个通话请求", text(receive("bob", null, V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM, "{\"call\":1}")));
    }

    @Test
    public void groupMessageTitledByGroupAndSenderNamedRemarkThenNameCardThenNickname() {
        Notification n = receive("erin", "g_hiking", V2TIMMessage.V2TIM_ELEM_TYPE_TEXT, "Trail is open");
        assertEquals("Hiking Club", title(n));
        assertEquals("Trail is open", text(n));
        assertNull(receive("erin", "g_nowhere", V2TIMMessage.V2TIM_ELEM_TYPE_TEXT, "lost"));
        List<NotificationUtil.MsgModel> models = new ArrayList<>();
        NotificationUtil.getInstance().setOnNotificationListener(models::add);
        IMStandIn.receive("bob", "g_hiking", V2TIMMessage.V2TIM_ELEM_TYPE_TEXT, "a");
        assertEquals("Bob from work", models.get(models.size() - 1).userName);
        IMStandIn.receive("erin", "g_hiking", V2TIMMessage.V2TIM_ELEM_TYPE_TEXT, "b");
        assertEquals("Erin H.", models.get(models.size() - 1).userName);
        IMStandIn.receive("carol", "g_books", V2TIMMessage.V2TIM_ELEM_TYPE_TEXT, "c");
        assertEquals("Carol", models.get(models.size() - 1).userName);
        assertEquals("Book Circle", models.get(models.size() - 1).groupName);
    }
}
