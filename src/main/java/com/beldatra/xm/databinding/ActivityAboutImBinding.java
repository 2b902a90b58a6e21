/*
 * Wraps the activity_about_im layout so callers reach its title bar and six LineControllerView
 * rows through typed final fields instead of repeated lookups. Both inflate overloads end in bind,
 * which finds each required child under the root and builds an instance only when every one of
 * them is present. getRoot hands back that same root so the caller can install it as content. An
 * instance holds no other state and its fields never change after construction.
 */
package com.beldatra.xm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.qcloud.tuicore.component.LineControllerView;
import com.tencent.qcloud.tuicore.component.TitleBarLayout;
import com.beldatra.xm.R;

public final class ActivityAboutImBinding implements ViewBinding {
  /**
   * The layout's top-level view; it is the object passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LineControllerView aboutImCheckUpdte;

  @NonNull
  public final LineControllerView aboutImLanguage;

  @NonNull
  public final LineControllerView aboutImLv;

  @NonNull
  public final LineControllerView aboutImPrivacyLv;

  @NonNull
  public final TitleBarLayout aboutImTitleBar;

  @NonNull
  public final LineControllerView aboutSdkVersionLv;

  @NonNull
  public final LineControllerView aboutUserAgreementLv;

  private ActivityAboutImBinding(@NonNull LinearLayout rootView,
      @NonNull LineControllerView aboutImCheckUpdte, @NonNull LineControllerView aboutImLanguage,
      @NonNull LineControllerView aboutImLv, @NonNull LineControllerView aboutImPrivacyLv,
      @NonNull TitleBarLayout aboutImTitleBar, @NonNull LineControllerView aboutSdkVersionLv,
      @NonNull LineControllerView aboutUserAgreementLv) {
    this.rootView = rootView;
    this.aboutImCheckUpdte = aboutImCheckUpdte;
    this.aboutImLanguage = aboutImLanguage;
    this.aboutImLv = aboutImLv;
    this.aboutImPrivacyLv = aboutImPrivacyLv;
    this.aboutImTitleBar = aboutImTitleBar;
    this.aboutSdkVersionLv = aboutSdkVersionLv;
    this.aboutUserAgreementLv = aboutUserAgreementLv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutImBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutImBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done by addView below instead, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_about_im, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutImBinding bind(@NonNull View rootView) {
    // Each step stores the resource id before its lookup. When a lookup returns null and the block
    // is left, id still names the first missing view, and the views after it are never looked up.
    int id;
    missingId: {
      id = R.id.about_im_check_updte;
      LineControllerView aboutImCheckUpdte = rootView.findViewById(id);
      if (aboutImCheckUpdte == null) {
        break missingId;
      }

      id = R.id.about_im_language;
      LineControllerView aboutImLanguage = rootView.findViewById(id);
      if (aboutImLanguage == null) {
        break missingId;
      }

      id = R.id.about_im_lv;
      LineControllerView aboutImLv = rootView.findViewById(id);
      if (aboutImLv == null) {
        break missingId;
      }

      id = R.id.about_im_privacy_lv;
      LineControllerView aboutImPrivacyLv = rootView.findViewById(id);
      if (aboutImPrivacyLv == null) {
        break missingId;
      }

      id = R.id.about_im_title_bar;
      TitleBarLayout aboutImTitleBar = rootView.findViewById(id);
      if (aboutImTitleBar == null) {
        break missingId;
      }

      id = R.id.about_sdk_version_lv;
      LineControllerView aboutSdkVersionLv = rootView.findViewById(id);
      if (aboutSdkVersionLv == null) {
        break missingId;
      }

      id = R.id.about_user_agreement_lv;
      LineControllerView aboutUserAgreementLv = rootView.findViewById(id);
      if (aboutUserAgreementLv == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The cast requires the root itself to be a
      // LinearLayout; any other type ends in a ClassCastException, not the missing-view error.
      return new ActivityAboutImBinding((LinearLayout) rootView, aboutImCheckUpdte,
          aboutImLanguage, aboutImLv, aboutImPrivacyLv, aboutImTitleBar, aboutSdkVersionLv,
          aboutUserAgreementLv);
    }
    // Reached only through a break. For example, if the language row is absent, the first check
    // passes, the second breaks, and the message ends with the full about_im_language resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
