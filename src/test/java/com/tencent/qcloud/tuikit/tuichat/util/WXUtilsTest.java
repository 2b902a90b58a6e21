/*
 * Tests WXUtils under Robolectric with native graphics so bitmaps hold real pixels. Sharing a
 * message or a mini program with WeChat absent shows the wechat_not_install toast. The private
 * resizeBitmap pads an image with white to a 5:4 width-to-height ratio, with the original centred.
 */
package com.tencent.qcloud.tuikit.tuichat.util;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.tencent.qcloud.tuikit.tuichat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WXUtilsTest {
    private static Bitmap red(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        return bitmap;
    }

    /**
     * Reflection reaches the private static method; the receiver is null because it is static, and
     * any exception it throws arrives wrapped in InvocationTargetException.
     */
    private static Bitmap resize(Bitmap bitmap) throws Exception {
        Method method = WXUtils.class.getDeclaredMethod("resizeBitmap", Bitmap.class);
        method.setAccessible(true);
        return (Bitmap) method.invoke(null, bitmap);
    }

    @Test
    public void sharesToastWhenWeChatIsMissing() {
        Context app = RuntimeEnvironment.getApplication();
        WXUtils.shareMessage("hello", "desc", 0);
        assertEquals(app.getString(R.string.wechat_not_install), ShadowToast.getTextOfLatestToast());
        // Clearing the toast record makes the next assertion check the mini program share, not the
        // toast left by shareMessage.
        ShadowToast.reset();
        WXUtils.shareMiniProgram("title", "", "/pages/Index/index", "", red(100, 100), 0);
        assertEquals(app.getString(R.string.wechat_not_install), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void thumbnailIsPaddedWhiteTo5by4AroundTheCentredOriginal() throws Exception {
        // 200x100 is wider than 5:4, so the width stays 200 and the height becomes 200*4/5 = 160,
        // with (160-100)/2 = 30 white rows above, so red spans rows 30 to 129.
        Bitmap wide = resize(red(200, 100));
        assertEquals(200, wide.getWidth());
        assertEquals(160, wide.getHeight());
        int[][] widePixels = {{100, 29, Color.WHITE}, {100, 30, Color.RED}, {100, 129, Color.RED}, {100, 130, Color.WHITE}};
        for (int[] p : widePixels) {
            assertEquals(p[2], wide.getPixel(p[0], p[1]));
        }
        // 100x200 is taller than 5:4, so the height stays 200 and the width becomes 200*5/4 = 250,
        // with red in columns 75 to 174.
        Bitmap tall = resize(red(100, 200));
        assertEquals(250, tall.getWidth());
        assertEquals(200, tall.getHeight());
        int[][] tallPixels = {{74, 100, Color.WHITE}, {75, 100, Color.RED}, {174, 100, Color.RED}, {175, 100, Color.WHITE}};
        for (int[] p : tallPixels) {
            assertEquals(p[2], tall.getPixel(p[0], p[1]));
        }
        // 100x80 is already 5:4, so the size is unchanged and even the corners stay red, with no
        // padding added.
        Bitmap exact = resize(red(100, 80));
        assertEquals(100, exact.getWidth());
        assertEquals(80, exact.getHeight());
        assertEquals(Color.RED, exact.getPixel(0, 0));
        assertEquals(Color.RED, exact.getPixel(99, 79));
    }
}
