/*
 * Shows a web page in a WebView under a title bar; the page title and the URL come from the intent
 * extras "title" and "url", as AboutIMActivity's startWebUrl supplies them.
 */
package com.beldatra.xm.profile;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.tencent.qcloud.tuicore.component.TitleBarLayout;
import com.tencent.qcloud.tuicore.component.activities.BaseLightActivity;
import com.tencent.qcloud.tuicore.component.interfaces.ITitleBarLayout;
import com.beldatra.xm.R;

public class ProfileAboutActivity extends BaseLightActivity implements View.OnClickListener {

    private TitleBarLayout titleBarLayout;
    private LinearLayout backLv;
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.profile_about_activity);
        titleBarLayout = findViewById(R.id.webview_title);
        backLv = titleBarLayout.findViewById(R.id.page_title_left_group);
        webView = findViewById(R.id.wv_view);
        // Runs only after the title bar, back group and WebView are found, because setupViews uses
        // all three.
        setupViews();
    }

    private void setupViews() {
        titleBarLayout.getRightIcon().setVisibility(View.GONE);
        titleBarLayout.setTitle(
                getIntent().getStringExtra("title"), ITitleBarLayout.Position.MIDDLE);
        titleBarLayout.setOnLeftClickListener(this);
        // The URL is read once in onCreate; this screen never reloads it and never follows a new
        // intent.
        String url = getIntent().getStringExtra("url");
        webView.loadUrl(url);
    }

    @Override
    public void onClick(View v) {
        // Back leaves the activity through onBackPressed.
        if (v == backLv) {
            onBackPressed();
        }
    }
}
