/*
 * Holds typed references to the views of the main_activity layout, so callers can reach those
 * views without looking them up again. A caller either inflates the layout with one of the inflate
 * methods, which both end in bind, or passes an already inflated tree straight to bind. bind looks
 * up every required ID under the root and builds an instance only when all of them are found. Each
 * public field is therefore set once in the constructor and is never null afterward. The root must
 * be a LinearLayout, and getRoot returns that same view.
 */
package com.beldatra.xm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.tencent.qcloud.tuicore.component.TitleBarLayout;
import com.tencent.qcloud.tuicore.component.UnreadCountTextView;
import com.beldatra.xm.R;

public final class MainActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contact;

  @NonNull
  public final RelativeLayout contactBtnGroup;

  @NonNull
  public final TextView conversation;

  @NonNull
  public final RelativeLayout conversationBtnGroup;

  @NonNull
  public final TitleBarLayout mainTitleBar;

  @NonNull
  public final TextView mine;

  @NonNull
  public final UnreadCountTextView msgTotalUnread;

  @NonNull
  public final RelativeLayout myselfBtnGroup;

  @NonNull
  public final UnreadCountTextView newFriendTotalUnread;

  /**
   * Refers to the same object as rootView, because bind casts the root itself instead of looking
   * up a child.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView tabContactIcon;

  @NonNull
  public final ImageView tabConversationIcon;

  @NonNull
  public final ImageView tabProfileIcon;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so none of the arguments is
   * null here.
   */
  private MainActivityBinding(@NonNull LinearLayout rootView, @NonNull TextView contact,
      @NonNull RelativeLayout contactBtnGroup, @NonNull TextView conversation,
      @NonNull RelativeLayout conversationBtnGroup, @NonNull TitleBarLayout mainTitleBar,
      @NonNull TextView mine, @NonNull UnreadCountTextView msgTotalUnread,
      @NonNull RelativeLayout myselfBtnGroup, @NonNull UnreadCountTextView newFriendTotalUnread,
      @NonNull LinearLayout root, @NonNull ImageView tabContactIcon,
      @NonNull ImageView tabConversationIcon, @NonNull ImageView tabProfileIcon,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.contact = contact;
    this.contactBtnGroup = contactBtnGroup;
    this.conversation = conversation;
    this.conversationBtnGroup = conversationBtnGroup;
    this.mainTitleBar = mainTitleBar;
    this.mine = mine;
    this.msgTotalUnread = msgTotalUnread;
    this.myselfBtnGroup = myselfBtnGroup;
    this.newFriendTotalUnread = newFriendTotalUnread;
    this.root = root;
    this.tabContactIcon = tabContactIcon;
    this.tabConversationIcon = tabConversationIcon;
    this.tabProfileIcon = tabProfileIcon;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from parent while
    // attachment is left to the next step. With true, inflate would return parent instead of the
    // layout root, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.main_activity, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws if the inflated layout lacks any required ID, so a layout that no longer matches
    // this class fails here instead of at first use.
    return bind(root);
  }

  @NonNull
  public static MainActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error below.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first miss. For example, if contact and
      // contact_btn_group exist but conversation does not, id holds R.id.conversation when the
      // block is left, and the error names that ID.
      id = R.id.contact;
      TextView contact = rootView.findViewById(id);
      if (contact == null) {
        break missingId;
      }

      id = R.id.contact_btn_group;
      RelativeLayout contactBtnGroup = rootView.findViewById(id);
      if (contactBtnGroup == null) {
        break missingId;
      }

      id = R.id.conversation;
      TextView conversation = rootView.findViewById(id);
      if (conversation == null) {
        break missingId;
      }

      id = R.id.conversation_btn_group;
      RelativeLayout conversationBtnGroup = rootView.findViewById(id);
      if (conversationBtnGroup == null) {
        break missingId;
      }

      id = R.id.main_title_bar;
      TitleBarLayout mainTitleBar = rootView.findViewById(id);
      if (mainTitleBar == null) {
        break missingId;
      }

      id = R.id.mine;
      TextView mine = rootView.findViewById(id);
      if (mine == null) {
        break missingId;
      }

      id = R.id.msg_total_unread;
      UnreadCountTextView msgTotalUnread = rootView.findViewById(id);
      if (msgTotalUnread == null) {
        break missingId;
      }

      id = R.id.myself_btn_group;
      RelativeLayout myselfBtnGroup = rootView.findViewById(id);
      if (myselfBtnGroup == null) {
        break missingId;
      }

      id = R.id.new_friend_total_unread;
      UnreadCountTextView newFriendTotalUnread = rootView.findViewById(id);
      if (newFriendTotalUnread == null) {
        break missingId;
      }

      // No lookup happens here: the root itself is cast. A root of any other type throws
      // ClassCastException at this point, after the first nine lookups have passed, instead of the
      // missing-view error.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tab_contact_icon;
      ImageView tabContactIcon = rootView.findViewById(id);
      if (tabContactIcon == null) {
        break missingId;
      }

      id = R.id.tab_conversation_icon;
      ImageView tabConversationIcon = rootView.findViewById(id);
      if (tabConversationIcon == null) {
        break missingId;
      }

      id = R.id.tab_profile_icon;
      ImageView tabProfileIcon = rootView.findViewById(id);
      if (tabProfileIcon == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The same cast as for root, so the private rootView and the public root refer to one view.
      return new MainActivityBinding((LinearLayout) rootView, contact, contactBtnGroup,
          conversation, conversationBtnGroup, mainTitleBar, mine, msgTotalUnread, myselfBtnGroup,
          newFriendTotalUnread, root, tabContactIcon, tabConversationIcon, tabProfileIcon,
          viewPager);
    }
    // getResourceName returns the full package:type/entry name, so the message identifies exactly
    // which layout entry is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
