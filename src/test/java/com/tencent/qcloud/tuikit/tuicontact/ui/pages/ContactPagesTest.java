/*
 * Tests two contact pages backed by the in-memory IM data. The friend picker lists the friends,
 * shows one added after the page is open, and on a tap returns that friend's user ID with result
 * code 12, then finishes. The enlarged picture page gets a path to a local PNG and must end up
 * showing it. The drawable is not there right after setup, so the test polls the main looper until
 * it appears.
 */
package com.tencent.qcloud.tuikit.tuicontact.ui.pages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.imsdk.v2.IMStandIn;
import com.tencent.qcloud.tuikit.tuicontact.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ContactPagesTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        IMStandIn.load("stubs/im-data.json");
    }

    /**
     * Measuring and laying out at 720x5000 binds every row at once; calling this again after a
     * change lays the list out anew, so newly added rows are counted.
     */
    private static List<String> rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 5000);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.contact_name)).getText().toString());
        }
        return names;
    }

    @Test
    public void friendPickerListsFriendsAndReturnsTheTappedOne() {
        Intent intent = new Intent().setClassName(app.getPackageName(), StartFriendsListActivity.class.getName());
        StartFriendsListActivity activity = Robolectric.buildActivity(StartFriendsListActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.group_create_member_list);
        assertEquals(Arrays.asList("Bob from work", "Carol", "Uncle Dave"), rows(list));
        // addFriend sends a friend-added notice through the friendship manager, and the open list
        // must pick it up without being recreated. The row reads "Erin" even though the remark is
        // empty.
        IMStandIn.addFriend("erin", "");
        assertEquals(Arrays.asList("Bob from work", "Carol", "Uncle Dave", "Erin"), rows(list));
        // Row 1 is "Carol", whose user ID is expected back as "carol".
        list.getChildAt(1).performClick();
        assertEquals(12, shadowOf(activity).getResultCode());
        assertEquals("carol", shadowOf(activity).getResultIntent().getStringExtra("user_id_select"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void enlargedPictureShowsTheUserImage() throws Exception {
        // A 60x40 solid blue PNG in the cache directory gives the page a real file to decode.
        File file = new File(app.getCacheDir(), "face.png");
        Bitmap face = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        face.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(file)) {
            face.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(app, EnlargePictureActivity.class).putExtra(EnlargePictureActivity.USER_IMG, file.getPath());
        EnlargePictureActivity activity = Robolectric.buildActivity(EnlargePictureActivity.class, intent).setup().get();
        ImageView image = activity.findViewById(R.id.user_img);
        // Tries up to 50 times, 100 ms apart, or about five seconds, idling the main looper each
        // time so posted callbacks run; if the drawable is still null, getIntrinsicWidth below
        // throws and the test fails.
        for (int i = 0; i < 50 && image.getDrawable() == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Drawable drawable = image.getDrawable();
        // Draws the shown drawable into a bitmap of its own size; the centre pixel being blue
        // shows the file's image was loaded, whatever scaling is applied.
        Bitmap shown = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, shown.getWidth(), shown.getHeight());
        drawable.draw(new Canvas(shown));
        assertEquals(Color.BLUE, shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));
    }
}
