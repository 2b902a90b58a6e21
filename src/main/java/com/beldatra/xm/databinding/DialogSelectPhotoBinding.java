/*
 * Binds the dialog_select_photo layout and exposes its two LinearLayout children, btn_select_photo
 * and btn_take_photo, alongside the root. inflate creates the layout and delegates to bind. bind
 * checks both IDs in turn and throws a NullPointerException naming the first one that is absent.
 */
package com.beldatra.xm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldatra.xm.R;

public final class DialogSelectPhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnSelectPhoto;

  @NonNull
  public final LinearLayout btnTakePhoto;

  /**
   * Private; instances come only from bind, after both children have been found.
   */
  private DialogSelectPhotoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnSelectPhoto, @NonNull LinearLayout btnTakePhoto) {
    this.rootView = rootView;
    this.btnSelectPhoto = btnSelectPhoto;
    this.btnTakePhoto = btnTakePhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root for bind, and the parent
    // only supplies layout params; any attaching is done by addView.
    View root = inflater.inflate(R.layout.dialog_select_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectPhotoBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks here to the throw below, with id still holding the missing ID; for
    // example, if only btn_take_photo is absent, the message names btn_take_photo.
    missingId: {
      id = R.id.btn_select_photo;
      LinearLayout btnSelectPhoto = rootView.findViewById(id);
      if (btnSelectPhoto == null) {
        break missingId;
      }

      id = R.id.btn_take_photo;
      LinearLayout btnTakePhoto = rootView.findViewById(id);
      if (btnTakePhoto == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new DialogSelectPhotoBinding((LinearLayout) rootView, btnSelectPhoto, btnTakePhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
