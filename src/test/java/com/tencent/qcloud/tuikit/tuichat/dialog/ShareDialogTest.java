package com.tencent.qcloud.tuikit.tuichat.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.beldatra.xm.profile.ProfileAboutActivity;
import com.beldatra.xm.profile.QRCodeActivity;
import com.beldatra.xm.utils.QRCodeUtil;
import com.tencent.imsdk.v2.IMStandIn;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.ui.page.ChatActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.function.Supplier;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class ShareDialogTest {
    static {
        BackendServer.start();
    }

    private Application app;
    private QRCodeActivity activity;
    private int friendPicks;

    @Before
    public void setUp() {
        IMStandIn.load("stubs/im-data.json");
        app = RuntimeEnvironment.getApplication();
        activity = Robolectric.buildActivity(QRCodeActivity.class, new Intent(app, QRCodeActivity.class)
                .putExtra("userID", "alice").putExtra("nickName", "Alice").putExtra("phone", "123")).setup().get();
    }

    private AlertDialog show(Bitmap bitmap) {
        return new ShareDialog(activity, new BitmapDrawable(activity.getResources(), bitmap), () -> friendPicks++).show();
    }

    private AlertDialog scan(String content) {
        AlertDialog dialog = show(QRCodeUtil.createQRImage(content, 400, 400, null));
        dialog.findViewById(R.id.dialog_scan).performClick();
        return dialog;
    }

    private static <T> T poll(Supplier<T> supplier) throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            T value = supplier.get();
            if (value != null) {
                return value;
            }
            Thread.sleep(100);
        }
        return null;
    }

    private Intent nextStarted() throws InterruptedException {
        return poll(() -> shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void sharesSavesPicksFriendAndOffersScanOnlyForCodes() {
        Bitmap code = QRCodeUtil.createQRImage("http://im.qrcard.example/imqr/u/alice", 400, 400, null);
        for (int button : new int[]{R.id.dialog_weichat_friend, R.id.dialog_weichat_circle, R.id.dialog_xiang_mai_friend}) {
            AlertDialog dialog = show(code);
            dialog.findViewById(button).performClick();
            assertFalse(dialog.isShowing());
        }
        assertEquals(1, friendPicks);
        AlertDialog dialog = show(code);
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.dialog_scan_view).getVisibility());
        dialog.findViewById(R.id.dialog_save_img).performClick();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
        Bitmap blank = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        blank.eraseColor(0xFFFFFFFF);
        assertEquals(View.GONE, show(blank).findViewById(R.id.dialog_scan_view).getVisibility());
    }

    @Test
    public void scannedUserOpensChatNamedByRemarkElseNickname() throws Exception {
        scan("http://im.qrcard.example/imqr/u/bob");
        Intent intent = nextStarted();
        assertEquals(ChatActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("bob", intent.getStringExtra("chatId"));
        assertEquals(1, intent.getIntExtra("chatType", 0));
        assertEquals("Bob from work", intent.getStringExtra("chatName"));
        scan("http://im.qrcard.example/imqr/u/carol");
        assertEquals("Carol", nextStarted().getStringExtra("chatName"));
    }

    @Test
    public void scannedGroupJoinsThroughBackend() throws Exception {
        String[][] cases = {{"g_books", "Book Circle"}, {"g_hiking", "Hiking Club"}};
        for (String[] c : cases) {
            scan("http://im.qrcard.example/imqr/g/bob/" + c[0]);
            Intent intent = nextStarted();
            assertEquals(ChatActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(c[0], intent.getStringExtra("chatId"));
            assertEquals(2, intent.getIntExtra("chatType", 0));
            assertEquals(c[1], intent.getStringExtra("chatName"));
            assertEquals("Public", intent.getStringExtra("groupType"));
        }
        ShadowToast.reset();
        scan("http://im.qrcard.example/imqr/g/bob/g_team");
        assertEquals(app.getString(R.string.pending_review), poll(ShadowToast::getTextOfLatestToast));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void scannedPcCodePostsLoginAndKeepsDialog() throws Exception {
        int before = BackendServer.pcLogins().size();
        AlertDialog dialog = scan("http://im.qrcard.example/imqr/pc/pc42/1717200000");
        String login = poll(() -> BackendServer.pcLogins().size() > before ? BackendServer.pcLogins().get(before).toString() : null);
        assertTrue(login, login.contains("\"userID\":\"alice\"") && login.contains("\"pcID\":\"pc42\"") && login.contains("\"timestamp\":\"1717200000\""));
        assertTrue(dialog.isShowing());
    }

    @Test
    public void scannedLinkOpensWebPageAndOtherTextNothing() {
        AlertDialog dialog = scan("https://example.org/page?id=1");
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(ProfileAboutActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("https://example.org/page?id=1", intent.getStringExtra("url"));
        assertFalse(dialog.isShowing());
        scan("just some words");
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
