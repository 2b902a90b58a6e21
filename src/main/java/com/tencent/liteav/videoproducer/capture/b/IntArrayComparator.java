/*
 * Adapts a.access$8600 to the raw Comparator interface for int arrays, sharing one stateless
 * instance through getInstance.
 */
package com.tencent.liteav.videoproducer.capture.b;

import java.util.Comparator;

final class IntArrayComparator implements Comparator {
    private static final IntArrayComparator INSTANCE = new IntArrayComparator();

    private IntArrayComparator() {
    }

    public static Comparator getInstance() {
        return INSTANCE;
    }

    public final int compare(Object obj, Object obj2) {
        // Both arguments are cast to int[], so any other element type throws ClassCastException.
        return a.access$8600((int[]) obj, (int[]) obj2);
    }
}
