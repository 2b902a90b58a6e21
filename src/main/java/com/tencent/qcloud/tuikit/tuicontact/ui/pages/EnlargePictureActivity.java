/*
 * Shows a user's image full screen in a zoomable view. It loads the URL passed in the USER_IMG
 * extra with GlideEngine and tints the status bar with the theme's header colour.
 */
package com.tencent.qcloud.tuikit.tuicontact.ui.pages;

import android.os.Bundle;
import android.view.Window;

import com.tencent.qcloud.tuicore.TUIThemeManager;
import com.tencent.qcloud.tuicore.component.activities.BaseLightActivity;
import com.tencent.qcloud.tuicore.component.imageEngine.impl.GlideEngine;
import com.tencent.qcloud.tuikit.tuicontact.R;
import com.tencent.qcloud.tuikit.tuicontact.ui.view.ZoomImageView;

public class EnlargePictureActivity extends BaseLightActivity {
    /**
     * Intent extra key that callers must set to the image URL; without it getStringExtra returns
     * null.
     */
    public static final String USER_IMG = "USER_IMG";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enlarge_picture);
        ZoomImageView imageView = this.findViewById(R.id.user_img);
        String url = getIntent().getStringExtra(USER_IMG);
        GlideEngine.loadImage(imageView,url);

        // 更改状态栏颜色为主题提供的颜色
        Window window = getWindow();
        window.setStatusBarColor(getResources().getColor(TUIThemeManager.getAttrResId(this, R.attr.core_header_start_color_mine)));
    }
}
