// Stand-in for the video SDK camera capturer's capture callback (com.tencent.liteav.videoproducer.capture.b.a$4): there is no camera here; it keeps the latest completed capture.
package com.tencent.liteav.videoproducer.capture.b;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;

public class a$4 {
    TotalCaptureResult lastResult;

    static void access$7300(a$4 callback, TotalCaptureResult result, CameraCaptureSession session, CaptureRequest request) {
        callback.lastResult = result;
    }
}
