/*
 * Binds layout_theme_select_item, a LinearLayout root containing a RelativeLayout item_content, a
 * FrameLayout item_frame, a name TextView and a selected_icon ImageView. Each call to inflate
 * builds a new view tree with its own binding, so a binding refers only to the views of the one
 * copy it was made from. bind throws if any of the four IDs is missing.
 */
package com.beldatra.xm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldatra.xm.R;

public final class LayoutThemeSelectItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout itemContent;

  @NonNull
  public final FrameLayout itemFrame;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView selectedIcon;

  /**
   * Private; reached only from bind, after all four views have been found.
   */
  private LayoutThemeSelectItemBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout itemContent, @NonNull FrameLayout itemFrame, @NonNull TextView name,
      @NonNull ImageView selectedIcon) {
    this.rootView = rootView;
    this.itemContent = itemContent;
    this.itemFrame = itemFrame;
    this.name = name;
    this.selectedIcon = selectedIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutThemeSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutThemeSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind gets the item's own root; with attachToParent true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.layout_theme_select_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutThemeSelectItemBinding bind(@NonNull View rootView) {
    int id;
    // A null result from any lookup jumps past the return to the throw, with id naming the view
    // that is missing.
    missingId: {
      id = R.id.item_content;
      RelativeLayout itemContent = rootView.findViewById(id);
      if (itemContent == null) {
        break missingId;
      }

      id = R.id.item_frame;
      FrameLayout itemFrame = rootView.findViewById(id);
      if (itemFrame == null) {
        break missingId;
      }

      // findViewById searches rootView and all of its descendants, so a name view nested inside
      // item_content or item_frame is still found.
      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.selected_icon;
      // The view under selected_icon must be an ImageView for this typed lookup to succeed.
      ImageView selectedIcon = rootView.findViewById(id);
      if (selectedIcon == null) {
        break missingId;
      }

      // Casting requires the item layout's root to be a LinearLayout.
      return new LayoutThemeSelectItemBinding((LinearLayout) rootView, itemContent, itemFrame, name,
          selectedIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
