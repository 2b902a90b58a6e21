/*
 * Base for serializable custom chat message beans: each subclass supplies a fixed business ID, and
 * the shared fields describe shared links, user cards and mini-program cards.
 */
package com.tencent.qcloud.tuikit.tuichat.bean;

import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;

import java.io.Serializable;

abstract class CustomBaseMessage implements Serializable {
    /**
     * Filled during construction by calling the subclass override, which works because each shown
     * override returns a literal and reads no subclass fields.
     */
    public String businessID = getBusinessID();
    //图片地址
    @Deprecated
    public String miniprogram_img;
    //小程序名称
    public String miniprogram_name;
    //小程序Logo
    public String miniprogram_logo;
    public String shareWxMiniprogram;
    //分享者用户id
    public String shareUserID;
    public String link_url;
    /**
     * Read from string resources through TUIChatService's application context each time a subclass
     * is constructed.
     */
    public String link_title = TUIChatService.getAppContext().getString(R.string.you_xiang_share_card);
    public String link_img;
    //ID
    public String link_id;
    public String user_nick_name;
    public String user_face_url;

    abstract String getBusinessID();
}
