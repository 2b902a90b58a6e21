/*
 * Holds one friend as the contact list shows it, filled from an SDK friend record. The display
 * name prefers the remark, then the nickname, then the user ID.
 */
package com.tencent.qcloud.tuikit.tuicontact.bean;

import android.text.TextUtils;

import com.tencent.imsdk.v2.V2TIMFriendInfo;

public class ContactItemBean {
    private String id;
    private String remark;
    private String nickName;
    private String avatarUrl;

    /**
     * Overwrites this bean's fields and returns the same bean for chaining. Without a profile, the
     * nickname and avatar keep their previous values, which are null on a fresh bean.
     */
    public ContactItemBean covertTIMFriend(V2TIMFriendInfo friendInfo) {
        id = friendInfo.getUserID();
        remark = friendInfo.getFriendRemark();
        if (friendInfo.getUserProfile() != null) {
            nickName = friendInfo.getUserProfile().getNickName();
            avatarUrl = friendInfo.getUserProfile().getFaceUrl();
        }
        return this;
    }

    public String getId() {
        return id;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getDisplayName() {
        // A null or empty remark falls through. For example, remark "" with nickname "Bob" gives
        // "Bob", and both empty gives the user ID.
        if (!TextUtils.isEmpty(remark)) {
            return remark;
        }
        if (!TextUtils.isEmpty(nickName)) {
            return nickName;
        }
        return id;
    }
}
