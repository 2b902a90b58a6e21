/*
 * Lets the user pick one friend from the contact list and returns that friend's id to the calling
 * activity. A ContactPresenter and the ContactListView are linked to each other, and the list then
 * loads the friend data source. A tap on a row finishes the activity with result code 12 and the
 * id as "user_id_select".
 */
package com.tencent.qcloud.tuikit.tuicontact.ui.pages;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.tencent.qcloud.tuicore.component.TitleBarLayout;
import com.tencent.qcloud.tuicore.component.activities.BaseLightActivity;
import com.tencent.qcloud.tuicore.component.interfaces.ITitleBarLayout;
import com.tencent.qcloud.tuikit.tuicontact.R;
import com.tencent.qcloud.tuikit.tuicontact.bean.ContactItemBean;
import com.tencent.qcloud.tuikit.tuicontact.presenter.ContactPresenter;
import com.tencent.qcloud.tuikit.tuicontact.ui.view.ContactListView;

public class StartFriendsListActivity extends BaseLightActivity {

    private static final String TAG = StartFriendsListActivity.class.getSimpleName();

    private TitleBarLayout mTitleBar;
    private ContactListView mContactListView ;

    private ContactPresenter presenter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_friends_list);
        init();
    }
    private void init() {
        mTitleBar = findViewById(R.id.group_create_title_bar);
        mTitleBar.setTitle(getResources().getString(R.string.business_card_select_friend), ITitleBarLayout.Position.MIDDLE);
        // The title bar has no right-hand action here, so its icon is hidden.
        mTitleBar.getRightIcon().setVisibility(View.GONE);
        mTitleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Going back without picking finishes with no result set, so the caller receives
                // RESULT_CANCELED.
                finish();
            }
        });

        mContactListView  = findViewById(R.id.group_create_member_list);
        presenter = new ContactPresenter();
        // The presenter and the view are linked in both directions before loadDataSource, so the
        // list already has its presenter when it requests friend data.
        presenter.setFriendListListener();
        mContactListView.setPresenter(presenter);
        presenter.setContactListView(mContactListView);
        mContactListView.loadDataSource(ContactListView.DataSource.FRIEND_LIST);
        mContactListView.setOnItemClickListener(new ContactListView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, ContactItemBean contact) {
                // 选择回调

                Intent intent=new Intent();
                // Callers read the chosen id under this key.
                intent.putExtra("user_id_select",contact.getId());
                // Result code 12 is what callers must match in onActivityResult to read the picked
                // friend.
                setResult(12,intent);
                finish();
            }
        });
    }

}
