/*
 * Shows a chat message as a link card with a title, a URL and the sender's image.
 * layoutVariableViews reads these from a CustomShareLinkCardMessageBean, picks the text colours
 * from the theme by whether the message is the user's own, and loads the image through
 * GlideEngine. Tapping the card opens the link with any activity that can browse it. Messages of
 * other types get empty fields.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.qcloud.tuicore.TUIThemeManager;
import com.tencent.qcloud.tuicore.component.imageEngine.impl.GlideEngine;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomShareLinkCardMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

public class CustomShareLinkCardMessageHolder extends MessageContentHolder {
    public static final String TAG = CustomShareLinkCardMessageHolder.class.getSimpleName();

    private TextView titleView;
    private TextView linkView;
    private ImageView userImage;

    public CustomShareLinkCardMessageHolder(View itemView) {
        super(itemView);
        // 标题
        titleView = itemView.findViewById(R.id.link_title);
        // 链接
        linkView = itemView.findViewById(R.id.link_url);
        // 用户头像
        userImage = itemView.findViewById(R.id.user_img);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.custom_share_link_card_message_layout;
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {
        String title  = "";
        String link = "";
        String img  = "";

        if (msg instanceof CustomShareLinkCardMessageBean) {
            CustomShareLinkCardMessageBean customLinkCardMessageBean = (CustomShareLinkCardMessageBean) msg;
            title = customLinkCardMessageBean.getTitle();
            link = customLinkCardMessageBean.getLink();
            img = customLinkCardMessageBean.getUserImg();
        }

        // Both branches set both colours, so a holder reused for a message from the other side
        // never keeps the old colours; the link colour is resolved through titleView's context and
        // resources, the same theme as linkView.
        if (!msg.isSelf()) {
            titleView.setTextColor(titleView.getResources().getColor(TUIThemeManager.getAttrResId(titleView.getContext(), R.attr.chat_other_custom_msg_text_color)));
            linkView.setTextColor(titleView.getResources().getColor(TUIThemeManager.getAttrResId(titleView.getContext(), R.attr.chat_other_custom_msg_link_color)));
        } else {
            titleView.setTextColor(titleView.getResources().getColor(TUIThemeManager.getAttrResId(titleView.getContext(), R.attr.chat_self_custom_msg_text_color)));
            linkView.setTextColor(titleView.getResources().getColor(TUIThemeManager.getAttrResId(titleView.getContext(), R.attr.chat_self_custom_msg_link_color)));
        }

        // 标题
        titleView.setText(title);
        // 链接
        linkView.setText(link);
        // 用户头像
        GlideEngine.loadImage(userImage, img);
        msgContentFrame.setClickable(true);
        // A final copy of link is made for the click lambda, since link is reassigned above.
        String finalLink = link;
        msgContentFrame.setOnClickListener(v -> {
            // An empty link, as with non-card messages or a missing URL, makes a tap do nothing.
            if (TextUtils.isEmpty(finalLink)) {
                return;
            }
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            Uri content_url = Uri.parse(finalLink);
            intent.setData(content_url);
            // The activity is started from the application context rather than an activity, and
            // Android requires FLAG_ACTIVITY_NEW_TASK in that case.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                TUIChatService.getAppContext().startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        });
    }
}
