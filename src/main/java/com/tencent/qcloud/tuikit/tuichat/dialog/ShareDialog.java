/*
 * Shows an image in a full-screen sheet with actions to share it to a WeChat chat or timeline,
 * save it to the gallery, or hand off to a member list through the listener. At construction the
 * bitmap is scanned with ZXing, and if a code is found a scan button appears. Scanned text that
 * starts with the imqr prefix is split on '/' into a type and IDs, which open a user chat, request
 * to join a group, or send a PC login request. Other text that matches a web-link pattern opens an
 * activity with it. The handlers dismiss through the dialog field, which BaseDialog.show() sets.
 */
package com.tencent.qcloud.tuikit.tuichat.dialog;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.imsdk.v2.V2TIMFriendInfoResult;
import com.tencent.imsdk.v2.V2TIMGroupInfoResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.beldatra.xm.profile.ProfileAboutActivity;
import com.tencent.qcloud.tuikit.tuichat.util.WXUtils;
import com.tencent.qcloud.tuikit.tuicontact.util.ApiUtils;
import com.tencent.qcloud.tuikit.tuicontact.util.ContactUtils;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

public class ShareDialog extends BaseDialog {

    /**
     * Source image for sharing, saving and barcode scanning.
     */
    private Bitmap bitmap;
    /**
     * Called without a null check, so it must be non-null by the time the in-app friend button is
     * tapped.
     */
    private OnSendFriendListener listener;

    @Override
    public int getLayout() {
        return R.layout.dialog_image;
    }

    public ShareDialog(Context context, Drawable drawable, OnSendFriendListener listener) {
        super(context);
        // The drawable must be a BitmapDrawable; any other type throws ClassCastException here.
        this.bitmap = ((BitmapDrawable) drawable).getBitmap();
        this.listener = listener;
        // Runs after super() has inflated root, so the views it looks up already exist.
        initView();
    }

