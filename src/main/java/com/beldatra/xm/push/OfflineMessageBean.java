/*
 * Holds an offline push's message fields. Its strings start empty, not null, and version and
 * chatType start at 1.
 */
package com.beldatra.xm.push;

/**
 * 离线推送携带的消息内容
 */
public class OfflineMessageBean {
    public int version = 1;
    public int chatType = 1;
    public int action;
    public String sender = "";
    public String nickname = "";
    public String faceUrl = "";
    public String content = "";
    public long sendTime;
}
