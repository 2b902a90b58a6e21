// Stand-in for the video SDK's camera capturer (com.tencent.liteav.videoproducer.capture.b.a): the served one drives the camera; there is no camera here.
package com.tencent.liteav.videoproducer.capture.b;

public class a {
    int capturesRun;

    static void access$8500(a capturer) {
        capturer.capturesRun++;
    }

    static int access$8600(int[] size1, int[] size2) {
        return Long.compare((long) size1[0] * size1[1], (long) size2[0] * size2[1]);
    }
}
