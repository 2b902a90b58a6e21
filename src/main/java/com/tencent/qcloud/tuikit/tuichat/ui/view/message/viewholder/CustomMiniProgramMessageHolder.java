/*
 * Shows a chat message as a tappable mini-program card. The constructor finds the name view in
 * itemView, getVariableLayout supplies the card layout, and layoutVariableViews fills in the name.
 * That method also sets a click that asks WXUtils to open the mini program by the message's id.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomMiniProgramMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.util.WXUtils;

public class CustomMiniProgramMessageHolder extends MessageContentHolder {
    public static final String TAG = CustomMiniProgramMessageHolder.class.getSimpleName();

    private TextView linkView;
    private ImageView userImage;
    private TextView nameView;

    public CustomMiniProgramMessageHolder(View itemView) {
        super(itemView);
        nameView = itemView.findViewById(R.id.mini_name);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.custom_share_mini_program_message_layout;
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {
        String id  = "";
        String name = "";

        // Any other message type keeps the empty id and name, so the card shows no text and a tap
        // passes an empty id.
        if (msg instanceof CustomMiniProgramMessageBean) {
            CustomMiniProgramMessageBean customMiniProgramMessageBean = (CustomMiniProgramMessageBean) msg;
            id = customMiniProgramMessageBean.getId();
            name = customMiniProgramMessageBean.getName();
        }

        nameView.setText(name);
        msgContentFrame.setClickable(true);
        // The lambda can only capture an effectively final local, and id may be reassigned above,
        // so it is copied first.
        String finalId = id;
        // Each bind replaces the previous listener, so a reused holder never launches an earlier
        // message's id.
        msgContentFrame.setOnClickListener(v -> {
            WXUtils.toMiniProgram(finalId);
        });
    }
}
