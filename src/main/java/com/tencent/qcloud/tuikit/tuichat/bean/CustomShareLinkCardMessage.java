/*
 * Custom message bean tagged with the link card business ID.
 */
package com.tencent.qcloud.tuikit.tuichat.bean;

public class CustomShareLinkCardMessage extends CustomBaseMessage {
    @Override
    String getBusinessID() {
        return "share_link_card";
    }
}
