/*
 * Shows one conversation's message history in a list. On creation it reads the title, conversation
 * id and type from the launching intent and requests one page of history from the IM SDK. The
 * callback converts each message to a TUIMessageBean with ChatMessageParser, appends them in
 * reverse and refreshes the list. The adapter chooses a holder class by the bean's subclass, and
 * every holder uses the same item layout.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.page;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.component.TitleBarLayout;
import com.tencent.qcloud.tuicore.component.activities.BaseLightActivity;
import com.tencent.qcloud.tuicore.component.interfaces.ITitleBarLayout;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomMiniProgramMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomShareLinkCardMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.CustomMiniProgramMessageHolder;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.CustomShareLinkCardMessageHolder;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.MessageContentHolder;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.TextMessageHolder;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageParser;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;

import java.util.ArrayList;
import java.util.List;

/**
 * The conversation's messages, oldest first. Extras: "chatId", "chatType" (1 one-to-one, 2 group), "chatName".
 */
public class ChatActivity extends BaseLightActivity {
    private static final String TAG = ChatActivity.class.getSimpleName();
    /**
     * Page size: the single request fetches at most this many messages, and no further pages are
     * loaded.
     */
    private static final int MSG_COUNT = 100;

    /**
     * Filled only by the history callback; the adapter reads it by position.
     */
    private final List<TUIMessageBean> messages = new ArrayList<>();
    private MessageAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chat_activity);
        TitleBarLayout titleBarLayout = findViewById(R.id.chat_title_bar);
        titleBarLayout.setTitle(getIntent().getStringExtra("chatName"), ITitleBarLayout.Position.MIDDLE);
        titleBarLayout.setOnLeftClickListener(v -> finish());

        RecyclerView messageList = findViewById(R.id.chat_message_list);
        messageList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MessageAdapter();
        messageList.setAdapter(adapter);
        // A missing chatType reads as 1, one-to-one.
        loadMessages(getIntent().getStringExtra("chatId"), getIntent().getIntExtra("chatType", 1));
    }

    private void loadMessages(String chatId, int chatType) {
        V2TIMValueCallback<List<V2TIMMessage>> callback = new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> v2TIMMessages) {
                // the history comes newest first
                for (int i = v2TIMMessages.size() - 1; i >= 0; i--) {
                    messages.add(ChatMessageParser.parseMessage(v2TIMMessages.get(i)));
                }
                // The whole list is rebound, since the batch arrives all at once.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int code, String desc) {
                // A failure is only logged; the list stays empty, and the user sees no message.
                TUIChatLog.e(TAG, "load messages failed, code = " + code + ", desc = " + desc);
            }
        };
        // Only 2 selects group history. A value of 1, a missing extra or any other value loads
        // one-to-one history.
        if (chatType == 2) {
            V2TIMManager.getMessageManager().getGroupHistoryMessageList(chatId, MSG_COUNT, null, callback);
        } else {
            V2TIMManager.getMessageManager().getC2CHistoryMessageList(chatId, MSG_COUNT, null, callback);
        }
    }

    private class MessageAdapter extends RecyclerView.Adapter<MessageContentHolder> {
        /**
         * View types returned by getItemViewType and read back by onCreateViewHolder, so the two
         * methods must agree.
         */
        private static final int TYPE_TEXT = 0;
        private static final int TYPE_LINK_CARD = 1;
        private static final int TYPE_MINI_PROGRAM = 2;

        @Override
        public int getItemViewType(int position) {
            // The types are tested in this order, so a bean matching both would show as a link
            // card. Any other bean, PlainMessageBean included, gets the text holder.
            TUIMessageBean msg = messages.get(position);
            if (msg instanceof CustomShareLinkCardMessageBean) {
                return TYPE_LINK_CARD;
            } else if (msg instanceof CustomMiniProgramMessageBean) {
                return TYPE_MINI_PROGRAM;
            }
            return TYPE_TEXT;
        }

        @NonNull
        @Override
        public MessageContentHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Every type inflates the same item layout; only the holder class decides how the row
            // is filled.
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_message_item, parent, false);
            if (viewType == TYPE_LINK_CARD) {
                return new CustomShareLinkCardMessageHolder(itemView);
            } else if (viewType == TYPE_MINI_PROGRAM) {
                return new CustomMiniProgramMessageHolder(itemView);
            }
            return new TextMessageHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull MessageContentHolder holder, int position) {
            // The holder receives the bean and its position and lays out the row itself.
            holder.layoutViews(messages.get(position), position);
        }

        @Override
        public int getItemCount() {
            return messages.size();
        }
    }
}
