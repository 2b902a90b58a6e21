/*
 * Tests QRCodeActivity end to end under Robolectric with native graphics. Each card is launched
 * with string extras, and its QR bitmap, saved files and sent images are decoded with ZXing and
 * compared with the expected payload. Scan results are fed back through onActivityResult to check
 * where each kind of code leads: a chat, a group join, a PC login prompt, a web page or nothing.
 * The backend starts once for the class, and the IM data is reloaded before every test. poll idles
 * the main looper until asynchronous work yields a toast, an intent or a record.
 */
package com.beldatra.xm.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.beldatra.xm.R;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.client.android.Intents;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.integration.android.IntentIntegrator;
import com.tencent.imsdk.v2.IMStandIn;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.tuicontact.ui.pages.StartFriendsListActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QRCodeActivityTest {
    /**
     * This is the prefix of every card payload. After it come u/user, g/owner/group or
     * pc/pcID/timestamp, as the expectations below show.
     */
    private static final String QR = "http://im.qrcard.example/imqr/";

    static {
        // The static block starts the server once when the class loads, before any test runs.
        BackendServer.start();
    }

    @Before
    public void load() {
        // Each test begins from the same IM data; the friends, remarks and groups the scan tests
        // expect come from this file.
        IMStandIn.load("stubs/im-data.json");
    }

    /**
     * Extras are key/value pairs in order, so an odd count throws ArrayIndexOutOfBoundsException.
     * setup runs the full lifecycle, so the card is already drawn when this returns.
     */
    private static QRCodeActivity card(String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QRCodeActivity.class);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return Robolectric.buildActivity(QRCodeActivity.class, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * ZXing searches the whole bitmap; when no code is found it throws NotFoundException, which
     * fails the test.
     */
    private static String decode(Bitmap bitmap) throws Exception {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)))).getText();
    }

    /**
     * This reads back image files written by the activity, such as gallery saves and sent images.
     */
    private static String decode(String path) throws Exception {
        try (FileInputStream in = new FileInputStream(path)) {
            return decode(BitmapFactory.decodeStream(in));
        }
    }

    /**
     * The cast fails unless the code view holds a BitmapDrawable.
     */
    private static Bitmap code(Activity activity) {
        return ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.code)).getDrawable()).getBitmap();
    }

    /**
     * onActivityResult is protected, so reflection calls it as if the scanner had returned. The
     * text sits under the result key that IntentIntegrator reads.
     */
    private static void scanned(Activity activity, String text) throws Exception {
        Method m = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
        m.setAccessible(true);
        m.invoke(activity, IntentIntegrator.REQUEST_CODE, Activity.RESULT_OK,
                new Intent(Intents.Scan.ACTION).putExtra(Intents.Scan.RESULT, text));
    }

    /**
     * Retries every 20 ms up to 250 times, at least 5 seconds in all, and returns null if nothing
     * appears. The sleep gives the backend's threads time to answer between looper idles.
     */
    private static <T> T poll(Supplier<T> value) throws InterruptedException {
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            T t = value.get();
            if (t != null) {
                return t;
            }
            Thread.sleep(20);
        }
        return null;
    }

    /**
     * Returns the first PC login the backend recorded for this pcID, or null if there is none.
     */
    private static JSONObject pcLogin(String pcID) {
        return BackendServer.pcLogins().stream().filter(l -> pcID.equals(l.optString("pcID"))).findFirst().orElse(null);
    }

    /**
     * Each call consumes the next started activity, so a second call returns the one after it, or
     * null.
     */
    private static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The gallery: the host's content resolver has no "media" provider and would drop what is written. */
    public static class Gallery extends ContentProvider {
        /**
         * The list is static so the test can clear it and read back what any provider instance
         * saved. An entry's index is the last segment of the uri that insert returns.
         */
        static final List<File> saved = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            try {
                saved.add(File.createTempFile("saved", ".jpg"));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            // For example, the first insert returns the uri with /0 appended, and openFile maps
            // that back to saved.get(0).
            return Uri.withAppendedPath(uri, String.valueOf(saved.size() - 1));
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // parseMode turns a mode string such as "w" into flags, so the activity writes its
            // image straight into the temp file.
            return ParcelFileDescriptor.open(saved.get(Integer.parseInt(uri.getLastPathSegment())), ParcelFileDescriptor.parseMode(mode));
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void myCardShowsNamePhoneAndUserCode() throws Exception {
        // The phone extra fills the signature line, while the code encodes only the userID.
        QRCodeActivity activity = card("userID", "alice", "nickName", "Alice", "phone", "13800000000");
        assertEquals("Alice", text(activity, R.id.self_nick_name));
        assertEquals("13800000000", text(activity, R.id.self_signature));
        assertEquals(QR + "u/alice", decode(code(activity)));
    }

    @Test
    public void groupCardShowsGroupAndGroupCode() throws Exception {
        // Group mode swaps the title, name, description and code to the group; the code carries
        // both the user ID and the group ID.
        QRCodeActivity activity = card("mode", "group", "userID", "alice", "groupID", "g_hiking",
                "groupName", "Hiking Club", "signature", "Weekend walks");
        assertEquals(activity.getString(R.string.group_qrcode), text(activity, R.id.page_title));
        assertEquals("Hiking Club", text(activity, R.id.self_nick_name));
        assertEquals("Weekend walks", text(activity, R.id.self_signature));
        assertEquals(activity.getString(R.string.group_qr_desc), text(activity, R.id.qr_desc));
        assertEquals(QR + "g/alice/g_hiking", decode(code(activity)));
    }

    @Test
    public void saveButtonAndLongPressSaveToAlbum() throws Exception {
        // Registering under MediaStore's authority routes media inserts to Gallery. saved is
        // cleared because it is static and shared across tests.
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        Gallery.saved.clear();
        QRCodeActivity activity = card("userID", "alice", "nickName", "Alice");
        activity.findViewById(R.id.saveBtn).performClick();
        assertEquals(activity.getString(R.string.photo_album_saved), ShadowToast.getTextOfLatestToast());
        // The reset makes the next assertion see the long-press toast rather than the earlier one.
        ShadowToast.reset();
        activity.findViewById(R.id.code).performLongClick();
        assertEquals(activity.getString(R.string.photo_album_saved), ShadowToast.getTextOfLatestToast());
        // Both the button and the long press each save one file, and both files decode to the same
        // user code.
        assertEquals(2, Gallery.saved.size());
        for (File file : Gallery.saved) {
            assertEquals(QR + "u/alice", decode(file.getPath()));
        }
    }

    @Test
    public void scanOpensScannerWhoseAlbumDecodesACode() throws Exception {
        QRCodeActivity activity = card("userID", "alice", "nickName", "Alice");
        activity.findViewById(R.id.scanBtn).performClick();
        // The scan button starts the scanner for a result under IntentIntegrator's request code.
        ShadowActivity.IntentForResult scan = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(IntentIntegrator.REQUEST_CODE, scan.requestCode);
        assertEquals(QRScanActivity.class.getName(), scan.intent.getComponent().getClassName());
        // Scan mode opens the scanner as soon as the page starts, with no button press.
        QRCodeActivity scanMode = card("mode", "scan", "userID", "alice");
        assertEquals(QRScanActivity.class.getName(),
                shadowOf(scanMode).getNextStartedActivityForResult().intent.getComponent().getClassName());

        // The scanner is built from the exact intent the card sent.
        QRScanActivity scanner = Robolectric.buildActivity(QRScanActivity.class, scan.intent).setup().get();
        scanner.findViewById(R.id.album).performClick();
        Intent pick = shadowOf(scanner).getNextStartedActivityForResult().intent;
        // Bob's card image is written to a file that serves as the album pick.
        File image = File.createTempFile("card", ".png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            code(card("userID", "bob", "nickName", "Bob")).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The picked file's uri is delivered as the gallery result. The scanner must decode it,
        // return the text in IntentIntegrator's format and finish.
        shadowOf(scanner).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        assertTrue(scanner.isFinishing());
        assertEquals(QR + "u/bob", IntentIntegrator.parseActivityResult(IntentIntegrator.REQUEST_CODE,
                shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent()).getContents());
    }

    @Test
    public void shareButtonAnswersWeChatNotInstalled() throws Exception {
        QRCodeActivity activity = card("userID", "alice", "nickName", "Alice");
        activity.findViewById(R.id.shareBtn).performClick();
        // poll waits because the toast appears only after looper work runs.
        assertEquals(activity.getString(R.string.wechat_not_install), poll(ShadowToast::getTextOfLatestToast));
    }

    @Test
    public void shareDialogSendsCardToPickedFriend() throws Exception {
        // The same page shares twice; each time the image sent must match the card currently on
        // screen.
        shareToBob(card("userID", "alice", "nickName", "Alice", "phone", "13800000000"), QR + "u/alice");
        // a later share sends the card on screen, not the one shared before
        shareToBob(card("mode", "group", "userID", "alice", "groupID", "g_hiking", "groupName", "Hiking Club"), QR + "g/alice/g_hiking");
    }

    private static void shareToBob(QRCodeActivity activity, String code) throws Exception {
        // The right title icon opens the share dialog, and its friend entry starts the friend
        // picker with request code 12.
        activity.findViewById(R.id.page_title_right_icon).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.dialog_xiang_mai_friend).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(12, pick.requestCode);
        assertEquals(StartFriendsListActivity.class.getName(), pick.intent.getComponent().getClassName());
        // The result names bob under user_id_select, as the picker returns it.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("user_id_select", "bob"));
        // The one-element array lets the anonymous callback hand its result out.
        V2TIMMessage[] newest = new V2TIMMessage[1];
        // bob's newest one-to-one message is fetched, and the assertions read it straight after
        // the call, so they rely on onSuccess having run by then.
        V2TIMManager.getMessageManager().getC2CHistoryMessageList("bob", 1, null, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> messages) {
                newest[0] = messages.get(0);
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
        // The card is sent as an image message whose file decodes to the expected code.
        assertEquals(V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE, newest[0].getElemType());
        assertEquals(code, decode(newest[0].getImageElem().getPath()));
    }

    @Test
    public void scannedFriendCardOpensChatByRemarkElseNickname() throws Exception {
        // chatType is 1 here and 2 for groups below. bob's chat name comes from his remark, and
        // carol, who has none, falls back to her nickname.
        QRCodeActivity activity = card("userID", "alice", "nickName", "Alice");
        scanned(activity, QR + "u/bob");
        Intent chat = started();
        assertEquals("bob", chat.getStringExtra("chatId"));
        assertEquals(1, chat.getIntExtra("chatType", 0));
        assertEquals("Bob from work", chat.getStringExtra("chatName"));
        scanned(activity, QR + "u/carol");
        assertEquals("Carol", started().getStringExtra("chatName"));
        // The normal card page stays open after handling a scan.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void scannedGroupCardJoinsThroughBackend() throws Exception {
        QRCodeActivity activity = card("userID", "alice", "nickName", "Alice");
        // Joining goes through the backend, so the chat intent is polled for rather than read at
        // once.
        scanned(activity, QR + "g/bob/g_books");
        Intent chat = poll(QRCodeActivityTest::started);
        assertEquals("g_books", chat.getStringExtra("chatId"));
        assertEquals(2, chat.getIntExtra("chatType", 0));
        assertEquals("Book Circle", chat.getStringExtra("chatName"));
        scanned(activity, QR + "g/bob/g_hiking");
        assertEquals("Hiking Club", poll(QRCodeActivityTest::started).getStringExtra("chatName"));
        // For g_team the join awaits approval: a pending-review toast appears and no chat opens.
        scanned(activity, QR + "g/bob/g_team");
        assertEquals(activity.getString(R.string.pending_review), poll(ShadowToast::getTextOfLatestToast));
        assertNull(started());
    }

    @Test
    public void scannedPcCodeLogsInOnlyWhenConfirmed() throws Exception {
        QRCodeActivity activity = card("userID", "alice", "nickName", "Alice");
        // A PC code shows a confirm dialog. Cancelling must record no login, while confirming
        // records alice with the code's timestamp.
        scanned(activity, QR + "pc/pc-no/1717200000");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        scanned(activity, QR + "pc/pc-yes/1717200001");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        JSONObject login = poll(() -> pcLogin("pc-yes"));
        assertEquals("alice", login.getString("userID"));
        assertEquals("1717200001", login.getString("timestamp"));
        // This is checked after the confirmed login has arrived, so a login sent for the cancelled
        // code would already be visible.
        assertNull(pcLogin("pc-no"));
    }

    @Test
    public void scannedTextOpensOnlyLinks() throws Exception {
        QRCodeActivity activity = card("userID", "alice", "nickName", "Alice");
        // A link opens ProfileAboutActivity with the link as the url extra, while plain text
        // starts nothing.
        scanned(activity, "https://example.org/page?id=1");
        Intent web = started();
        assertEquals(ProfileAboutActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://example.org/page?id=1", web.getStringExtra("url"));
        scanned(activity, "hello there");
        assertNull(started());
    }

    @Test
    public void scanModePageClosesAfterTheResult() throws Exception {
        // In scan mode the page finishes once it has handled a result.
        QRCodeActivity activity = card("mode", "scan", "userID", "alice");
        scanned(activity, QR + "u/bob");
        assertNotNull(started());
        assertTrue(activity.isFinishing());
    }
}
