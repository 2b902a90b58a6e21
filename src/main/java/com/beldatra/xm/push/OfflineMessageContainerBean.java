package com.beldatra.xm.push;

/**
 * 辅助bean, 无实际作用
 */
public class OfflineMessageContainerBean {
    //离线消息中的一条消息内容
    public OfflineMessageBean entity;
}
