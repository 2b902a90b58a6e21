/*
 * Settings screen with a centred title, a hidden right icon, a back action and one entry that
 * opens message notification settings.
 */
package com.beldatra.xm.profile;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.tencent.qcloud.tuicore.component.LineControllerView;
import com.tencent.qcloud.tuicore.component.TitleBarLayout;
import com.tencent.qcloud.tuicore.component.interfaces.ITitleBarLayout;
import com.beldatra.xm.R;

public class SettingActivity extends AppCompatActivity implements View.OnClickListener {

    private TitleBarLayout titleBarLayout;
    private LinearLayout backLv;
    private LineControllerView msgNotification;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        titleBarLayout = findViewById(R.id.setting_title_bar);
        // Kept so onClick can recognise the title bar's left group by identity, because the title
        // bar forwards its left click to this activity.
        backLv = titleBarLayout.findViewById(R.id.page_title_left_group);
        titleBarLayout.getRightIcon().setVisibility(View.GONE);
        titleBarLayout.setTitle(getResources().getString(R.string.setting), ITitleBarLayout.Position.MIDDLE);
        titleBarLayout.setOnLeftClickListener(this);

        msgNotification = findViewById(R.id.message_notification);
        msgNotification.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // A back tap runs the normal back handling. A tap on the notification row opens
        // MessageNotificationActivity.
        if (view == backLv) {
            onBackPressed();
        } else if (view.getId() == R.id.message_notification) {
            startActivity(new Intent(SettingActivity.this, MessageNotificationActivity.class));
        }
    }
}
