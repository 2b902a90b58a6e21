package com.beldatra.xm.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beldatra.xm.R;
import com.beldatra.xm.login.LanguageSelectActivity;
import com.tencent.imsdk.v2.IMStandIn;
import com.tencent.liteav.trtccalling.TUICallingImpl;
import com.tencent.qcloud.tuicore.TUIThemeManager;
import com.tencent.qcloud.tuicore.util.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.Supplier;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {
    private static final int[] SWITCHES = {R.id.offline_msg, R.id.voice_video, R.id.msg_detail, R.id.msg_call, R.id.msg_remind, R.id.msg_shake};
    private static final String[] KEYS = {"SP_OFFLINE_MSG", "VOICE_VIDEO", "MSG_DETAIL", "MSG_CALL", "MSG_REMIND", "MSG_SHAKE"};
    private final Application app = RuntimeEnvironment.getApplication();

    static {
        BackendServer.start();
    }

    @Before
    public void load() {
        IMStandIn.load("stubs/im-data.json");
    }

    @After
    public void defaultVersionFile() {
        System.clearProperty("backend.version.file");
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String line(Activity activity, int row, int part) {
        return ((TextView) activity.findViewById(row).findViewById(part)).getText().toString();
    }

    private Intent started() {
        return shadowOf(app).getNextStartedActivity();
    }

    private static <T> T poll(Supplier<T> value, int tries) throws InterruptedException {
        for (int i = 0; i < tries; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            T t = value.get();
            if (t != null) {
                return t;
            }
            Thread.sleep(20);
        }
        return null;
    }

    private static void checkUpdate(String versionFile) {
        System.setProperty("backend.version.file", versionFile);
        AboutIMActivity about = Robolectric.buildActivity(AboutIMActivity.class).setup().get();
        about.findViewById(R.id.about_im_check_updte).performClick();
    }

    private static String versionFile(String version, String forceUpdate) throws Exception {
        File file = File.createTempFile("android", ".json");
        Files.write(file.toPath(), ("{\"title\":\"\",\"version\":\"" + version + "\",\"forceUpdate\":\"" + forceUpdate
                + "\",\"url\":\"https://download.example/xm.apk\",\"updateTime\":\"2024-06-01\",\"content\":\"Fixes\"}")
                .getBytes(StandardCharsets.UTF_8));
        return file.getPath();
    }

    @Test
    public void webPageShowsTitleAndLoadsUrl() {
        Intent intent = new Intent(app, ProfileAboutActivity.class).putExtra("title", "Help").putExtra("url", "https://example.org/help");
        ProfileAboutActivity page = Robolectric.buildActivity(ProfileAboutActivity.class, intent).setup().get();
        assertEquals("Help", text(page, R.id.page_title));
        assertEquals("https://example.org/help", shadowOf((WebView) page.findViewById(R.id.wv_view)).getLastLoadedUrl());
    }

    @Test
    public void settingsRowOpensNotificationSettings() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, launch).setup().get();
        settings.findViewById(R.id.message_notification).performClick();
        assertEquals(MessageNotificationActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void notificationSwitchesAreKeptAndSystemPageOpens() {
        MessageNotificationActivity page = Robolectric.buildActivity(MessageNotificationActivity.class).setup().get();
        for (int i = 0; i < SWITCHES.length; i++) {
            page.findViewById(SWITCHES[i]).performClick();
            assertTrue(KEYS[i], SPUtils.getBoolean(KEYS[i]));
        }
        page.findViewById(R.id.msg_system_setting).performClick();
        Intent system = started();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", system.getAction());
        assertEquals("package:com.beldatra.xm", system.getDataString());
    }

    @Test
    public void notificationSwitchesRestoreStateWithoutSideEffects() {
        for (int i = 0; i < KEYS.length; i++) {
            SPUtils.put(KEYS[i], i % 2 == 0);
        }
        MessageNotificationActivity page = Robolectric.buildActivity(MessageNotificationActivity.class).setup().get();
        for (int i = 0; i < SWITCHES.length; i++) {
            assertEquals(KEYS[i], i % 2 == 0, ((CompoundButton) page.findViewById(SWITCHES[i])).isChecked());
        }
        assertNull(IMStandIn.offlinePushConfig());
    }

    @Test
    public void offlinePushSwitchRegistersAndClearsPush() {
        MessageNotificationActivity page = Robolectric.buildActivity(MessageNotificationActivity.class).setup().get();
        page.findViewById(R.id.offline_msg).performClick();
        assertNotNull(IMStandIn.offlinePushConfig());
        page.findViewById(R.id.offline_msg).performClick();
        assertNull(IMStandIn.offlinePushConfig());
    }

    @Test
    public void callSwitchSetsMuteModeToItsInverse() {
        MessageNotificationActivity page = Robolectric.buildActivity(MessageNotificationActivity.class).setup().get();
        page.findViewById(R.id.voice_video).performClick();
        assertFalse(TUICallingImpl.sharedInstance(page).isMuteMode());
        page.findViewById(R.id.voice_video).performClick();
        assertTrue(TUICallingImpl.sharedInstance(page).isMuteMode());
    }

    @Test
    public void aboutShowsVersionAndOpensPages() {
        AboutIMActivity about = Robolectric.buildActivity(AboutIMActivity.class).setup().get();
        assertEquals("1.0.0", line(about, R.id.about_sdk_version_lv, R.id.core_line_content));
        int[] rows = {R.id.about_im_lv, R.id.about_im_privacy_lv, R.id.about_user_agreement_lv};
        int[] titles = {R.string.about_im, R.string.im_privacy, R.string.im_user_agreement};
        for (int i = 0; i < rows.length; i++) {
            about.findViewById(rows[i]).performClick();
            Intent page = started();
            assertEquals(ProfileAboutActivity.class.getName(), page.getComponent().getClassName());
            assertEquals(about.getString(titles[i]), page.getStringExtra("title"));
            assertTrue(page.getStringExtra("url"), page.getStringExtra("url").contains("?lang=en&t="));
            assertTrue(page.getStringExtra("url"), page.getStringExtra("url").startsWith("https://"));
        }
    }

    @Test
    public void newerVersionShowsUpdateDialogSkippableUnlessForced() throws Exception {
        checkUpdate(versionFile("1.0.1", "0"));
        AlertDialog dialog = poll(ShadowAlertDialog::getLatestAlertDialog, 250);
        assertEquals(app.getString(R.string.update_title) + "[1.0.1]", shadowOf(dialog).getTitle().toString());
        assertEquals(View.VISIBLE, dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
        ShadowAlertDialog.reset();
        checkUpdate(versionFile("2.0.0", "1"));
        dialog = poll(ShadowAlertDialog::getLatestAlertDialog, 250);
        assertEquals(View.VISIBLE, dialog.getButton(AlertDialog.BUTTON_POSITIVE).getVisibility());
        assertNotEquals(View.VISIBLE, dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
        ShadowAlertDialog.reset();
        checkUpdate(versionFile("1.0.0.1", "0"));
        assertEquals(app.getString(R.string.update_title) + "[1.0.0.1]",
                shadowOf(poll(ShadowAlertDialog::getLatestAlertDialog, 250)).getTitle().toString());
    }

    @Test
    public void sameOrOlderVersionToastsNoNew() throws Exception {
        checkUpdate(versionFile("1.0.0", "0"));
        assertEquals(app.getString(R.string.no_new), poll(ShadowToast::getTextOfLatestToast, 250));
        ShadowToast.reset();
        checkUpdate(versionFile("0.9.9", "1"));
        assertEquals(app.getString(R.string.no_new), poll(ShadowToast::getTextOfLatestToast, 250));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void unreadableVersionFileShowsNothing() throws Exception {
        File garbage = File.createTempFile("android", ".json");
        Files.write(garbage.toPath(), "<html>".getBytes(StandardCharsets.UTF_8));
        for (String file : new String[] {garbage.getPath(), garbage.getPath() + ".missing"}) {
            checkUpdate(file);
            // nothing is expected: watch for a second
            assertNull(poll(() -> ShadowToast.getTextOfLatestToast() != null ? "toast"
                    : ShadowAlertDialog.getLatestAlertDialog() != null ? "dialog" : null, 50));
        }
    }

    @Test
    public void chosenLanguageReloadsAboutTexts() {
        AboutIMActivity about = Robolectric.buildActivity(AboutIMActivity.class).setup().get();
        assertEquals("About", text(about, R.id.page_title));
        about.findViewById(R.id.about_im_language).performClick();
        LanguageSelectActivity select = Robolectric.buildActivity(LanguageSelectActivity.class, started()).setup().get();
        try {
            RecyclerView list = select.findViewById(R.id.theme_recycler_view);
            list.measure(0, 0);
            list.layout(0, 0, 480, 800);
            View chinese = list.getChildAt(1);
            assertEquals("简体中文", ((TextView) chinese.findViewById(R.id.name)).getText().toString());
            chinese.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("关于", text(about, R.id.page_title));
            assertEquals("隐私政策", line(about, R.id.about_im_privacy_lv, R.id.core_line_name));
            assertTrue(select.isFinishing());
        } finally {
            TUIThemeManager.getInstance().changeLanguage(app, "en");
        }
    }
}
