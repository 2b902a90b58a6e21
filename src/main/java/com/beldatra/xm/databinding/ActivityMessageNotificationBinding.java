/*
 * Gives typed access to the activity_message_notification layout: six Switch toggles, a
 * LinearLayout row and a title bar, all found once when the binding is built. Inflating always
 * goes through bind. bind checks the views in a fixed order and fails with a NullPointerException
 * that names the first id it cannot find. The view returned by getRoot is the same view that was
 * passed to bind.
 */
package com.beldatra.xm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.qcloud.tuicore.component.TitleBarLayout;
import com.beldatra.xm.R;

public final class ActivityMessageNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Switch msgCall;

  @NonNull
  public final Switch msgDetail;

  @NonNull
  public final Switch msgRemind;

  @NonNull
  public final Switch msgShake;

  /**
   * A plain LinearLayout rather than a Switch, so callers can only treat it as a container or a
   * clickable row.
   */
  @NonNull
  public final LinearLayout msgSystemSetting;

  @NonNull
  public final Switch offlineMsg;

  @NonNull
  public final TitleBarLayout settingTitleBar;

  @NonNull
  public final Switch voiceVideo;

  private ActivityMessageNotificationBinding(@NonNull LinearLayout rootView, @NonNull Switch msgCall,
      @NonNull Switch msgDetail, @NonNull Switch msgRemind, @NonNull Switch msgShake,
      @NonNull LinearLayout msgSystemSetting, @NonNull Switch offlineMsg,
      @NonNull TitleBarLayout settingTitleBar, @NonNull Switch voiceVideo) {
    this.rootView = rootView;
    this.msgCall = msgCall;
    this.msgDetail = msgDetail;
    this.msgRemind = msgRemind;
    this.msgShake = msgShake;
    this.msgSystemSetting = msgSystemSetting;
    this.offlineMsg = offlineMsg;
    this.settingTitleBar = settingTitleBar;
    this.voiceVideo = voiceVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload for standalone inflation, with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_message_notification, parent, false);
    // Attaching happens by hand after inflation, so a true flag with a null parent fails at
    // addView. A false flag leaves placement to the caller.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageNotificationBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every absent view a single exit. A break skips the constructor and
    // lands on the error path, with id set to the lookup that failed.
    missingId: {
      id = R.id.msg_call;
      Switch msgCall = rootView.findViewById(id);
      if (msgCall == null) {
        break missingId;
      }

      id = R.id.msg_detail;
      Switch msgDetail = rootView.findViewById(id);
      if (msgDetail == null) {
        break missingId;
      }

      id = R.id.msg_remind;
      Switch msgRemind = rootView.findViewById(id);
      if (msgRemind == null) {
        break missingId;
      }

      id = R.id.msg_shake;
      Switch msgShake = rootView.findViewById(id);
      if (msgShake == null) {
        break missingId;
      }

      id = R.id.msg_system_setting;
      // findViewById is generic, so a view with this id that is not a LinearLayout fails with a
      // ClassCastException at this assignment, not with the missing-view error.
      LinearLayout msgSystemSetting = rootView.findViewById(id);
      if (msgSystemSetting == null) {
        break missingId;
      }

      id = R.id.offline_msg;
      Switch offlineMsg = rootView.findViewById(id);
      if (offlineMsg == null) {
        break missingId;
      }

      id = R.id.setting_title_bar;
      TitleBarLayout settingTitleBar = rootView.findViewById(id);
      if (settingTitleBar == null) {
        break missingId;
      }

      id = R.id.voice_video;
      Switch voiceVideo = rootView.findViewById(id);
      if (voiceVideo == null) {
        break missingId;
      }

      // Only reached when all eight lookups returned views. The root must itself be a LinearLayout
      // for the cast to hold.
      return new ActivityMessageNotificationBinding((LinearLayout) rootView, msgCall, msgDetail,
          msgRemind, msgShake, msgSystemSetting, offlineMsg, settingTitleBar, voiceVideo);
    }
    // A layout without the offline_msg view, for example, passes the first five checks, breaks at
    // the sixth, and the message names the offline_msg id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
