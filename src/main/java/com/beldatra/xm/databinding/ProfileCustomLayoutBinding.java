/*
 * Binds the profile_custom_layout layout, whose RelativeLayout root holds four LinearLayouts, two
 * TextViews and two Switches. Both inflate overloads lead into bind, which finds all eight views
 * in a fixed order and builds the instance only if every one of them exists. Otherwise it throws,
 * naming the first ID it could not find. The fields are assigned once in the constructor and point
 * into the same tree that getRoot returns, so changes made through them show up in that tree.
 */
package com.beldatra.xm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldatra.xm.R;

public final class ProfileCustomLayoutBinding implements ViewBinding {
  /**
   * Top view of the bound tree, returned by getRoot; the eight public fields are views inside it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout messageReadSettingArea;

  @NonNull
  public final LinearLayout messageReadSettingText;

  @NonNull
  public final TextView messageReadStatusSubtitle;

  @NonNull
  public final Switch messageReadSwitch;

  @NonNull
  public final LinearLayout userStatusLayout;

  @NonNull
  public final LinearLayout userStatusSetting;

  @NonNull
  public final TextView userStatusSubtitle;

  @NonNull
  public final Switch userStatusSwitch;

  /**
   * Private so that instances come only from bind, which passes only non-null views.
   */
  private ProfileCustomLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout messageReadSettingArea,
      @NonNull LinearLayout messageReadSettingText, @NonNull TextView messageReadStatusSubtitle,
      @NonNull Switch messageReadSwitch, @NonNull LinearLayout userStatusLayout,
      @NonNull LinearLayout userStatusSetting, @NonNull TextView userStatusSubtitle,
      @NonNull Switch userStatusSwitch) {
    this.rootView = rootView;
    this.messageReadSettingArea = messageReadSettingArea;
    this.messageReadSettingText = messageReadSettingText;
    this.messageReadStatusSubtitle = messageReadStatusSubtitle;
    this.messageReadSwitch = messageReadSwitch;
    this.userStatusLayout = userStatusLayout;
    this.userStatusSetting = userStatusSetting;
    this.userStatusSubtitle = userStatusSubtitle;
    this.userStatusSwitch = userStatusSwitch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileCustomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root has no container layout params until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileCustomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only, and attachment is done separately so that bind receives
    // the layout root. With attachToParent true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.profile_custom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileCustomLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error below.
    int id;
    missingId: {
      // Lookups follow field order. For example, if only user_status_layout is absent, the first
      // four lookups pass and the error names user_status_layout.
      id = R.id.message_read_setting_area;
      LinearLayout messageReadSettingArea = rootView.findViewById(id);
      if (messageReadSettingArea == null) {
        break missingId;
      }

      id = R.id.message_read_setting_text;
      LinearLayout messageReadSettingText = rootView.findViewById(id);
      if (messageReadSettingText == null) {
        break missingId;
      }

      id = R.id.message_read_status_subtitle;
      TextView messageReadStatusSubtitle = rootView.findViewById(id);
      if (messageReadStatusSubtitle == null) {
        break missingId;
      }

      id = R.id.message_read_switch;
      // findViewById's generic result is cast to Switch on assignment. If the layout declares
      // another view type under this ID, bind throws ClassCastException rather than the
      // missing-view error.
      Switch messageReadSwitch = rootView.findViewById(id);
      if (messageReadSwitch == null) {
        break missingId;
      }

      id = R.id.user_status_layout;
      LinearLayout userStatusLayout = rootView.findViewById(id);
      if (userStatusLayout == null) {
        break missingId;
      }

      id = R.id.user_status_setting;
      LinearLayout userStatusSetting = rootView.findViewById(id);
      if (userStatusSetting == null) {
        break missingId;
      }

      id = R.id.user_status_subtitle;
      TextView userStatusSubtitle = rootView.findViewById(id);
      if (userStatusSubtitle == null) {
        break missingId;
      }

      id = R.id.user_status_switch;
      Switch userStatusSwitch = rootView.findViewById(id);
      if (userStatusSwitch == null) {
        break missingId;
      }

      // The unchecked cast requires a RelativeLayout root; any other root type throws
      // ClassCastException here after all eight lookups have passed.
      return new ProfileCustomLayoutBinding((RelativeLayout) rootView, messageReadSettingArea,
          messageReadSettingText, messageReadStatusSubtitle, messageReadSwitch, userStatusLayout,
          userStatusSetting, userStatusSubtitle, userStatusSwitch);
    }
    // getResourceName gives the package:type/entry form, so the message points at the exact layout
    // entry that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
