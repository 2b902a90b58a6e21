/*
 * Binds the activity_theme_language_select layout, exposing a title bar and a RecyclerView beneath
 * a LinearLayout root. The inflate overloads create the view and pass it to bind, which checks
 * both children in order. bind throws a NullPointerException naming the first absent id, so a
 * returned binding always has both fields set.
 */
package com.beldatra.xm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tencent.qcloud.tuicore.component.TitleBarLayout;
import com.beldatra.xm.R;

public final class ActivityThemeLanguageSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBarLayout demoSelectTitleBar;

  @NonNull
  public final RecyclerView themeRecyclerView;

  private ActivityThemeLanguageSelectBinding(@NonNull LinearLayout rootView,
      @NonNull TitleBarLayout demoSelectTitleBar, @NonNull RecyclerView themeRecyclerView) {
    this.rootView = rootView;
    this.demoSelectTitleBar = demoSelectTitleBar;
    this.themeRecyclerView = themeRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityThemeLanguageSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates standalone: null parent, nothing attached, and the root has no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThemeLanguageSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; when attachToParent is true, the root is added below, and parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.activity_theme_language_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityThemeLanguageSelectBinding bind(@NonNull View rootView) {
    int id;
    // Two ordered checks. If the title bar is missing, the RecyclerView is not looked up, and the
    // error names demo_select_title_bar.
    missingId: {
      id = R.id.demo_select_title_bar;
      TitleBarLayout demoSelectTitleBar = rootView.findViewById(id);
      if (demoSelectTitleBar == null) {
        break missingId;
      }

      id = R.id.theme_recycler_view;
      RecyclerView themeRecyclerView = rootView.findViewById(id);
      if (themeRecyclerView == null) {
        break missingId;
      }

      // Both children were found; the root must be a LinearLayout, or the cast throws a
      // ClassCastException.
      return new ActivityThemeLanguageSelectBinding((LinearLayout) rootView, demoSelectTitleBar,
          themeRecyclerView);
    }
    // id still holds the failed lookup, and getResourceName turns it into the name used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
