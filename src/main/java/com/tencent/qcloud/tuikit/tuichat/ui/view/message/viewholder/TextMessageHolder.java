/*
 * Renders a message's text inside the bubble and colours it by whether the current user sent it.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder;

import android.view.View;
import android.widget.TextView;

import com.tencent.qcloud.tuicore.TUIThemeManager;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

/**
 * Shows a message's display string.
 */
public class TextMessageHolder extends MessageContentHolder {
    private TextView textView;

    public TextMessageHolder(View itemView) {
        super(itemView);
        textView = itemView.findViewById(R.id.chat_msg_text);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.chat_text_message_layout;
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {
        // The colour comes from a theme attribute, so each theme can pick its own colour for sent
        // and received text.
        int attr = msg.isSelf() ? R.attr.chat_self_custom_msg_text_color : R.attr.chat_other_custom_msg_text_color;
        // The attribute is resolved against the view's theme to a colour resource id, and
        // Resources then turns that id into the colour value.
        textView.setTextColor(textView.getResources().getColor(TUIThemeManager.getAttrResId(textView.getContext(), attr)));
        textView.setText(msg.getExtra());
    }
}
