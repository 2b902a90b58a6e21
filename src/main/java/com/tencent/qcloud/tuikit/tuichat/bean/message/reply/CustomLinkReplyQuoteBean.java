/*
 * Empty subtype of TUIReplyQuoteBean that adds no state or behaviour.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message.reply;

public class CustomLinkReplyQuoteBean extends TUIReplyQuoteBean {
}
