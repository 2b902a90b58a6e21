/*
 * Wraps an a instance in a Runnable whose run hands that instance to the static a.access$8500.
 */
package com.tencent.liteav.videoproducer.capture.b;

final class CaptureRunnable implements Runnable {
    private final a owner;

    private CaptureRunnable(a owner) {
        this.owner = owner;
    }

    public static Runnable create(a owner) {
        return new CaptureRunnable(owner);
    }

    public final void run() {
        a.access$8500(this.owner);
    }
}
