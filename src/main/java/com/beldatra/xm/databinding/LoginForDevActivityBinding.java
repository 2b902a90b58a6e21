/*
 * Binds login_for_dev_activity, a RelativeLayout root that holds user and verify EditTexts, verify
 * and login buttons, a checkbox, a logo and several container layouts. bind looks up twelve child
 * IDs in a fixed order and throws on the first one missing. content is not looked up but taken
 * from the root itself, so the root is held twice: as rootView for getRoot and as the public
 * content field. The inflate overloads only inflate the layout and forward its root to bind.
 */
package com.beldatra.xm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldatra.xm.R;

public final class LoginForDevActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final LinearLayout bottomPrivate;

  @NonNull
  public final LinearLayout center;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final TextView demoLoginLanguage;

  @NonNull
  public final LinearLayout languageArea;

  @NonNull
  public final TextView loginBtn;

  @NonNull
  public final CheckBox loginCheckbox;

  @NonNull
  public final TextView loginPre;

  @NonNull
  public final EditText loginUser;

  @NonNull
  public final EditText loginVerify;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView verifyBtn;

  /**
   * Private; bind is the only caller and has already checked the twelve looked-up views.
   */
  private LoginForDevActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottom, @NonNull LinearLayout bottomPrivate,
      @NonNull LinearLayout center, @NonNull RelativeLayout content,
      @NonNull TextView demoLoginLanguage, @NonNull LinearLayout languageArea,
      @NonNull TextView loginBtn, @NonNull CheckBox loginCheckbox, @NonNull TextView loginPre,
      @NonNull EditText loginUser, @NonNull EditText loginVerify, @NonNull ImageView logo,
      @NonNull TextView verifyBtn) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.bottomPrivate = bottomPrivate;
    this.center = center;
    this.content = content;
    this.demoLoginLanguage = demoLoginLanguage;
    this.languageArea = languageArea;
    this.loginBtn = loginBtn;
    this.loginCheckbox = loginCheckbox;
    this.loginPre = loginPre;
    this.loginUser = loginUser;
    this.loginVerify = loginVerify;
    this.logo = logo;
    this.verifyBtn = verifyBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginForDevActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginForDevActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout's own root for bind; when attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.login_for_dev_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginForDevActivityBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup; on failure it identifies the view that was not found.
    int id;
    // Breaking out of this block skips the return and falls through to the throw.
    missingId: {
      id = R.id.bottom;
      LinearLayout bottom = rootView.findViewById(id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.bottom_private;
      LinearLayout bottomPrivate = rootView.findViewById(id);
      if (bottomPrivate == null) {
        break missingId;
      }

      id = R.id.center;
      LinearLayout center = rootView.findViewById(id);
      if (center == null) {
        break missingId;
      }

      // The content view is the layout's root itself
      RelativeLayout content = (RelativeLayout) rootView;

      // content needs no lookup, so id still holds R.id.center until this line reassigns it.
      id = R.id.demo_login_language;
      TextView demoLoginLanguage = rootView.findViewById(id);
      if (demoLoginLanguage == null) {
        break missingId;
      }

      id = R.id.language_area;
      LinearLayout languageArea = rootView.findViewById(id);
      if (languageArea == null) {
        break missingId;
      }

      id = R.id.login_btn;
      TextView loginBtn = rootView.findViewById(id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.login_checkbox;
      // The view under login_checkbox must be a CheckBox for this typed lookup to succeed.
      CheckBox loginCheckbox = rootView.findViewById(id);
      if (loginCheckbox == null) {
        break missingId;
      }

      id = R.id.login_pre;
      TextView loginPre = rootView.findViewById(id);
      if (loginPre == null) {
        break missingId;
      }

      id = R.id.login_user;
      EditText loginUser = rootView.findViewById(id);
      if (loginUser == null) {
        break missingId;
      }

      id = R.id.login_verify;
      EditText loginVerify = rootView.findViewById(id);
      if (loginVerify == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.verify_btn;
      TextView verifyBtn = rootView.findViewById(id);
      if (verifyBtn == null) {
        break missingId;
      }

      // rootView is cast again here and passed as both the root and content, so both fields refer
      // to one RelativeLayout.
      return new LoginForDevActivityBinding((RelativeLayout) rootView, bottom, bottomPrivate, center,
          content, demoLoginLanguage, languageArea, loginBtn, loginCheckbox, loginPre, loginUser,
          loginVerify, logo, verifyBtn);
    }
    // If login_checkbox were missing, the six lookups before it would succeed, the seventh would
    // break, and id would still hold login_checkbox's ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
