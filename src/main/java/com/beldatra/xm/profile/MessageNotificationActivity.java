/*
 * Notification settings screen in which every switch is restored from an SPUtils boolean under its
 * own key and writes that key back when toggled. The offline-push and voice/video switches also
 * act at once on the IM offline push manager and on the calling component. The other four switches
 * only save their value. A separate row opens the system settings page for this app. The title
 * bar's left click returns through onBackPressed.
 */
package com.beldatra.xm.profile;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.appcompat.app.AppCompatActivity;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.liteav.trtccalling.TUICallingImpl;
import com.tencent.qcloud.tim.tuiofflinepush.TUIOfflinePushManager;
import com.tencent.qcloud.tuicore.component.TitleBarLayout;
import com.tencent.qcloud.tuicore.component.interfaces.ITitleBarLayout;
import com.tencent.qcloud.tuicore.util.SPUtils;
import com.beldatra.xm.R;

public class MessageNotificationActivity extends AppCompatActivity implements View.OnClickListener {

    private TitleBarLayout titleBarLayout;
    private LinearLayout backLv;
    private Switch offline_msg, voice_video;
    private Switch msg_detail, msg_call, msg_remind, msg_shake;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_notification);
        titleBarLayout = findViewById(R.id.setting_title_bar);
        backLv = titleBarLayout.findViewById(R.id.page_title_left_group);
        titleBarLayout.getRightIcon().setVisibility(View.GONE);
        titleBarLayout.setTitle(
                getResources().getString(R.string.message_notification), ITitleBarLayout.Position.MIDDLE);
        titleBarLayout.setOnLeftClickListener(this);
        initView();
    }

    private void initView() {
        offline_msg = findViewById(R.id.offline_msg);
        // The saved state is applied before the listener is attached, so restoring it does not run
        // the push logic.
        offline_msg.setChecked(SPUtils.getBoolean("SP_OFFLINE_MSG"));
        offline_msg.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The new state is saved before the push call, so the stored value reflects the
                // request even while the call is pending.
                SPUtils.put("SP_OFFLINE_MSG", isChecked);
                // Turning on registers push directly. Turning off first clears the IM offline push
                // config and unregisters locally only after that call succeeds. On error push stays
                // registered, so the switch turns back on.
                if (isChecked) {
                    TUIOfflinePushManager.getInstance().registerPush(MessageNotificationActivity.this);
                } else {
                    V2TIMManager.getOfflinePushManager().setOfflinePushConfig(null, new V2TIMCallback() {
                        @Override
                        public void onSuccess() {
                            TUIOfflinePushManager.getInstance().unRegisterPush();
                        }

                        @Override
                        public void onError(int i, String s) {
                            // setChecked(true) runs this listener again with true, which stores
                            // true and calls registerPush once more.
                            offline_msg.setChecked(true);
                        }
                    });
                }
            }
        });

        voice_video = findViewById(R.id.voice_video);
        // Restored before the listener is attached, so opening the screen does not change the mute
        // mode.
        voice_video.setChecked(SPUtils.getBoolean("VOICE_VIDEO"));
        voice_video.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SPUtils.put("VOICE_VIDEO", isChecked);
                // Mute mode is the inverse of the switch: turning voice/video off calls
                // enableMuteMode(true), and turning it on calls enableMuteMode(false).
                TUICallingImpl.sharedInstance(MessageNotificationActivity.this).enableMuteMode(!isChecked);
            }
        });

        msg_detail = findViewById(R.id.msg_detail);
        msg_detail.setChecked(SPUtils.getBoolean("MSG_DETAIL"));
        msg_detail.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // MSG_DETAIL, MSG_CALL, MSG_REMIND and MSG_SHAKE are only saved here; nothing in
                // this screen acts on them.
                SPUtils.put("MSG_DETAIL", isChecked);
            }
        });

        msg_call = findViewById(R.id.msg_call);
        msg_call.setChecked(SPUtils.getBoolean("MSG_CALL"));
        msg_call.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SPUtils.put("MSG_CALL", isChecked);
            }
        });

        msg_remind = findViewById(R.id.msg_remind);
        msg_remind.setChecked(SPUtils.getBoolean("MSG_REMIND"));
        msg_remind.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SPUtils.put("MSG_REMIND", isChecked);
            }
        });

        msg_shake = findViewById(R.id.msg_shake);
        msg_shake.setChecked(SPUtils.getBoolean("MSG_SHAKE"));
        msg_shake.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SPUtils.put("MSG_SHAKE", isChecked);
            }
        });

        findViewById(R.id.msg_system_setting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // From API 26 on, this opens the app's details settings page, addressed by a
                // "package" URI and started with FLAG_ACTIVITY_NEW_TASK. Below API 26 it opens the
                // notification settings action instead and passes the package name and app uid as
                // the extras "app_package" and "app_uid".
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.fromParts("package", getPackageName(), null));
                } else {
                    intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                    intent.putExtra("app_package", getPackageName());
                    intent.putExtra("app_uid", getApplicationInfo().uid);
                }
                startActivity(intent);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the title bar's back group is handled; each switch uses its own listener.
        if (v == backLv) {
            onBackPressed();
        }
    }
}
