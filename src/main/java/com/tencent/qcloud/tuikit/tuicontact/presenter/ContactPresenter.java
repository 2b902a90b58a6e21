/*
 * Loads the friend list from the IM SDK and pushes it to a ContactListView as ContactItemBeans.
 * Any add, delete or info change reported by the SDK triggers a full reload rather than a patch of
 * the change. The view must be set with setContactListView before results arrive, or the loaded
 * list is discarded.
 */
package com.tencent.qcloud.tuikit.tuicontact.presenter;

import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.imsdk.v2.V2TIMFriendshipListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.tuicontact.bean.ContactItemBean;
import com.tencent.qcloud.tuikit.tuicontact.ui.view.ContactListView;

import java.util.ArrayList;
import java.util.List;

public class ContactPresenter {
    private ContactListView contactListView;

    public void setContactListView(ContactListView contactListView) {
        this.contactListView = contactListView;
    }

    /**
     * Each call registers another listener with the SDK and nothing here removes one, so calling
     * it twice makes every change trigger two reloads.
     */
    public void setFriendListListener() {
        V2TIMManager.getFriendshipManager().addFriendListener(new V2TIMFriendshipListener() {
            @Override
            public void onFriendListAdded(List<V2TIMFriendInfo> users) {
                // The changed users passed in are not used; the whole list is fetched again, and
                // the same holds for the two callbacks below.
                loadFriendListDataAsync();
            }

            @Override
            public void onFriendListDeleted(List<String> userList) {
                loadFriendListDataAsync();
            }

            @Override
            public void onFriendInfoChanged(List<V2TIMFriendInfo> infoList) {
                loadFriendListDataAsync();
            }
        });
    }

    public void loadFriendListDataAsync() {
        V2TIMManager.getFriendshipManager().getFriendList(new V2TIMValueCallback<List<V2TIMFriendInfo>>() {
            @Override
            public void onSuccess(List<V2TIMFriendInfo> v2TIMFriendInfos) {
                // A fresh list of new beans is built on every load, in the order the SDK returns
                // friends.
                List<ContactItemBean> list = new ArrayList<>();
                for (V2TIMFriendInfo info : v2TIMFriendInfos) {
                    list.add(new ContactItemBean().covertTIMFriend(info));
                }
                // A result that arrives while no view is attached is dropped, not kept for later.
                if (contactListView != null) {
                    contactListView.onDataSourceChanged(list);
                }
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
    }
}
