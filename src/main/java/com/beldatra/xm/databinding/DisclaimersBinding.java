/*
 * Binds the disclaimers layout, whose LinearLayout root has one required child, confirm. The
 * inflate overloads inflate the layout and pass its root to bind. bind either finds confirm or
 * throws a NullPointerException that carries its resource name.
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

public final class DisclaimersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout confirm;

  private DisclaimersBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout confirm) {
    this.rootView = rootView;
    this.confirm = confirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DisclaimersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DisclaimersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the inflater returns the layout's own root; a null parent is
    // accepted only when attachToParent is false, since addView is then skipped.
    View root = inflater.inflate(R.layout.disclaimers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DisclaimersBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the throw below can only be reached when the confirm view is missing.
    missingId: {
      id = R.id.confirm;
      LinearLayout confirm = rootView.findViewById(id);
      if (confirm == null) {
        break missingId;
      }

      // The cast requires the root of the disclaimers layout to be a LinearLayout.
      return new DisclaimersBinding((LinearLayout) rootView, confirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
