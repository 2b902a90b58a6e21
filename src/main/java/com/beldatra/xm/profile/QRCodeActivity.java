/*
 * Shows a QR card for the signed-in user or for a group, scans QR codes and acts on what they
 * contain. onCreate reads the launch extras into bundle. setupViews wires the title bar and
 * buttons. The "mode" extra then picks one of three paths: personal card, group card, or an
 * immediate scan. A scanned card URL is split on "/" and routed by its type segment: a user opens
 * a chat, a group sends a join request, and a PC code confirms a desktop login. Other URLs open in
 * ProfileAboutActivity. The share path picks a friend, sends a snapshot of the card layout as an
 * image message, and closes the share dialog.
 */
package com.beldatra.xm.profile;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.imsdk.v2.V2TIMFriendInfoResult;
import com.tencent.imsdk.v2.V2TIMGroupInfoResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuicore.TUIThemeManager;
import com.tencent.qcloud.tuicore.component.TitleBarLayout;
import com.tencent.qcloud.tuicore.component.activities.BaseLightActivity;
import com.tencent.qcloud.tuicore.component.gatherimage.ShadeImageView;
import com.tencent.qcloud.tuicore.component.interfaces.ITitleBarLayout;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.tuichat.util.WXUtils;
import com.tencent.qcloud.tuikit.tuicontact.util.ApiUtils;
import com.tencent.qcloud.tuikit.tuicontact.util.ContactUtils;
import com.beldatra.xm.R;
import com.tencent.qcloud.tuikit.tuichat.dialog.ShareDialog;
import com.beldatra.xm.utils.QRCodeUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Most state is set once in onCreate and read later by click handlers and onActivityResult.
 * bundle, url and codeBmp are shared this way.
 */
