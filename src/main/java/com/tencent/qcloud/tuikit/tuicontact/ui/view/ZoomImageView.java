/*
 * Displays an image that fits the view by default. It can be pinch-zoomed between 1x and 4x,
 * toggled by double tap and panned while zoomed. One Matrix holds the whole transform, and scale
 * tracks the zoom relative to the fitted state: zoom multiplies both, and fit resets both. Every
 * touch event goes to both gesture detectors, and each new drawable or size change refits the
 * image.
 */
package com.tencent.qcloud.tuikit.tuicontact.ui.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

public class ZoomImageView extends AppCompatImageView {
    /**
     * Scales here are relative to the fitted image, not to the drawable's pixel size.
     */
    private static final float MIN_SCALE = 1f;
    private static final float MAX_SCALE = 4f;
    private static final float DOUBLE_TAP_SCALE = 2f;

    /**
     * This is the only matrix passed to setImageMatrix. Zoom and pan are post-applied to it, so
     * they act in view coordinates on top of the fit.
     */
    private final Matrix matrix = new Matrix();
    /**
     * This mirrors the zoom contained in matrix and must be updated alongside it; the clamps and
     * the double-tap toggle decide from it.
     */
    private float scale = 1f;
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The MATRIX scale type is required for setImageMatrix to have any effect.
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Clamps the pinch factor so the resulting scale stays in range. At scale 3, a
                // factor of 2 is cut to 4/3, giving 4. At scale 1.2, a factor of 0.5 is raised to
                // 1/1.2 ≈ 0.83, giving 1.
                float factor = Math.max(MIN_SCALE / scale, Math.min(detector.getScaleFactor(), MAX_SCALE / scale));
                zoom(factor, detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Any zoom above the fit returns to the fit. At the fit, a double tap zooms to 2x
                // around the tapped point.
                if (scale > MIN_SCALE) {
                    fit();
                } else {
                    zoom(DOUBLE_TAP_SCALE, e.getX(), e.getY());
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Panning only works while zoomed, and the translation is not limited to the image
                // edges.
                if (scale > MIN_SCALE) {
                    // The distances are the previous position minus the current one, so they are
                    // negated to move the image with the finger.
                    matrix.postTranslate(-distanceX, -distanceY);
                    setImageMatrix(matrix);
                }
                return true;
            }
        });
    }

    private void zoom(float factor, float focusX, float focusY) {
        // postScale around the focus keeps the point between the fingers fixed on screen while
        // scaling.
        scale *= factor;
        matrix.postScale(factor, factor, focusX, focusY);
        setImageMatrix(matrix);
    }

    private void fit() {
        Drawable drawable = getDrawable();
        // Before layout the width is 0, and a drawable without an intrinsic size cannot be mapped,
        // so the matrix is left unchanged; onSizeChanged retries once a size exists. The width
        // check also covers a drawable set during the superclass constructor, before matrix is
        // initialised.
        if (getWidth() == 0 || drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return;
        }
        // The fitted state is scale 1. CENTER scales the image uniformly to fit inside the view
        // and centres it; for example, 1000x500 in a 720x1280 view becomes 720x360, placed at
        // y=460.
        scale = 1f;
        matrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        setImageMatrix(matrix);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // Refitting each new drawable keeps an earlier zoom or pan from carrying over to the next
        // image.
        fit();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fit();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Both detectors see every event. Returning true keeps this view receiving the rest of
        // each gesture.
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        return true;
    }
}
