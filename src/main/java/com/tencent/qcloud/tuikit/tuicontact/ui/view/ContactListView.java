/*
 * Shows friends as a vertical list. loadDataSource asks the presenter to fetch, and the presenter
 * answers through onDataSourceChanged, which replaces the held list and redraws every row. Each
 * row shows the display name and, when a URL exists, the avatar through GlideEngine. Tapping a row
 * reports its position and bean to the click listener. setPresenter must be called before
 * loadDataSource.
 */
package com.tencent.qcloud.tuikit.tuicontact.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuicore.component.imageEngine.impl.GlideEngine;
import com.tencent.qcloud.tuikit.tuicontact.R;
import com.tencent.qcloud.tuikit.tuicontact.bean.ContactItemBean;
import com.tencent.qcloud.tuikit.tuicontact.presenter.ContactPresenter;

import java.util.ArrayList;
import java.util.List;

public class ContactListView extends RecyclerView {
    /**
     * The adapter reads this list directly. It is final and only refilled in place, so the adapter
     * always sees the current contents.
     */
    private final List<ContactItemBean> mData = new ArrayList<>();
    private ContactPresenter presenter;
    private OnItemClickListener mOnItemClickListener;

    public ContactListView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout manager and adapter are set in the constructor, so a view inflated from XML
        // is ready to receive data straight away.
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(new ContactAdapter());
    }

    public void setPresenter(ContactPresenter presenter) {
        this.presenter = presenter;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /**
     * Only FRIEND_LIST triggers a load. The presenter must already be set, or this call throws a
     * NullPointerException.
     */
    public void loadDataSource(DataSource dataSource) {
        if (dataSource == DataSource.FRIEND_LIST) {
            presenter.loadFriendListDataAsync();
        }
    }

    /**
     * The incoming elements are copied into mData, so later changes to the caller's list do not
     * reach the adapter. notifyDataSetChanged redraws all rows.
     */
    public void onDataSourceChanged(List<ContactItemBean> data) {
        mData.clear();
        mData.addAll(data);
        getAdapter().notifyDataSetChanged();
    }

    public enum DataSource {
        FRIEND_LIST
    }

    public interface OnItemClickListener {
        void onItemClick(int position, ContactItemBean contact);
    }

    private class ContactAdapter extends RecyclerView.Adapter<ViewHolder> {
        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.contact_friend_item, parent, false);
            // An empty anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
            // Views are looked up again in onBindViewHolder rather than cached here.
            return new ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            final ContactItemBean bean = mData.get(position);
            ((TextView) holder.itemView.findViewById(R.id.contact_name)).setText(bean.getDisplayName());
            if (!TextUtils.isEmpty(bean.getAvatarUrl())) {
                GlideEngine.loadImage(holder.itemView.findViewById(R.id.contact_avatar), bean.getAvatarUrl());
            }
            // mOnItemClickListener is read when the row is clicked, so a listener set after rows
            // were bound still receives clicks. The position passed is the one from this bind.
            holder.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(position, bean);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // The item count follows mData, which is why the refill must be followed by a notify
            // call.
            return mData.size();
        }
    }
}