    private void initView() {
        // Both the cancel button and the empty area close the sheet. dialog is set by then,
        // because root can only receive clicks after show() has attached it.
        root.findViewById(R.id.dialog_share_cancel).setOnClickListener(v -> dialog.dismiss());
        root.findViewById(R.id.dialog_goods_share_empty).setOnClickListener(v -> dialog.dismiss());

        root.findViewById(R.id.dialog_weichat_friend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // WXSceneSession sends to a single WeChat chat; the next button uses
                // WXSceneTimeline for the timeline.
                sendWeChat(SendMessageToWX.Req.WXSceneSession);
            }
        });

        root.findViewById(R.id.dialog_weichat_circle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendWeChat(SendMessageToWX.Req.WXSceneTimeline);
            }
        });

        root.findViewById(R.id.dialog_save_img).setOnClickListener(v -> {
            // The toast appears only when the save reports success; the sheet closes either way.
            if (saveBitmapToGallery(getContext(), bitmap)) Toast.makeText(getContext(), "保存成功", Toast.LENGTH_SHORT).show();
            dialog.dismiss();
        });

        root.findViewById(R.id.dialog_xiang_mai_friend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onStartMemberListActivity();
                dialog.dismiss();
            }
        });

        // Decoding runs synchronously on the full bitmap during construction. A null result keeps
        // the scan row hidden and attaches no handler.
        Result qrCode = decodeQRCode(bitmap);
        if (qrCode != null) {
            root.findViewById(R.id.dialog_scan_view).setVisibility(View.VISIBLE);
            root.findViewById(R.id.dialog_scan).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (qrCode.getText().startsWith("http://im.qrcard.example/imqr/")) {
                        // Example: prefix plus "u/abc" splits into "http:", "",
                        // "im.qrcard.example", "imqr", "u", "abc", so param[4] is the type and
                        // param[5] the id. The group and PC cases also read param[6], a third
                        // segment after the prefix.
                        String[] param = qrCode.getText().split("/");
                        String type = "";
                        String id = "";
                        // Missing segments leave type or id empty. An empty or unknown type
                        // matches no case, so only the final dismissal runs.
                        if (param.length > 4) {
                            type = param[4];
                        }
                        if (param.length > 5) {
                            id = param[5];
                        }
                        switch (type) {
                            case "u":
                                List<String> ids = new ArrayList<>();
                                // Copied into finalId because the anonymous callback can capture
                                // only effectively final locals.
                                String finalId = id;
                                ids.add(id);
                                // Looks the scanned ID up as a friend and opens a chat of type 1
                                // with it. The chat is titled with the friend's remark, or the
                                // profile nickname when the remark is empty.
                                V2TIMManager.getFriendshipManager().getFriendsInfo(ids, new V2TIMValueCallback<List<V2TIMFriendInfoResult>>() {
                                    @Override
                                    public void onSuccess(List<V2TIMFriendInfoResult> v2TIMFriendInfoResults) {
                                        // An empty result list opens nothing and shows no message.
                                        if (v2TIMFriendInfoResults.size() > 0) {
                                            V2TIMFriendInfo info = v2TIMFriendInfoResults.get(0).getFriendInfo();
                                            String name = info.getFriendRemark();
                                            if(TextUtils.isEmpty(name)) name = info.getUserProfile().getNickName();
                                            ContactUtils.startChatActivity(finalId, 1, name, "");
                                        }
                                    }

                                    @Override
                                    public void onError(int i, String s) {
                                        ToastUtil.toastShortMessage(getContext().getString(R.string.request_failed));
                                    }
                                });
                                break;
                            case "g":
                                Callback callback = new Callback() {
                                    @Override
                                    public void onFailure(Call call, IOException e) {
                                        ToastUtil.toastShortMessage(getContext().getString(R.string.request_failed));
                                    }

                                    @Override
                                    public void onResponse(Call call, Response response) throws IOException {
                                        String responseBody = response.body().string();
                                        // Re-encodes the text to ISO-8859-1 bytes and decodes them
                                        // as UTF-8, which turns UTF-8 bytes that were read as
                                        // Latin-1 back into the intended characters.
                                        responseBody = new String(responseBody.getBytes("ISO-8859-1"), "UTF-8");
                                        try {
                                            JSONObject object = new JSONObject(responseBody);
                                            // The join outcome is read from Result in the first
                                            // MemberList entry. A value of 1 or 2 fetches the
                                            // group and opens its chat, 3 shows the pending-review
                                            // toast, and any other value does nothing.
                                            JSONArray data = object.getJSONArray("MemberList");
                                            // A non-JSON body, a missing key or an empty
                                            // MemberList throws here, and the catch below reports
                                            // it as a failed request.
                                            JSONObject jsonObject = (JSONObject) data.get(0);
                                            int result = jsonObject.getInt("Result");
                                            if (result == 1 || result == 2) {
                                                List<String> list = new ArrayList<>();
                                                list.add(param[6]);
                                                V2TIMManager.getGroupManager().getGroupsInfo(list, new V2TIMValueCallback<List<V2TIMGroupInfoResult>>() {
                                                    @Override
                                                    public void onSuccess(List<V2TIMGroupInfoResult> v2TIMGroupInfoResults) {
                                                        // Only the first group result is used; the group
                                                        // name and type come from it, and chat type 2 is
                                                        // passed.
                                                        ContactUtils.startChatActivity(param[6], 2, v2TIMGroupInfoResults.get(0).getGroupInfo().getGroupName(), v2TIMGroupInfoResults.get(0).getGroupInfo().getGroupType());
                                                    }

                                                    @Override
                                                    public void onError(int i, String s) {

                                                    }
                                                });
                                            } else if (result == 3) {
                                                ToastUtil.toastShortMessage(getContext().getString(R.string.pending_review));
                                            }
                                        } catch (Exception e) {
                                            ToastUtil.toastShortMessage(getContext().getString(R.string.request_failed));
                                        }
                                    }
                                };
                                try {
                                    JSONObject postBody = new JSONObject();
                                    // param[6] is the group ID. A link with fewer than seven
                                    // segments throws here, and the catch shows the failure toast.
                                    postBody.put("groupID", param[6]);
                                    postBody.put("userID", V2TIMManager.getInstance().getLoginUser());
                                    // The outcome comes back through the callback, and the
                                    // dismissal below runs as soon as callApi returns.
                                    ApiUtils.callApi("/group/joinShareGroup", postBody, callback);
                                } catch (Exception e) {
                                    ToastUtil.toastShortMessage(getContext().getString(R.string.request_failed));
                                }
                                break;
                            case "pc":
                                try {
                                    Callback cb = new Callback() {
                                        @Override
                                        public void onFailure(Call call, IOException e) {
                                            e.printStackTrace();
                                            ToastUtil.toastShortMessage(getContext().getString(R.string.request_failed));
                                        }

                                        @Override
                                        public void onResponse(Call call, Response response) throws IOException {
                                            String responseBody = response.body().string();
                                            responseBody = new String(responseBody.getBytes("ISO-8859-1"), "UTF-8");
                                            try {
                                                JSONObject obj = new JSONObject(responseBody);

                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    };
                                    JSONObject postBody = new JSONObject();
                                    postBody.put("userID", V2TIMManager.getInstance().getLoginUser());
                                    postBody.put("pcID", id);
                                    postBody.put("timestamp", param[6]);
                                    ApiUtils.callApi("/pc/login", postBody, cb);
                                    // the dialog stays open after a successful PC login request
                                    return;
                                } catch (Exception e) {
                                    // Only a failure before the return reaches here; break then
                                    // leads to the normal dismissal below.
                                    e.printStackTrace();
                                }
                                break;
                        }
                    } else {
                        // Text without the prefix is acted on only when the whole string matches
                        // this web-link pattern (a scheme, a www prefix or a bare domain, followed
                        // by a path-like tail). Anything else just closes the sheet.
                        String linkRegEx = "(?i)\\b((?:https?:\\/\\/|www\\d{0,3}[.]|[a-z0-9.\\-]+[.][a-z]+\\/|(?<!\\/\\/)[a-z0-9.\\-]+[.][a-z]+\\/?)(?:[^\\s()<>]+|\\(([^\\s()<>]+|(\\([^\\s()<>]+\\)))*\\))+(?:\\(([^\\s()<>]+|(\\([^\\s()<>]+\\)))*\\)|[^\\s`!()\\[\\]{};:'\".,<>?«»“”‘’]))";
                        Pattern p = Pattern.compile(linkRegEx);
                        // Matching uses the lower-cased text, but the url extra carries the
                        // original casing.
                        Matcher m = p.matcher(qrCode.getText().toLowerCase(Locale.ROOT));
                        if (m.matches()) {
                            Intent i = new Intent(getContext(), ProfileAboutActivity.class);
                            i.putExtra("url", qrCode.getText());
                            getContext().startActivity(i);
                        }
                    }
                    // Reached by every path except a successful PC request, including unknown
                    // types and non-matching text.
                    dialog.dismiss();
                }
            });
        }
    }

    public interface OnSendFriendListener {
        void onStartMemberListActivity();
    }

    /**
     * Wraps the bitmap as a WeChat image message and hands it to WXUtils.share with the chosen
     * scene. The sheet then closes whatever the share outcome.
     */
    private void sendWeChat(int type) {
        WXImageObject imgObj = new WXImageObject(bitmap);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;
        WXUtils.share(msg, type);
        dialog.dismiss();
    }

    /**
     * Chooses the MediaStore path by API level. Android 10 (Q) and later insert a row and stream a
     * JPEG into it, and older versions use insertImage. Returns false when the chosen path reports
     * failure.
     */
    public static boolean saveBitmapToGallery(Context context, Bitmap toBitmap) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) return saveImage29(context, toBitmap);
        return saveImage(context, toBitmap);
    }

    private static boolean saveImage(Context context, Bitmap toBitmap) {
        // The same string, "xm" plus the current epoch milliseconds, serves as both title and
        // description.
        String title = "xm" + System.currentTimeMillis();
        String url = MediaStore.Images.Media.insertImage(context.getContentResolver(), toBitmap, title, title);
        // insertImage returns the new content URI as a string, or null on failure. isEmpty treats
        // both null and "" as failure.
        if (TextUtils.isEmpty(url)) return false;
        return true;
    }

    private static boolean saveImage29(Context context, Bitmap toBitmap) {
        // Inserts a row with no columns set; the image data comes only from the stream written
        // below.
        Uri insertUri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        boolean bool = false;
        try {
            OutputStream outputStream = context.getContentResolver().openOutputStream(insertUri, "rw");
            // Compresses as JPEG at quality 100. compress returns false if it cannot write, and
            // that becomes the method's result.
            bool = toBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            outputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
            // A failure opening, writing or closing the stream makes the save report false.
            return false;
        }
        if (bool) return true;
        return false;
    }

    /**
     * Reads every pixel into one ARGB int array of width*height entries (1080x1920 gives 2,073,600
     * ints) and hands it to ZXing through a hybrid binarizer. With no hints, MultiFormatReader
     * tries each format it supports, so non-QR barcodes also produce a Result. NotFoundException
     * means nothing was decoded and yields null.
     */
    private Result decodeQRCode(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        RGBLuminanceSource source = new RGBLuminanceSource(width, height, pixels);
        BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(source));
        MultiFormatReader reader = new MultiFormatReader();
        try {
            return reader.decode(binaryBitmap);
        } catch (NotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

}
