/*
 * Provides the shared base for chat message rows. It positions the row by sender, fills the sender
 * name and bubble background, then hands the message to the subclass to fill the views of its own
 * layout. A subclass supplies its layout id and its binding; callers drive each bind through
 * layoutViews.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

/**
 * Base of the message holders: itemView is R.layout.chat_message_item; the constructor inflates the
 * subclass's getVariableLayout() into msgContentFrame, so the subclass finds its views in itemView.
 */
public abstract class MessageContentHolder extends RecyclerView.ViewHolder {
    protected FrameLayout msgContentFrame;
    protected TextView nameView;

    public MessageContentHolder(View itemView) {
        super(itemView);
        nameView = itemView.findViewById(R.id.chat_msg_name);
        msgContentFrame = itemView.findViewById(R.id.msg_content_frame);
        // getVariableLayout is called here, while the superclass constructor runs and before any
        // subclass field is initialised, so implementations must return a fixed id and must not
        // read their own fields.
        LayoutInflater.from(itemView.getContext()).inflate(getVariableLayout(), msgContentFrame);
    }

    public abstract int getVariableLayout();

    public abstract void layoutVariableViews(TUIMessageBean msg, int position);

    /**
     * itemView is cast to LinearLayout, so the item layout's root must be one. Own messages align
     * to the end and others to the start. The shared views are set before layoutVariableViews, so
     * a subclass can still change them afterwards.
     */
    public void layoutViews(TUIMessageBean msg, int position) {
        ((LinearLayout) itemView).setGravity(msg.isSelf() ? Gravity.END : Gravity.START);
        nameView.setText(msg.getUserDisplayName());
        msgContentFrame.setBackgroundResource(msg.isSelf() ? R.drawable.chat_bubble_self : R.drawable.chat_bubble_other);
        layoutVariableViews(msg, position);
    }
}
