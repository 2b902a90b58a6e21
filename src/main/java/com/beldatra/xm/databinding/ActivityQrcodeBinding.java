/*
 * Binds the activity_qrcode layout, exposing an ImageView, three TextViews, three Buttons, a
 * ShadeImageView, a LinearLayout and a title bar as final fields under a RelativeLayout root.
 * Callers either inflate through one of the two inflate overloads or hand an existing view to
 * bind. bind looks up the ten children in declaration order and constructs the binding only if
 * every lookup succeeds. Otherwise it throws a NullPointerException carrying the resource name of
 * the first child it could not find.
 */
package com.beldatra.xm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.qcloud.tuicore.component.TitleBarLayout;
import com.tencent.qcloud.tuicore.component.gatherimage.ShadeImageView;
import com.beldatra.xm.R;

public final class ActivityQrcodeBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, so bind succeeds only for a root of that class, and callers get the
   * concrete type from getRoot without casting.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView code;

  @NonNull
  public final TextView qrDesc;

  @NonNull
  public final LinearLayout qrcodeLayout;

  @NonNull
  public final TitleBarLayout qrcodeTitleBar;

  @NonNull
  public final Button saveBtn;

  @NonNull
  public final Button scanBtn;

  @NonNull
  public final ShadeImageView selfIcon;

  @NonNull
  public final TextView selfNickName;

  @NonNull
  public final TextView selfSignature;

  @NonNull
  public final Button shareBtn;

  private ActivityQrcodeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView code,
      @NonNull TextView qrDesc, @NonNull LinearLayout qrcodeLayout,
      @NonNull TitleBarLayout qrcodeTitleBar, @NonNull Button saveBtn, @NonNull Button scanBtn,
      @NonNull ShadeImageView selfIcon, @NonNull TextView selfNickName,
      @NonNull TextView selfSignature, @NonNull Button shareBtn) {
    this.rootView = rootView;
    this.code = code;
    this.qrDesc = qrDesc;
    this.qrcodeLayout = qrcodeLayout;
    this.qrcodeTitleBar = qrcodeTitleBar;
    this.saveBtn = saveBtn;
    this.scanBtn = scanBtn;
    this.selfIcon = selfIcon;
    this.selfNickName = selfNickName;
    this.selfSignature = selfSignature;
    this.shareBtn = shareBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false, so the returned
    // root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the root is added below only when
    // requested, which keeps inflation and attachment as two explicit steps.
    View root = inflater.inflate(R.layout.activity_qrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrcodeBinding bind(@NonNull View rootView) {
    int id;
    // The id is set before each findViewById, so after a break it holds the failing id. Without
    // that ordering, the error would name the previous, found view.
    missingId: {
      id = R.id.code;
      ImageView code = rootView.findViewById(id);
      if (code == null) {
        break missingId;
      }

      id = R.id.qr_desc;
      TextView qrDesc = rootView.findViewById(id);
      if (qrDesc == null) {
        break missingId;
      }

      id = R.id.qrcode_layout;
      LinearLayout qrcodeLayout = rootView.findViewById(id);
      if (qrcodeLayout == null) {
        break missingId;
      }

      id = R.id.qrcode_title_bar;
      TitleBarLayout qrcodeTitleBar = rootView.findViewById(id);
      if (qrcodeTitleBar == null) {
        break missingId;
      }

      // These id constants are camelCase while the others are snake_case, because R field names
      // mirror the ids declared in the layout. Renaming either side must keep them matched.
      id = R.id.saveBtn;
      Button saveBtn = rootView.findViewById(id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.scanBtn;
      Button scanBtn = rootView.findViewById(id);
      if (scanBtn == null) {
        break missingId;
      }

      id = R.id.self_icon;
      // ShadeImageView comes from the tuicore library; a plain ImageView under this id would fail
      // the implicit generic cast at this assignment.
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

      id = R.id.shareBtn;
      Button shareBtn = rootView.findViewById(id);
      if (shareBtn == null) {
        break missingId;
      }

      // All ten views are non-null at this point, which is what lets every field carry @NonNull.
      return new ActivityQrcodeBinding((RelativeLayout) rootView, code, qrDesc, qrcodeLayout,
          qrcodeTitleBar, saveBtn, scanBtn, selfIcon, selfNickName, selfSignature, shareBtn);
    }
    // getResourceName turns the numeric id into its full package:id/name form, so the message
    // identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
