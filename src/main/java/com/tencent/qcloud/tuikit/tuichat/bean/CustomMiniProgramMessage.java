/*
 * Custom message bean tagged with the mini-program link business ID.
 */
package com.tencent.qcloud.tuikit.tuichat.bean;

public class CustomMiniProgramMessage extends CustomBaseMessage {
    @Override
    String getBusinessID() {
        return "share_wx_miniprogram_link";
    }
}
