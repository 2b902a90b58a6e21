/*
 * Binds the profile_layout layout: a LinearLayout root holding six LineControllerViews, a Button,
 * a RelativeLayout, a ShadeImageView and two TextViews. Callers get an instance from inflate or
 * bind; inflate only builds the tree and delegates to bind. bind looks up all eleven IDs in order
 * and returns a binding only when each one is present. On the first miss it throws
 * NullPointerException naming that ID, so a layout edit that drops or renames a view fails at
 * binding time instead of at first use.
 */
package com.beldatra.xm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.qcloud.tuicore.component.LineControllerView;
import com.tencent.qcloud.tuicore.component.gatherimage.ShadeImageView;
import com.beldatra.xm.R;

public final class ProfileLayoutBinding implements ViewBinding {
  /**
   * Top view of the bound tree, returned by getRoot; every public field refers to a view beneath
   * it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LineControllerView aboutIm;

  @NonNull
  public final Button logoutBtn;

  @NonNull
  public final LineControllerView mineDisclaimers;

  @NonNull
  public final LineControllerView modifyAllowType;

  @NonNull
  public final LineControllerView myselfQrcode;

  @NonNull
  public final RelativeLayout selfDetailArea;

  @NonNull
  public final ShadeImageView selfIcon;

  @NonNull
  public final TextView selfNickName;

  @NonNull
  public final TextView selfSignature;

  @NonNull
  public final LineControllerView setting;

  @NonNull
  public final LineControllerView shareMeeting;

  /**
   * Private so that instances come only from bind, which calls this after every lookup has
   * produced a non-null view.
   */
  private ProfileLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LineControllerView aboutIm, @NonNull Button logoutBtn,
      @NonNull LineControllerView mineDisclaimers, @NonNull LineControllerView modifyAllowType,
      @NonNull LineControllerView myselfQrcode, @NonNull RelativeLayout selfDetailArea,
      @NonNull ShadeImageView selfIcon, @NonNull TextView selfNickName,
      @NonNull TextView selfSignature, @NonNull LineControllerView setting,
      @NonNull LineControllerView shareMeeting) {
    this.rootView = rootView;
    this.aboutIm = aboutIm;
    this.logoutBtn = logoutBtn;
    this.mineDisclaimers = mineDisclaimers;
    this.modifyAllowType = modifyAllowType;
    this.myselfQrcode = myselfQrcode;
    this.selfDetailArea = selfDetailArea;
    this.selfIcon = selfIcon;
    this.selfNickName = selfNickName;
    this.selfSignature = selfSignature;
    this.setting = setting;
    this.shareMeeting = shareMeeting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the returned root has no container layout params until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Adding the view separately keeps the inflater's result
    // as the layout root that bind searches, and parent must be non-null if attachToParent is
    // true.
    View root = inflater.inflate(R.layout.profile_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error below.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first miss. For example, if self_icon is
      // absent, the six lookups before it pass and the error names self_icon.
      id = R.id.about_im;
      LineControllerView aboutIm = rootView.findViewById(id);
      if (aboutIm == null) {
        break missingId;
      }

      id = R.id.logout_btn;
      Button logoutBtn = rootView.findViewById(id);
      if (logoutBtn == null) {
        break missingId;
      }

      id = R.id.mine_disclaimers;
      LineControllerView mineDisclaimers = rootView.findViewById(id);
      if (mineDisclaimers == null) {
        break missingId;
      }

      id = R.id.modify_allow_type;
      LineControllerView modifyAllowType = rootView.findViewById(id);
      if (modifyAllowType == null) {
        break missingId;
      }

      id = R.id.myself_qrcode;
      LineControllerView myselfQrcode = rootView.findViewById(id);
      if (myselfQrcode == null) {
        break missingId;
      }

      id = R.id.self_detail_area;
      RelativeLayout selfDetailArea = rootView.findViewById(id);
      if (selfDetailArea == null) {
        break missingId;
      }

      id = R.id.self_icon;
      // The generic result of findViewById is cast to ShadeImageView on assignment. A plain
      // ImageView under this ID would throw ClassCastException instead of the missing-view error.
      ShadeImageView selfIcon = rootView.findViewById(id);
      if (selfIcon == null) {
        break missingId;
      }

      id = R.id.self_nick_name;
      TextView selfNickName = rootView.findViewById(id);
      if (selfNickName == null) {
        break missingId;
      }

      id = R.id.self_signature;
      TextView selfSignature = rootView.findViewById(id);
      if (selfSignature == null) {
        break missingId;
      }

      // findViewById returns the first match in a depth-first search from rootView, so if two
      // views in the tree share this ID, the field holds the one found first.
      id = R.id.setting;
      LineControllerView setting = rootView.findViewById(id);
      if (setting == null) {
        break missingId;
      }

      id = R.id.share_meeting;
      LineControllerView shareMeeting = rootView.findViewById(id);
      if (shareMeeting == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all eleven lookups
      // have passed.
      return new ProfileLayoutBinding((LinearLayout) rootView, aboutIm, logoutBtn, mineDisclaimers,
          modifyAllowType, myselfQrcode, selfDetailArea, selfIcon, selfNickName, selfSignature,
          setting, shareMeeting);
    }
    // getResourceName returns the package:type/entry name, so the thrown message identifies
    // exactly which layout entry is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
