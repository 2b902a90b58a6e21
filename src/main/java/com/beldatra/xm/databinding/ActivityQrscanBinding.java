/*
 * Binds the activity_qrscan layout: a LinearLayout, a DecoratedBarcodeView from the journeyapps
 * barcode scanner package, and a title bar, all under a RelativeLayout root. The inflate overloads
 * delegate to bind, which performs three ordered lookups and either builds the binding or throws a
 * NullPointerException naming the first missing id.
 */
package com.beldatra.xm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.tencent.qcloud.tuicore.component.TitleBarLayout;
import com.beldatra.xm.R;

public final class ActivityQrscanBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout album;

  @NonNull
  public final DecoratedBarcodeView dbvCustom;

  @NonNull
  public final TitleBarLayout qrcodeTitleBar;

  private ActivityQrscanBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout album,
      @NonNull DecoratedBarcodeView dbvCustom, @NonNull TitleBarLayout qrcodeTitleBar) {
    this.rootView = rootView;
    this.album = album;
    this.dbvCustom = dbvCustom;
    this.qrcodeTitleBar = qrcodeTitleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrscanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrscanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachment, if asked for, is done by addView
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_qrscan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrscanBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order album, dbv_custom, qrcode_title_bar, and the first null ends the
    // block.
    missingId: {
      id = R.id.album;
      LinearLayout album = rootView.findViewById(id);
      if (album == null) {
        break missingId;
      }

      id = R.id.dbv_custom;
      DecoratedBarcodeView dbvCustom = rootView.findViewById(id);
      if (dbvCustom == null) {
        break missingId;
      }

      // The activity_qrcode binding uses the same qrcode_title_bar id. findViewById searches only
      // beneath this root, so the shared id finds this layout's own title bar.
      id = R.id.qrcode_title_bar;
      TitleBarLayout qrcodeTitleBar = rootView.findViewById(id);
      if (qrcodeTitleBar == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException unless the root is a RelativeLayout.
      return new ActivityQrscanBinding((RelativeLayout) rootView, album, dbvCustom, qrcodeTitleBar);
    }
    // Only a break reaches here, so id holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
