/*
 * Opens a one-to-one chat with "bob" from the in-memory IM data and checks the page title and the
 * five message rows, oldest first. It then checks that clicking the link card fires an ACTION_VIEW
 * intent for its URL. With activity checking turned on, it clicks the link card and the mini
 * program card again, so the test fails if either click throws.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.page;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.imsdk.v2.IMStandIn;
import com.tencent.qcloud.tuikit.tuichat.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {
    @Before
    public void setUp() {
        // load replaces all in-memory IM state, so this test starts from the file's data whatever
        // earlier tests changed, such as a friend added elsewhere.
        IMStandIn.load("stubs/im-data.json");
    }

    /**
     * A row without a view of this id gives null here and a NullPointerException, which fails the
     * test rather than comparing text.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void showsMessagesOldestFirstAndCardClicksOpenTheirTargets() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, ChatActivity.class).putExtra("chatId", "bob").putExtra("chatType", 1)
                .putExtra("chatName", "Bob from work").putExtra("groupType", "");
        ChatActivity activity = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        assertEquals("Bob from work", text(activity.getWindow().getDecorView(), R.id.page_title));
        RecyclerView list = activity.findViewById(R.id.chat_message_list);
        // RecyclerView creates child rows only after measure and layout; a 10000-pixel height is
        // tall enough that every message is bound at once, so getChildCount counts all five rows
        // rather than only the visible ones.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 10000);
        assertEquals(5, list.getChildCount());
        assertEquals("Hi Alice, are you free on Saturday?", text(list.getChildAt(0), R.id.chat_msg_text));
        assertEquals("Bob from work", text(list.getChildAt(0), R.id.chat_msg_name));
        assertEquals("Yes, what's the plan?", text(list.getChildAt(1), R.id.chat_msg_text));
        assertEquals("Saturday trail map", text(list.getChildAt(2), R.id.link_title));
        assertEquals("Trail Events", text(list.getChildAt(3), R.id.mini_name));
        assertEquals("Erin", text(list.getChildAt(4), R.id.chat_msg_text));

        list.getChildAt(2).findViewById(R.id.msg_content_frame).performClick();
        Intent view = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse("https://maps.example/trail/42"), view.getData());
        // a link that no installed app opens
        shadowOf(app).checkActivities(true);
        list.getChildAt(2).findViewById(R.id.msg_content_frame).performClick();
        list.getChildAt(3).findViewById(R.id.msg_content_frame).performClick();
    }
}
