package me.dm7.barcodescanner.core;

/**
 * Resource ids used by the barcode scanner library.
 */
public final class R {
    private R() {
        // Conceal default constructor
    }

    public static final class id {
        public static final int camera_preview = 0x7f0900b0;
        public static final int view_finder_view = 0x7f09046a;

        private id() {
            // Conceal default constructor
        }
    }

    public static final class integer {
        public static final int viewfinder_border_length = 0x7f0a001d;
        public static final int viewfinder_border_width = 0x7f0a001e;

        private integer() {
            // Conceal default constructor
        }
    }

    public static final class color {
        public static final int viewfinder_border = 0x7f060203;
        public static final int viewfinder_laser = 0x7f060204;
        public static final int viewfinder_mask = 0x7f060205;

        private color() {
            // Conceal default constructor
        }
    }

    public static final class layout {
        public static final int merge_camera_preview_view_finder = 0x7f0c00ba;

        private layout() {
            // Conceal default constructor
        }
    }
}
