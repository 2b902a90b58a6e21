/*
 * Base screen for the kit. It gives each screen a white status bar with dark icons and reapplies
 * the chosen language whenever its resources are fetched.
 */
package com.tencent.qcloud.tuicore.component.activities;

import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.tencent.qcloud.tuicore.TUIThemeManager;

public class BaseLightActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dark-icon flag exists from API 23. On older versions the bar keeps its default
        // colour, which avoids white icons on a white bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(Color.WHITE);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    // Keeps this screen in the language last picked, also after a change while it is alive
    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        TUIThemeManager.getInstance().applyLanguage(resources);
        return resources;
    }
}