public class QRCodeActivity extends BaseLightActivity implements View.OnClickListener {
    private TitleBarLayout titleBarLayout;
    private ShadeImageView userIcon;
    private TextView nickNameView;
    private TextView signatureView;
    private Button saveBtn;
    private ImageView codeImageView;
    /**
     * Generated QR bitmap used by save, long-press save and WeChat share. It stays null in scan
     * mode and when the avatar path throws.
     */
    private Bitmap codeBmp;
    private TextView desc;
    private Button scanBtn;
    private Button shareBtn;
    private Bitmap logoBmp;
    private String url;
    /**
     * Launch extras, read in onCreate, onClick and requestPcLogin. The code assumes the activity
     * was started with extras.
     */
    private Bundle bundle;
    private String filePath;
    /**
     * Set each time the title-bar share dialog is shown, and dismissed once a picked friend has
     * received the card image.
     */
    private AlertDialog shareDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrcode);
        userIcon = findViewById(R.id.self_icon);
        userIcon.setRadius(getResources().getDimensionPixelSize(R.dimen.demo_profile_face_radius));
        nickNameView = findViewById(R.id.self_nick_name);
        signatureView = findViewById(R.id.self_signature);

        desc = findViewById(R.id.qr_desc);
        Intent intent = getIntent();
        bundle = intent.getExtras();
        // setupViews must run before the long-click listener is attached, because it is the step
        // that looks up codeImageView.
        setupViews();
        codeImageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Long press does the same as the save button. The toast appears only when the
                // gallery save returns true.
                Boolean ret = ShareDialog.saveBitmapToGallery(QRCodeActivity.this.getBaseContext(), codeBmp);
                if (ret) {
                    Toast.makeText(QRCodeActivity.this.getBaseContext(), getString(R.string.photo_album_saved), Toast.LENGTH_SHORT).show();
                }
                return true;
            }
        });
        desc.setText(getResources().getString(R.string.self_qr_desc));
        // No "mode" extra means a personal card. "scan" opens the scanner at once without drawing
        // a code. "group" draws a group card.
        if (bundle.containsKey("mode")) {
            if (bundle.getString("mode").equals("scan")) {
                // Marks the page as scan-only, so each scan outcome in onActivityResult closes it
                // rather than leaving an empty card on screen.
                bIsScanBack = true;

                IntentIntegrator integrator = new IntentIntegrator(QRCodeActivity.this);
                integrator.setDesiredBarcodeFormats();
                integrator.setCaptureActivity(QRScanActivity.class);
                integrator.setPrompt("");
                integrator.setCameraId(0);
                integrator.setBeepEnabled(true);
                integrator.setBarcodeImageEnabled(true);
                integrator.initiateScan();
            } else if (bundle.getString("mode").equals("group")) {
                // These calls overwrite the title, name and signature that setupViews filled from
                // the personal-card extras. An empty signature is shown as "-".
                desc.setText(getResources().getString(R.string.group_qr_desc));
                nickNameView.setText(bundle.getString("groupName"));
                signatureView.setText(TextUtils.isEmpty(bundle.getString("signature")) ? "-" : bundle.getString("signature"));
                titleBarLayout.setTitle(getString(R.string.group_qrcode), ITitleBarLayout.Position.MIDDLE);
                // Group card URL carries the owner's userID and then the groupID. After split("/")
                // these become param[5] and param[6] in onActivityResult.
                url = "http://im.qrcard.example/imqr/g/" + bundle.getString("userID") + "/" + bundle.getString("groupID");

                // Defaults to the app logo as the image handed to QRCodeUtil. A non-null
                // "avatarImg" extra replaces it and also fills the header icon. If the key exists
                // but holds null, neither branch builds a code and codeBmp stays null.
                logoBmp = BitmapFactory.decodeResource(getResources(), R.drawable.demo_ic_logo_light);
                if (bundle.containsKey("avatarImg")) {
                    Bitmap avatarImg = bundle.getParcelable("avatarImg");
                    if (avatarImg != null) {
                        try {
                            logoBmp = avatarImg;
                            userIcon.setImageBitmap(avatarImg);
                            codeBmp = QRCodeUtil.createQRImage(url, 900, 900, logoBmp);
                            codeImageView.setImageBitmap(codeBmp);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    codeBmp = QRCodeUtil.createQRImage(url, 900, 900, logoBmp);
                    codeImageView.setImageBitmap(codeBmp);
                }
            }
        } else {
            // Personal card URL carries only the userID, which lands at param[5] when a scanner
            // splits it.
            url = "http://im.qrcard.example/imqr/u/" + bundle.getString("userID");

            logoBmp = BitmapFactory.decodeResource(getResources(), R.drawable.demo_ic_logo_light);
            if (bundle.containsKey("avatarImg")) {
                Bitmap avatarImg = bundle.getParcelable("avatarImg");
                if (avatarImg != null) {
                    try {
                        logoBmp = avatarImg;
                        userIcon.setImageBitmap(avatarImg);
                        codeBmp = QRCodeUtil.createQRImage(url, 900, 900, logoBmp);
                        codeImageView.setImageBitmap(codeBmp);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                codeBmp = QRCodeUtil.createQRImage(url, 900, 900, logoBmp);
                codeImageView.setImageBitmap(codeBmp);
            }
        }
    }

    /**
     * Binds the title bar and action buttons and fills the personal-card text. The right icon
     * opens a ShareDialog over the current QR drawable. Its friend-picker launch uses request code
     * 12, and onActivityResult routes that result to sendMsg.
     */
    private void setupViews() {
        titleBarLayout = findViewById(R.id.qrcode_title_bar);
        titleBarLayout.setTitle(getString(R.string.myself_qrcode), ITitleBarLayout.Position.MIDDLE);
        titleBarLayout.setOnLeftClickListener(this);
        titleBarLayout.getRightIcon().setVisibility(View.VISIBLE);
        titleBarLayout.setRightIcon(TUIThemeManager.getAttrResId(this,
                R.attr.chat_title_bar_more_menu));
        titleBarLayout.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareDialog dialog = new ShareDialog(QRCodeActivity.this, codeImageView.getDrawable(), new ShareDialog.OnSendFriendListener() {
                    @Override
                    public void onStartMemberListActivity() {
                        Bundle param = new Bundle();
                        TUICore.startActivity(QRCodeActivity.this, "StartFriendsListActivity", param, 12);
                    }
                });
                shareDialog = dialog.show();
            }
        });
        // The signature line shows the "phone" extra on a personal card. Group mode later replaces
        // it with the group signature.
        nickNameView.setText(bundle.getString("nickName"));
        signatureView.setText(bundle.getString("phone"));
        codeImageView = findViewById(R.id.code);
        saveBtn = findViewById(R.id.saveBtn);
        saveBtn.setOnClickListener(this);

        scanBtn = findViewById(R.id.scanBtn);
        scanBtn.setOnClickListener(this);

        shareBtn = findViewById(R.id.shareBtn);
        shareBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The title bar's left listener is this activity, so the back group arrives here and is
        // matched by identity.
        if (v == titleBarLayout.getLeftGroup()) {
            finish();
        } else if (v == saveBtn) {
            // When codeBmp is null the save button silently does nothing.
            if (codeBmp != null) {
                Boolean ret = ShareDialog.saveBitmapToGallery(getBaseContext(), codeBmp);
                if (ret) {
                    Toast.makeText(getBaseContext(), getString(R.string.photo_album_saved), Toast.LENGTH_SHORT).show();
                }
            }
        } else if (v == scanBtn) {
            // Same scanner setup as scan mode. The result comes back to onActivityResult under
            // IntentIntegrator.REQUEST_CODE.
            IntentIntegrator integrator = new IntentIntegrator(QRCodeActivity.this);
            integrator.setDesiredBarcodeFormats();
            integrator.setCaptureActivity(QRScanActivity.class);
            integrator.setPrompt("");
            integrator.setCameraId(0);
            integrator.setBeepEnabled(true);
            integrator.setBarcodeImageEnabled(true);
            integrator.initiateScan();
        } else if (v == shareBtn) {
            String path;
            String title;
            if (bundle.containsKey("mode") && bundle.getString("mode").equals("group")) {
                // '#' characters in the group ID become '/' inside the mini-program path. For
                // example, "a#b" is sent as "a/b".
                path = "/pages/Index/index?from=share&userID=" + bundle.getString("userID") + "&groupID=" + bundle.getString("groupID").replace('#', '/');
                title = "一起来 " + bundle.getString("groupName") + " 沟通吧~";
            } else {
                path = "/pages/Index/index?from=share&userID=" + bundle.getString("userID");
                title = "这是我的名片，请惠存~";
            }
            // Shares to a single WeChat chat session, using codeBmp as the card image.
            WXUtils.shareMiniProgram(title, "", path, "", codeBmp, SendMessageToWX.Req.WXSceneSession);
        }
    }

    /**
     * False unless onCreate saw mode "scan". Every scan branch checks it before calling finish.
     */
    boolean bIsScanBack = false;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        if (requestCode == IntentIntegrator.REQUEST_CODE) {
            // A null result or null contents covers a cancelled scan. The code skips routing and
            // falls through to the scan-mode finish.
            IntentResult scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);
            if (scanResult != null && scanResult.getContents() != null) {
                String value = scanResult.getContents();
                String[] param = value.split("/");
                if (value.startsWith("http://im.qrcard.example/imqr/")) {
                    String type = "";
                    if (param.length > 4) {
                        type = param[4];
                    }
                    String id = "";
                    if (param.length > 5) {
                        id = param[5];
                    }
                    switch (type) {
                        case "u":
                            List<String> ids = new ArrayList<>();
                            ids.add(id);
                            String friendId = id;
                            // Looks up the scanned user as a friend of the signed-in account. The
                            // chat opens only if the SDK returns at least one result.
                            V2TIMManager.getFriendshipManager().getFriendsInfo(
                                    ids,
                                    new V2TIMValueCallback<List<V2TIMFriendInfoResult>>() {
                                        @Override
                                        public void onSuccess(List<V2TIMFriendInfoResult> v2TIMFriendInfoResults) {
                                            if (v2TIMFriendInfoResults.size() > 0) {
                                                V2TIMFriendInfo friend = v2TIMFriendInfoResults.get(0).getFriendInfo();
                                                // Uses the friend remark as the chat title and falls
                                                // back to the profile nickname when the remark is
                                                // empty.
                                                String name = friend.getFriendRemark();
                                                if (TextUtils.isEmpty(name)) {
                                                    name = friend.getUserProfile().getNickName();
                                                }
                                                // Conversation type 1 is used here for a one-to-one
                                                // chat, while the group path passes 2.
                                                ContactUtils.startChatActivity(friendId, 1, name, "");
                                            }
                                        }

                                        @Override
                                        public void onError(int i, String s) {
                                            ToastUtil.toastShortMessage(getString(R.string.request_failed));
                                        }
                                    }
                            );
                            if (bIsScanBack) {
                                finish();
                            }
                            break;
                        case "g":
                            Callback callback = new Callback() {
                                @Override
                                public void onFailure(Call call, IOException e) {
                                    ToastUtil.toastShortMessage(getString(R.string.request_failed));
                                    if (bIsScanBack) {
                                        finish();
                                    }
                                }

                                @Override
                                public void onResponse(Call call, Response response) throws IOException {
                                    // Read data in the worker thread
                                    final String data = new String(response.body().string().getBytes("ISO-8859-1"), "UTF-8");
                                    int res;
                                    try {
                                        // Expects a body like {"MemberList":[{"Result":n}]} and
                                        // reads only the first member's Result. A missing key,
                                        // empty array or bad JSON lands in the catch and shows
                                        // request_failed.
                                        JSONObject body = new JSONObject(data);
                                        JSONArray array = body.getJSONArray("MemberList");
                                        res = ((JSONObject) array.get(0)).getInt("Result");
                                        // Results 1 and 2 open the group chat and 3 shows the
                                        // pending_review message. Any other value only falls
                                        // through to the scan-mode finish.
                                        switch (res) {
                                            case 1:
                                            case 2:
                                                List<String> list = new ArrayList<>();
                                                // param[6] is the group ID from the scanned URL, for
                                                // example "g9" in the split shown above.
                                                list.add(param[6]);
                                                V2TIMManager.getGroupManager().getGroupsInfo(list, new V2TIMValueCallback<List<V2TIMGroupInfoResult>>() {
                                                    @Override
                                                    public void onSuccess(List<V2TIMGroupInfoResult> v2TIMGroupInfoResults) {
                                                        // Opens the first returned group as conversation
                                                        // type 2, titled with its name and typed with its
                                                        // group type. If the lookup fails, onError does
                                                        // nothing.
                                                        ContactUtils.startChatActivity(param[6], 2, v2TIMGroupInfoResults.get(0).getGroupInfo().getGroupName(), v2TIMGroupInfoResults.get(0).getGroupInfo().getGroupType());
                                                    }

                                                    @Override
                                                    public void onError(int i, String s) {

                                                    }
                                                });
                                                break;
                                            case 3:
                                                ToastUtil.toastShortMessage(getString(R.string.pending_review));
                                                break;
                                        }
                                        if (bIsScanBack) {
                                            finish();
                                        }
                                    } catch (Exception e) {
                                        ToastUtil.toastShortMessage(getString(R.string.request_failed));
                                        if (bIsScanBack) {
                                            finish();
                                        }
                                    }
                                }
                            };
                            try {
                                // The join request names the scanned group and the currently
                                // logged-in user. It does not use the card owner in param[5].
                                JSONObject data = new JSONObject();
                                data.put("groupID", param[6]);
                                data.put("userID", V2TIMManager.getInstance().getLoginUser());
                                ApiUtils.callApi("/group/joinShareGroup", data, callback);
                            } catch (Exception e) {
                                ToastUtil.toastShortMessage(getString(R.string.request_failed));
                                if (bIsScanBack) {
                                    finish();
                                }
                            }
                            break;
                        case "pc":
                            // The PC id comes from param[5], and requestPcLogin sends param[6] as
                            // the timestamp.
                            final String pcId = id;
                            // Non-cancelable, so the user must choose OK or Cancel. Cancel closes
                            // the page only in scan mode.
                            new AlertDialog.Builder(this)
                                    .setMessage("确认在电脑上登录？")
                                    .setCancelable(false)
                                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            requestPcLogin(pcId, param);
                                        }
                                    })
                                    .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            if (bIsScanBack) {
                                                finish();
                                            }
                                        }
                                    })
                                    .show();
                            // the dialog or the login callback closes the page
                            return;
                        default:
                            break;
                    }
                } else if (value.toLowerCase(Locale.ROOT).matches("(?i)\\b((?:https?://|www\\d{0,3}[.]|[a-z0-9.\\-]+[.][a-z]+/|(?<!//)[a-z0-9.\\-]+[.][a-z]+/?)(?:[^\\s()<>]+|\\(([^\\s()<>]+|(\\([^\\s()<>]+\\)))*\\))+(?:\\(([^\\s()<>]+|(\\([^\\s()<>]+\\)))*\\)|[^\\s`!()\\[\\]{};:'\".,<>?«»“”‘’]))")) {
                    Intent webIntent = new Intent(this, ProfileAboutActivity.class);
                    webIntent.putExtra("url", value);
                    startActivity(webIntent);
                }
            }

            // Reached for every outcome except the PC case, which returned early so its dialog can
            // stay visible.
            if (bIsScanBack) {
                finish();
            }
        }
        //分享给好友
        else if (requestCode == 12) {
            if (intent == null || TextUtils.isEmpty(intent.getStringExtra("user_id_select"))) {
                return;
            }

            String userId = intent.getStringExtra("user_id_select");
            sendMsg(userId);
        }
    }

    /**
     * 将控件视图的内容转换成Bitmap
     */
    public Bitmap loadBitmapFromView() {
        LinearLayout layoutView = findViewById(R.id.qrcode_layout);
        Bitmap bitmap = Bitmap.createBitmap(layoutView.getMeasuredWidth(),
                layoutView.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        layoutView.layout(layoutView.getLeft(), layoutView.getTop(),
                layoutView.getRight(), layoutView.getBottom());
        layoutView.draw(canvas);
        return bitmap;
    }

    /**
     * Writes the card snapshot as a full-quality JPEG into the external cache. The file is named
     * after the login user, so each share reuses the same file, and FileOutputStream truncates it.
     * The snapshot is then sent to userId as an image message. An IOException while writing shows
     * the failure toast and nothing is sent.
     */
    private void sendMsg(String userId) {
        try {
            FileOutputStream fos;
            String filePath = getExternalCacheDir()+"/"+V2TIMManager.getInstance().getLoginUser()+".jpg";
            File file = new File(filePath);
            file.createNewFile();
            Bitmap bitmap = loadBitmapFromView();
            fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG,
                    100, fos);
            fos.close();

            // 拿到image消息实例对象
            V2TIMMessage v2TIMMessage = V2TIMManager.getMessageManager().createImageMessage(file.getPath());

            // 发送消息
            V2TIMManager.getMessageManager().sendMessage(
                    v2TIMMessage, userId, null,
                    V2TIMMessage.V2TIM_PRIORITY_NORMAL, false,
                    null, new V2TIMSendCallback<V2TIMMessage>() {

                        @Override
                        public void onProgress(int i) {
                        }

                        @Override
                        public void onSuccess(V2TIMMessage v2TIMMessage) {
                            // shareDialog was assigned when the share dialog opened. This send
                            // path is reached only from that dialog's friend picker.
                            shareDialog.dismiss();
                        }

                        @Override
                        public void onError(int code, String desc) {
                            Toast.makeText(QRCodeActivity.this, "分享失败" + desc, Toast.LENGTH_SHORT).show();
                        }
                    });
        } catch (IOException e) {
            Toast.makeText(QRCodeActivity.this, "发送失败" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Posts the card owner's userID from the launch extras, the scanned PC id and the scanned
     * timestamp to /pc/login. Success, failure and a thrown exception each close the page when it
     * was opened in scan mode.
     */
    private void requestPcLogin(String pcId, String[] param) {
        try {
            Callback cb = new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    e.printStackTrace();
                    ToastUtil.toastShortMessage(getString(R.string.request_failed));
                    if (bIsScanBack) {
                        finish();
                    }
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // Read data in the worker thread
                    final String data = new String(response.body().string().getBytes("ISO-8859-1"), "UTF-8");
                    try {
                        JSONObject body = new JSONObject(data);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (bIsScanBack) {
                        finish();
                    }
                }
            };

            JSONObject data = new JSONObject();
            data.put("userID", bundle.getString("userID"));
            data.put("pcID", pcId);
            data.put("timestamp", param[6]);
            ApiUtils.callApi("/pc/login", data, cb);
        } catch (Exception e) {
            e.printStackTrace();
            if (bIsScanBack) {
                finish();
            }
        }
    }

    private void openCode() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url))
                .addCategory(Intent.CATEGORY_BROWSABLE)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}
