/*
 * Binds layout_ensure_dialog, a LinearLayout root with a title, a content TextView and cancel and
 * sure buttons. It uses the same IDs dialog_cancel_btn, dialog_sure_btn and dialog_title as
 * layout_dialog, but has dialog_content, a plain TextView, in place of an editor. bind searches
 * only the given root and its descendants, so views with these IDs in other layouts do not
 * interfere. A missing view ends in a NullPointerException that names it.
 */
package com.beldatra.xm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldatra.xm.R;

public final class LayoutEnsureDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogCancelBtn;

  @NonNull
  public final TextView dialogContent;

  @NonNull
  public final TextView dialogSureBtn;

  @NonNull
  public final TextView dialogTitle;

  /**
   * Private; every argument has already been found non-null by bind before this runs.
   */
  private LayoutEnsureDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogCancelBtn, @NonNull TextView dialogContent,
      @NonNull TextView dialogSureBtn, @NonNull TextView dialogTitle) {
    this.rootView = rootView;
    this.dialogCancelBtn = dialogCancelBtn;
    this.dialogContent = dialogContent;
    this.dialogSureBtn = dialogSureBtn;
    this.dialogTitle = dialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEnsureDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEnsureDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout's own root because attachToRoot is false; addView below is
    // what attaches it when asked.
    View root = inflater.inflate(R.layout.layout_ensure_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEnsureDialogBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup leaves this block at once, so later IDs are never searched once one is
    // missing.
    missingId: {
      id = R.id.dialog_cancel_btn;
      TextView dialogCancelBtn = rootView.findViewById(id);
      if (dialogCancelBtn == null) {
        break missingId;
      }

      id = R.id.dialog_content;
      TextView dialogContent = rootView.findViewById(id);
      if (dialogContent == null) {
        break missingId;
      }

      id = R.id.dialog_sure_btn;
      TextView dialogSureBtn = rootView.findViewById(id);
      if (dialogSureBtn == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = rootView.findViewById(id);
      if (dialogTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; otherwise it throws
      // ClassCastException instead of the missing-view error.
      return new LayoutEnsureDialogBinding((LinearLayout) rootView, dialogCancelBtn, dialogContent,
          dialogSureBtn, dialogTitle);
    }
    // id still holds the last ID searched; for instance, a missing dialog_content yields its name
    // here after dialog_cancel_btn was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
