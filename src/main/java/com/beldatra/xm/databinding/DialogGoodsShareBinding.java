/*
 * Holds typed references to the views of the dialog_goods_share layout so callers can reach them
 * without looking each one up. Callers get an instance from either inflate overload, which
 * inflates the layout and hands its root to bind, or by calling bind directly on a view that
 * already holds that layout. bind looks up all nine child IDs in a fixed order. It either returns
 * a binding with every field filled or throws, so a caller never receives a binding with a null
 * field.
 */
package com.beldatra.xm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.beldatra.xm.R;

public final class DialogGoodsShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat constraintLayout;

  @NonNull
  public final TextView dialogGoodsShareEmpty;

  @NonNull
  public final LinearLayoutCompat dialogGoodsShareLayout;

  @NonNull
  public final TextView dialogGoodsShareScore;

  @NonNull
  public final TextView dialogSaveImg;

  @NonNull
  public final TextView dialogShareCancel;

  @NonNull
  public final TextView dialogWeichatCircle;

  @NonNull
  public final TextView dialogWeichatFriend;

  @NonNull
  public final TextView dialogXiangMaiFriend;

  /**
   * Private, so the only way to build a binding is through bind, after every argument has been
   * found.
   */
  private DialogGoodsShareBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat constraintLayout, @NonNull TextView dialogGoodsShareEmpty,
      @NonNull LinearLayoutCompat dialogGoodsShareLayout,
      @NonNull TextView dialogGoodsShareScore, @NonNull TextView dialogSaveImg,
      @NonNull TextView dialogShareCancel, @NonNull TextView dialogWeichatCircle,
      @NonNull TextView dialogWeichatFriend, @NonNull TextView dialogXiangMaiFriend) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.dialogGoodsShareEmpty = dialogGoodsShareEmpty;
    this.dialogGoodsShareLayout = dialogGoodsShareLayout;
    this.dialogGoodsShareScore = dialogGoodsShareScore;
    this.dialogSaveImg = dialogSaveImg;
    this.dialogShareCancel = dialogShareCancel;
    this.dialogWeichatCircle = dialogWeichatCircle;
    this.dialogWeichatFriend = dialogWeichatFriend;
    this.dialogXiangMaiFriend = dialogXiangMaiFriend;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGoodsShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no parent layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGoodsShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than the parent, which
    // is what bind needs; the parent, when given, only lets the inflater build layout params for
    // the root.
    View root = inflater.inflate(R.layout.dialog_goods_share, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGoodsShareBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it holds the ID of the view that was not found.
    int id;
    // Each failed lookup breaks out of this labelled block to the throw below; reaching the return
    // means all nine views were found.
    missingId: {
      id = R.id.constraintLayout;
      LinearLayoutCompat constraintLayout = rootView.findViewById(id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.dialog_goods_share_empty;
      TextView dialogGoodsShareEmpty = rootView.findViewById(id);
      if (dialogGoodsShareEmpty == null) {
        break missingId;
      }

      id = R.id.dialog_goods_share_layout;
      LinearLayoutCompat dialogGoodsShareLayout = rootView.findViewById(id);
      if (dialogGoodsShareLayout == null) {
        break missingId;
      }

      id = R.id.dialog_goods_share_score;
      TextView dialogGoodsShareScore = rootView.findViewById(id);
      if (dialogGoodsShareScore == null) {
        break missingId;
      }

      id = R.id.dialog_save_img;
      TextView dialogSaveImg = rootView.findViewById(id);
      if (dialogSaveImg == null) {
        break missingId;
      }

      id = R.id.dialog_share_cancel;
      TextView dialogShareCancel = rootView.findViewById(id);
      if (dialogShareCancel == null) {
        break missingId;
      }

      id = R.id.dialog_weichat_circle;
      TextView dialogWeichatCircle = rootView.findViewById(id);
      if (dialogWeichatCircle == null) {
        break missingId;
      }

      id = R.id.dialog_weichat_friend;
      TextView dialogWeichatFriend = rootView.findViewById(id);
      if (dialogWeichatFriend == null) {
        break missingId;
      }

      id = R.id.dialog_xiang_mai_friend;
      TextView dialogXiangMaiFriend = rootView.findViewById(id);
      if (dialogXiangMaiFriend == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayoutCompat; any other root type throws
      // ClassCastException.
      return new DialogGoodsShareBinding((LinearLayoutCompat) rootView, constraintLayout,
          dialogGoodsShareEmpty, dialogGoodsShareLayout, dialogGoodsShareScore, dialogSaveImg,
          dialogShareCancel, dialogWeichatCircle, dialogWeichatFriend, dialogXiangMaiFriend);
    }
    // Turns the numeric ID into its resource name so the message names the missing view. If
    // dialog_save_img is absent, the first four lookups succeed, the fifth breaks, and that ID is
    // reported even if later views are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
