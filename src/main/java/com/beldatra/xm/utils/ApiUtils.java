/*
 * Sends signed JSON requests to the app's backend and checks for a newer app build, both through
 * OkHttp. callApi posts a body to the API base plus an endpoint path, puts a timestamp and an MD5
 * signature in the query, and passes the asynchronous result to the caller's Callback. checkUpdate
 * fetches a version JSON, compares its dotted version with the installed versionName on the main
 * thread, and shows an update dialog when the fetched version is newer. The static canDismiss flag
 * links that dialog's skip button to its dismiss listener.
 */
package com.beldatra.xm.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Handler;

import com.beldatra.xm.R;
import com.tencent.qcloud.tuikit.tuicontact.util.MD5;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public class ApiUtils {

    /**
     * Both URLs can be overridden by JVM system properties. The api argument is appended directly,
     * and the default base has no trailing slash, so api should begin with its own slash.
     */
    private static String APISERVER = System.getProperty("xm.api.base", "https://api.app-backend.example/api/app");
    private static MediaType JSONType = MediaType.parse("application/json; charset=utf-8");
    private static String VersionJSON = System.getProperty("xm.version.url", "https://static.app-backend.example/json/android.json");
    /**
     * Only the skip button sets this to true. While it is false, the dismiss listener shows the
     * dialog again.
     */
    private static boolean canDismiss = false;
    /**
     * enqueue returns at once, and callback runs on an OkHttp worker thread, not the main thread.
     * A null data is sent as the text "null".
     */
    public static void callApi(final String api, JSONObject data,  final Callback callback) {

        OkHttpClient mOkHttpClient = new OkHttpClient();
        String json = String.valueOf(data);
        RequestBody requestBody = RequestBody.create(json,JSONType);

        // The same time goes into the query and into the signed string, and the signed json is
        // exactly the body sent, so the server can rebuild the sign.
        String time = String.valueOf(System.currentTimeMillis());

        // sign = md5("android/<api>/<body>/<secret>/<time>")
        String query = "?app=android"+"&time="+time+"&sign="+MD5.md5Password("android/"+api+"/"+json+"/"+"YOUR_API_SIGN_SECRET"+"/"+time);

        Request request = new Request.Builder()
                .url(APISERVER+api+query)
                .post(requestBody)
                .build();

        mOkHttpClient.newCall(request).enqueue(callback);
    }

    public static void checkUpdate(final Activity activity,final Callback callback){

        // Bound to the main looper so that parsing and the dialog run on the UI thread. Network
        // failures, though, reach the callback from OkHttp's thread.
        final Handler handler = new Handler(activity.getMainLooper());
        new Thread(new Runnable() {
                @Override
                public void run() {


                    OkHttpClient mOkHttpClient = new OkHttpClient();

                    String time = String.valueOf(System.currentTimeMillis());

                    // The timestamp makes each request URL different, so a cache cannot return an
                    // older copy of the file.
                    Request request = new Request.Builder()
                            .url(VersionJSON+"?t="+time)
                            .build();

                    mOkHttpClient.newCall(request).enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            callback.onFailure(call, e);
                        }

                        @Override
                        public void onResponse(Call call, Response response) throws IOException {

                            final String json = response.body().string();

                            handler.post(new Runnable() {

                                @Override
                                public void run() {
                                    try {

                                        // A missing key, a non-numeric version part or a failed
                                        // package lookup throws, and the catch below reports it
                                        // through onFailure.
                                        JSONObject result = new JSONObject(json);
                                        String title = result.getString("title");
                                        String version = result.getString("version");
                                        // Only the exact string "1" forces the update.
                                        Boolean forceUpdate = result.getString("forceUpdate").equals("1");
                                        final String url = result.getString("url");
                                        // required field, value not used
                                        result.getString("updateTime");
                                        String content = result.getString("content");

                                        PackageInfo packInfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(),0);
                                        // Parts are compared left to right as integers, a missing
                                        // installed part counts as 0, and the first part that
                                        // differs decides. Installed 1.2.9 against 1.3 gives 3>2,
                                        // so hasNew. Installed 1.2 against 1.2.1 gives 1>0.
                                        // Installed 1.2.1 against 1.2 ends the loop with hasNew
                                        // false.
                                        String[] curVersions = packInfo.versionName.split("\\.");
                                        String[] newVersion = version.split("\\.");

                                        boolean hasNew = false;

                                        for(int i = 0;i<newVersion.length;i++){

                                            int curVersion = i < curVersions.length ? Integer.parseInt(curVersions[i]) : 0;
                                            if(Integer.parseInt(newVersion[i]) > curVersion){
                                                hasNew = true;
                                                break;
                                            }
                                            if(Integer.parseInt(newVersion[i]) < curVersion){
                                                break;
                                            }
                                        }

                                        if(hasNew){

                                            // An earlier skip may have left the shared flag true,
                                            // so it is reset here.
                                            canDismiss = false;

                                            AlertDialog.Builder builder = new AlertDialog.Builder(activity);

                                            // An empty title falls back to update_title, then the
                                            // version is added in brackets, so "New" and "1.3"
                                            // give "New[1.3]".
                                            builder.setTitle((title.isEmpty()?activity.getResources().getString(R.string.update_title):title)+"["+version+']').setMessage(content);

                                            builder.setPositiveButton(activity.getResources().getString(R.string.update_ok), new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int id) {

                                                    // AlertDialog buttons dismiss the dialog by default.
                                                    // canDismiss is still false, so the listener shows
                                                    // the dialog again after the url opens.
                                                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url+"?t="+System.currentTimeMillis()));
                                                    activity.startActivity(intent);
                                                }
                                            });

                                            // A forced update has no skip button, so the callback
                                            // is never called.
                                            if(!forceUpdate)
                                                builder.setNegativeButton(activity.getResources().getString(R.string.update_skip), new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int id) {

                                                        canDismiss = true;

                                                        dialog.dismiss();

                                                        try {
                                                            // A skip is reported as a success with a null
                                                            // Response. Any exception the callback throws is
                                                            // ignored.
                                                            callback.onResponse(call,null);
                                                        }catch (Exception e){
                                                        }
                                                    }
                                                });

                                            final AlertDialog dialog = builder.create();

                                            dialog.setCancelable(false);

                                            // keep the dialog on screen until the user skips the update
                                            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                                @Override
                                                public void onDismiss(DialogInterface dialogInterface) {
                                                    if(!canDismiss){
                                                        dialog.show();
                                                    }
                                                }
                                            });

                                            dialog.show();

                                        }else{
                                            // When no newer version exists, this failure's message
                                            // is "newest". Other errors wrap their cause instead.
                                            callback.onFailure(call, new IOException("newest"));
                                        }
                                    }catch (Exception e){
                                        callback.onFailure(call, new IOException(e));
                                    }
                                }
                            });

                        }
                    });
                }
            }).start();
    }

}
