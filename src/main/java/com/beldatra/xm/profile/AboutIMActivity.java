/*
 * Shows the About screen: the app version, rows that open web pages, an update check and language
 * selection. onCreate registers a local broadcast receiver for "demoLanguageChangedAction" and
 * then builds the screen with setupViews. Each broadcast runs setupViews again, which replaces the
 * whole content view, finds the views again and reattaches listeners, so the texts follow the new
 * language. onClick picks its action by comparing the clicked view with these fields, so it relies
 * on setupViews having refreshed them. onDestroy unregisters the receiver.
 */
package com.beldatra.xm.profile;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuicore.component.LineControllerView;
import com.tencent.qcloud.tuicore.component.TitleBarLayout;
import com.tencent.qcloud.tuicore.component.activities.BaseLightActivity;
import com.tencent.qcloud.tuicore.component.interfaces.ITitleBarLayout;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.beldatra.xm.R;
import com.beldatra.xm.login.LanguageSelectActivity;
import com.beldatra.xm.utils.ApiUtils;
import com.beldatra.xm.utils.TUIUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class AboutIMActivity extends BaseLightActivity implements View.OnClickListener {

    private TitleBarLayout titleBarLayout;
    private LineControllerView sdkVersionLv;
    private LineControllerView aboutIMLv;
    private LineControllerView privacyLv;
    private LineControllerView userAgreementLv;
    private LinearLayout backLv;
    private LineControllerView cancelAccountLv;
    private LineControllerView statementLv;
    private LineControllerView selfInfomationCollectionLv;
    private LineControllerView thirdPartSharedLv;
    private LineControllerView checkUpdate;
    private LineControllerView language;
    private BroadcastReceiver languageChangedReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Rebuilds the whole screen on each language broadcast instead of updating single texts.
        languageChangedReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                setupViews();
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction("demoLanguageChangedAction");
        // Registered before the first setupViews, so a language change during setup still leads to
        // a rebuild.
        LocalBroadcastManager.getInstance(this).registerReceiver(languageChangedReceiver, filter);
        setupViews();
    }

    private void setupViews() {
        // Calling setContentView again throws away the old view tree; every field below must be
        // found again, or onClick would compare against views no longer on screen.
        setContentView(R.layout.activity_about_im);
        titleBarLayout = findViewById(R.id.about_im_title_bar);
        sdkVersionLv = findViewById(R.id.about_sdk_version_lv);
        checkUpdate = findViewById(R.id.about_im_check_updte);
        // Kept only so onClick can tell a title-bar back click from the other rows by reference.
        backLv = titleBarLayout.findViewById(R.id.page_title_left_group);
        aboutIMLv = findViewById(R.id.about_im_lv);
        privacyLv = findViewById(R.id.about_im_privacy_lv);
        userAgreementLv = findViewById(R.id.about_user_agreement_lv);
        language = findViewById(R.id.about_im_language);
        titleBarLayout.getRightIcon().setVisibility(View.GONE);
        titleBarLayout.setTitle(
                getResources().getString(R.string.about_im), ITitleBarLayout.Position.MIDDLE);
        titleBarLayout.setOnLeftClickListener(this);
        Context context = getApplicationContext();
        // Shows the app's version name, falling back to the IM SDK version
        String sdkVersion = V2TIMManager.getInstance().getVersion();
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            sdkVersion = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        // Shows the package version name when it can be read; otherwise the IM SDK version fetched
        // above stays.
        sdkVersionLv.setContent(sdkVersion);
        aboutIMLv.setOnClickListener(this);
        privacyLv.setOnClickListener(this);
        userAgreementLv.setOnClickListener(this);
        checkUpdate.setOnClickListener(this);
        language.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each branch matches the clicked view by identity against the fields that the latest
        // setupViews set.
        if (v == aboutIMLv) {
            String title = getResources().getString(R.string.about_im);
            // The URL ends with a localized string resource plus "&t=" and the current time in
            // milliseconds, so each click builds a different URL.
            String url = "https://im.app.example/" + getResources().getString(R.string.privacy_url_en) + "&t=" + System.currentTimeMillis();
            startWebUrl(url, title);
        } else if (v == privacyLv) {
            String title = getResources().getString(R.string.im_privacy);
            String url = "https://696d-improd-0gjssxud6973fd9e-1302495980.tcb.qcloud.la/html/privacyAgreement.html"
                    + getResources().getString(R.string.privacy_url_en) + "&t=" + System.currentTimeMillis();
            startWebUrl(url, title);
        } else if (v == userAgreementLv) {
            String title = getResources().getString(R.string.im_user_agreement);
            String url = "https://696d-improd-0gjssxud6973fd9e-1302495980.tcb.qcloud.la/html/userAgreement.html"
                    + getResources().getString(R.string.privacy_url_en) + "&t=" + System.currentTimeMillis();
            startWebUrl(url, title);
        } else if (v == backLv) {
            onBackPressed();
        } else if (v == checkUpdate) {
            // Only a failure whose message is exactly "newest" shows the "no new version" toast;
            // other failures and every response do nothing in this screen.
            ApiUtils.checkUpdate(this, new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    if ("newest".equals(e.getMessage())) {
                        ToastUtil.toastShortMessage(getResources().getString(R.string.no_new));
                    }
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                }
            });
        } else if (v == language) {
            // Opens language selection; a later "demoLanguageChangedAction" broadcast would
            // rebuild this screen through the receiver.
            LanguageSelectActivity.startSelectLanguage(this);
        }
    }

    /**
     * Passes title and URL under the keys "title" and "url", which ProfileAboutActivity reads from
     * its intent, and starts that screen by name through TUIUtils.
     */
    private void startWebUrl(String url, String title) {
        Bundle param = new Bundle();
        param.putString("title", title);
        param.putString("url", url);
        TUIUtils.startActivity("ProfileAboutActivity", param);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Setting the field to null after unregistering makes sure the receiver is unregistered at
        // most once.
        if (languageChangedReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(languageChangedReceiver);
            languageChangedReceiver = null;
        }
    }
}
