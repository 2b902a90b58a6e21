/*
 * Opens the chat screen through TUICore's route named ChatActivity, passing the chat's ID, type,
 * name and group type as Bundle extras.
 */
package com.tencent.qcloud.tuikit.tuicontact.util;

import android.os.Bundle;

import com.tencent.qcloud.tuicore.TUICore;

public class ContactUtils {
    public static void startChatActivity(String chatId, int chatType, String chatName, String groupType) {
        Bundle bundle = new Bundle();
        bundle.putString("chatId", chatId);
        bundle.putInt("chatType", chatType);
        bundle.putString("chatName", chatName);
        bundle.putString("groupType", groupType);
        // The chat screen reads these key names, and the QR tests check chatId, chatType and
        // chatName on the started intent.
        TUICore.startActivity("ChatActivity", bundle);
    }
}
