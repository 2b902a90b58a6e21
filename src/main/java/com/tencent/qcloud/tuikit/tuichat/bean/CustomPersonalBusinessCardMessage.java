/*
 * Custom message bean tagged with the user card business ID.
 */
package com.tencent.qcloud.tuikit.tuichat.bean;

public class CustomPersonalBusinessCardMessage extends CustomBaseMessage {
    @Override
    String getBusinessID() {
        return "share_user_card";
    }
}
