/*
 * Wraps the WeChat open SDK to share text and mini-program cards and to open a mini program.
 * initialize must run first: it stores the context and creates and registers the shared static
 * IWXAPI that every other method uses. shareMessage and shareMiniProgram first check that WeChat
 * is installed and show a toast if it is not. They then build a WXMediaMessage and hand it to
 * share, which wraps it in a request for the chosen scene.
 */
package com.tencent.qcloud.tuikit.tuichat.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.tuichat.R;

/**
 * 微信分享工具类
 */
public class WXUtils {
    /**
     * Kept only to look up the "not installed" toast string.
     */
    private static Context ctx;
    /**
     * 微信开放平台注册的 Android 应用 appId
     */
    private static final String WECHAT_APPID = "WECHAT_APP_ID_PLACEHOLDER";

    private static final String MINI_PROGRAM_ID = "MINI_PROGRAM_ID_PLACEHOLDER";

    /**
     * Null until initialize runs; every share or launch method dereferences it.
     */
    private static IWXAPI api;

    public static IWXAPI getApi() {
        return api;
    }

    /**
     * 初始化
     */
    public static void initialize(Context context){
        ctx=context;
        api = WXAPIFactory.createWXAPI(context,WECHAT_APPID,true);
        api.registerApp(WECHAT_APPID);
    }

    /**
     * 分享信息
     * @param wxSceneType WXSceneSession 分享给好友, WXSceneTimeline 分享到朋友圈, WXSceneFavorite 添加到微信收藏
     */
    public static void shareMessage(String data ,String desc, int wxSceneType ){
        if (!api.isWXAppInstalled()) {
            ToastUtil.toastShortMessage(ctx.getString(R.string.wechat_not_install));
            return;
        }

        WXTextObject wxTextObject = new WXTextObject();
        wxTextObject.text = data;

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = wxTextObject;
        msg.description = desc;
        share(msg, wxSceneType);
    }

    /**
     * 分享小程序
     * @param path 小程序内页面的路径
     * @param url 网页的页面URL，为空时使用默认地址
     */
    public static void shareMiniProgram(String title, String desc, String path, String url, Bitmap thumb, int wxSceneType ){
        if (!api.isWXAppInstalled()) {
            ToastUtil.toastShortMessage(ctx.getString(R.string.wechat_not_install));
            return;
        }

        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();

        miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;// 正式版:0，测试版:1，体验版:2

        miniProgramObj.userName=MINI_PROGRAM_ID;           // 小程序的原始id
        miniProgramObj.path=path;                       // 小程序的路径
        // A null or empty url falls back to a fixed web page address.
        miniProgramObj.webpageUrl= TextUtils.isEmpty(url)?"http://im.chat.example/":url; // 小程序的网页URL

        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = title;
        msg.description=desc;
        // The thumbnail is first padded to 5:4 by resizeBitmap.
        msg.setThumbImage(resizeBitmap(thumb)); //设置缩略图
        share(msg, wxSceneType);
    }

    public static void share(WXMediaMessage msg, int wxSceneType) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds serves as the request's transaction tag.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = wxSceneType;

        api.sendReq(req);
    }

    /**
     * Unlike the share methods, this sends the launch request without checking that WeChat is
     * installed.
     */
    public static void toMiniProgram(String id){
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = id; // 填小程序原始id
        api.sendReq(req);
    }

    // 将图片补白边到 5:4 的比例
    private static Bitmap resizeBitmap(Bitmap originalBitmap) {
        int originalWidth = originalBitmap.getWidth();
        int originalHeight = originalBitmap.getHeight();

        int targetWidth;
        int targetHeight;

        // A ratio of 1.25 or more keeps the width and sets the height to width × 4/5; for example,
        // 200×100 becomes 200×160 with the image drawn 30 px from the top.
        if ((double) originalWidth / originalHeight >= 1.25) {
            targetWidth = originalWidth;
            targetHeight = (int) (originalWidth * 4 / 5.0);
        } else {
            // Narrower images keep the height and widen to height × 5/4; for example, 100×100
            // becomes 125×100, drawn at left 12, with the remaining bands left white.
            targetWidth = (int) (originalHeight * 5 / 4.0);
            targetHeight = originalHeight;
        }

        Bitmap resizedBitmap = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(resizedBitmap);
        canvas.drawColor(Color.WHITE);
        int left = (targetWidth - originalWidth) / 2;
        int top = (targetHeight - originalHeight) / 2;
        canvas.drawBitmap(originalBitmap, left, top, null);
        return resizedBitmap;
    }

}
