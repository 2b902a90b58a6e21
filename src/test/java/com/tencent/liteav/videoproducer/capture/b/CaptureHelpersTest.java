package com.tencent.liteav.videoproducer.capture.b;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.hardware.camera2.TotalCaptureResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.TotalCaptureResultBuilder;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class CaptureHelpersTest {
    @SuppressWarnings("unchecked")
    @Test
    public void runnablesRunTheirStepLaterAndComparatorOrdersByArea() {
        a capturer = new a();
        Runnable step = CaptureRunnable.create(capturer);
        assertEquals(0, capturer.capturesRun);
        step.run();
        step.run();
        assertEquals(2, capturer.capturesRun);

        int[][] sizes = {{1920, 1080}, {640, 480}, {1280, 720}, {720, 1280}, {320, 240}};
        Arrays.sort(sizes, IntArrayComparator.getInstance());
        assertArrayEquals(new int[][]{{320, 240}, {640, 480}, {1280, 720}, {720, 1280}, {1920, 1080}}, sizes);

        a$4 callback = new a$4();
        TotalCaptureResult first = TotalCaptureResultBuilder.newBuilder().build();
        TotalCaptureResult second = TotalCaptureResultBuilder.newBuilder().build();
        Runnable deliverFirst = CaptureSessionRunnable.create(callback, first, null, null);
        Runnable deliverSecond = CaptureSessionRunnable.create(callback, second, null, null);
        assertNull(callback.lastResult);
        deliverFirst.run();
        deliverSecond.run();
        assertSame(second, callback.lastResult);
    }
}
