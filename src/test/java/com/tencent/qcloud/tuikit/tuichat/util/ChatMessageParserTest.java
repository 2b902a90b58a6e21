/*
 * Builds custom IM messages from raw JSON strings, runs them through
 * ChatMessageParser.parseMessage, and checks the bean class returned and what its getters give. A
 * known businessID with readable fields fills a share link card, mini program or personal business
 * card bean. Empty, non-JSON or unknown data gives a PlainMessageBean showing the generic
 * custom-message text. Fields of the wrong JSON type leave the getters returning null or "".
 */
package com.tencent.qcloud.tuikit.tuichat.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.tencent.imsdk.v2.IMStandIn;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomMiniProgramMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomPersonalBusinessCardMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomShareLinkCardMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.PlainMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class ChatMessageParserTest {
    /**
     * Used only to look up the expected string resources.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        IMStandIn.load("stubs/im-data.json");
    }

    /**
     * The UTF-8 bytes of data become the custom element's payload, exactly as a received custom
     * message would carry them.
     */
    private static V2TIMMessage custom(String data) {
        return V2TIMManager.getMessageManager().createCustomMessage(data.getBytes(StandardCharsets.UTF_8));
    }

    private static TUIMessageBean parse(String data) {
        return ChatMessageParser.parseMessage(custom(data));
    }

    @Test
    public void goodDataFillsTheBusinessBean() {
        CustomShareLinkCardMessageBean link = (CustomShareLinkCardMessageBean) parse("{\"businessID\":\"share_link_card\","
                + "\"link_title\":\"Map\",\"link_url\":\"https://m.example/1\",\"user_face_url\":\"https://a.example/b.png\"}");
        assertEquals("Map", link.getExtra());
        assertEquals("https://m.example/1", link.getLink());
        assertEquals("https://a.example/b.png", link.getUserImg());
        // With no link_title, getExtra falls back to the you_xiang_share_card string instead of
        // staying empty.
        TUIMessageBean untitled = parse("{\"businessID\":\"share_link_card\",\"link_url\":\"https://m.example/2\"}");
        assertEquals(app.getString(R.string.you_xiang_share_card), untitled.getExtra());
        CustomMiniProgramMessageBean mini = (CustomMiniProgramMessageBean) parse("{\"businessID\":\"share_wx_miniprogram_link\","
                + "\"shareWxMiniprogram\":\"pages/a?id=1\",\"miniprogram_name\":\"Events\"}");
        // For the mini program bean, getExtra gives the shareWxMiniprogram path, while the display
        // name comes from getName.
        assertEquals("pages/a?id=1", mini.getExtra());
        assertEquals("Events", mini.getName());
        CustomPersonalBusinessCardMessageBean card = (CustomPersonalBusinessCardMessageBean) parse("{\"businessID\":\"share_user_card\","
                + "\"user_nick_name\":\"Erin\",\"user_face_url\":\"https://a.example/e.png\",\"shareUserID\":\"erin\"}");
        // For the business card, getExtra gives the nickname.
        assertEquals("Erin", card.getExtra());
        assertEquals("https://a.example/e.png", card.getHeadUrl());
        assertEquals("erin", card.getShareId());
    }

    @Test
    public void emptyOrBadDataFallsBack() {
        // no JSON or no known businessID: a plain custom message
        for (String data : new String[]{"", "not json", "{\"businessID\":\"other\"}"}) {
            TUIMessageBean bean = parse(data);
            // getClass is compared exactly, so a subclass of PlainMessageBean would fail here.
            assertEquals(PlainMessageBean.class, bean.getClass());
            assertEquals(app.getString(R.string.chat_type_custom), bean.getExtra());
        }
        // data the bean cannot read: its getters fall back to the display string (none yet) or ""
        CustomShareLinkCardMessageBean link = (CustomShareLinkCardMessageBean) parse("{\"businessID\":\"share_link_card\",\"link_url\":[1]}");
        assertNull(link.getExtra());
        assertEquals("", link.getLink());
        assertEquals("", link.getUserImg());
        // miniprogram_name is an object here, so getName finds no string and gives null.
        CustomMiniProgramMessageBean mini = (CustomMiniProgramMessageBean) parse("{\"businessID\":\"share_wx_miniprogram_link\",\"miniprogram_name\":{}}");
        assertNull(mini.getExtra());
        assertNull(mini.getName());
        // Built directly rather than parsed: empty data parses to a PlainMessageBean, as the loop
        // above shows, and the cast would fail.
        CustomPersonalBusinessCardMessageBean card = new CustomPersonalBusinessCardMessageBean();
        card.setV2TIMMessage(custom(""));
        assertNull(card.getExtra());
        assertEquals("", card.getHeadUrl());
        assertEquals("", card.getShareId());
    }
}
