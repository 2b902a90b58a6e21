/*
 * Gives the group module its own copy of the contact module's signed request helpers and reuses
 * that module's MD5 class: callApi posts JSON, and upload posts a JPEG form part named image. Each
 * request carries app=android, a millisecond time and a sign, and completes asynchronously through
 * the caller's OkHttp Callback.
 */
package com.tencent.qcloud.tuikit.tuigroup.util;

import java.io.File;

import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import com.tencent.qcloud.tuikit.tuicontact.util.MD5;

import org.json.JSONObject;

public class ApiUtils {
    private static String APISERVER = System.getProperty("xm.api.base", "https://app-server.example/api/app");
    /**
     * Marks callApi's JSON bodies as UTF-8.
     */
    private static MediaType JSONType = MediaType.parse("application/json; charset=utf-8");

    public static void callApi(String api, JSONObject data, Callback callback) {
        OkHttpClient mOkHttpClient = new OkHttpClient();
        String json = String.valueOf(data);
        RequestBody requestBody = RequestBody.create(json, JSONType);
        // The timestamp is taken once and used in both the query and the signature, so the two
        // always match.
        String time = String.valueOf(System.currentTimeMillis());
        // The signature is an MD5 over platform, path, body, shared secret and timestamp
        String query = "?app=android&time=" + time + "&sign=" + MD5.md5Password("android/" + api + "/" + json + "/" + "YOUR_API_SECRET" + "/" + time);
        Request request = new Request.Builder().url(APISERVER + api + query).post(requestBody).build();
        // A new OkHttpClient is built for each call; enqueue returns immediately.
        mOkHttpClient.newCall(request).enqueue(callback);
    }

    public static void upload(File file, JSONObject data, String param,Callback callback) {
        OkHttpClient mOkHttpClient = new OkHttpClient();

        RequestBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("image", file.getName(), RequestBody.create(MediaType.parse("image/jpeg"), file))
                .build();
        String time = String.valueOf(System.currentTimeMillis());
        String json = String.valueOf(data);
        // For example, time 1000 and data {} sign "android//upload/avatar/{}/" plus the constant
        // and "/1000"; param follows sign and is left out of the signature.
        String query = "?app=android&time=" + time + "&sign=" + MD5.md5Password("android//upload/avatar/" + json + "/" + "YOUR_API_SECRET" + "/" + time) + param;
        Request request = new Request.Builder().url(APISERVER + "/upload/avatar" + query).post(requestBody).build();
        mOkHttpClient.newCall(request).enqueue(callback);

    }
}
