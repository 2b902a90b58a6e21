/*
 * Bundles an a$4 instance with a capture result, its session and its request, so that a later call
 * to run passes all four to a$4.access$7300 in one step.
 */
package com.tencent.liteav.videoproducer.capture.b;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;

final class CaptureSessionRunnable implements Runnable {
    private final a$4 owner;
    private final TotalCaptureResult result;
    private final CameraCaptureSession session;
    private final CaptureRequest request;

    private CaptureSessionRunnable(a$4 owner, TotalCaptureResult result, CameraCaptureSession session, CaptureRequest request) {
        this.owner = owner;
        this.result = result;
        this.session = session;
        this.request = request;
    }

    /**
     * The constructor is private, so callers outside the class get instances only through this
     * factory.
     */
    public static Runnable create(a$4 owner, TotalCaptureResult result, CameraCaptureSession session, CaptureRequest request) {
        return new CaptureSessionRunnable(owner, result, session, request);
    }

    public final void run() {
        a$4.access$7300(this.owner, this.result, this.session, this.request);
    }
}
