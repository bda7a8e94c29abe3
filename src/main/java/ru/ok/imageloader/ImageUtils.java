package ru.ok.imageloader;

import android.content.Context;
import android.graphics.PointF;
import android.net.Uri;
import android.widget.ImageView;

import com.facebook.drawee.view.SimpleDraweeView;

public final class ImageUtils {

    public enum FocusPoint {
        /**
         * Coordinates are fractions of the image's width and height, with 0,0 at the top left and
         * 0.5,0.5 at the center.
         */
        TOP_CENTER(0.5f, 0.0f),
        TOP_LEFT(0.0f, 0.0f),
        CENTER(0.5f, 0.5f);
        
        private PointF point;

        private FocusPoint(float x, float y) {
            this.point = new PointF(x, y);
        }

        public PointF getPoint() {
            return this.point;
        }
    }

    public static Uri resourceUri(Context context, int resId) {
        return Uri.parse("res://" + context.getPackageName() + "/" + resId);
    }

    public static com.facebook.drawee.drawable.ScalingUtils.ScaleType toScaleType(ImageView.ScaleType scaleType) {
        switch (scaleType) {
            case CENTER:
                return com.facebook.drawee.drawable.ScalingUtils.ScaleType.CENTER;
            case CENTER_CROP:
                return com.facebook.drawee.drawable.ScalingUtils.ScaleType.CENTER_CROP;
            case CENTER_INSIDE:
                return com.facebook.drawee.drawable.ScalingUtils.ScaleType.CENTER_INSIDE;
            case FIT_CENTER:
                return com.facebook.drawee.drawable.ScalingUtils.ScaleType.FIT_CENTER;
            case FIT_END:
                return com.facebook.drawee.drawable.ScalingUtils.ScaleType.FIT_END;
            case FIT_START:
                return com.facebook.drawee.drawable.ScalingUtils.ScaleType.FIT_START;
            case FIT_XY:
                return com.facebook.drawee.drawable.ScalingUtils.ScaleType.FIT_XY;
            // Scale types without a case here, such as MATRIX, fall back to CENTER_CROP.
            default:
                return com.facebook.drawee.drawable.ScalingUtils.ScaleType.CENTER_CROP;
        }
    }

    // Bit 1 applies the focus point to the actual image, bit 2 to the placeholder.
    public static void applyFocusPoint(SimpleDraweeView rootView, FocusPoint focusPoint, int applyTo) {
        // Example: applyTo 3 sets both, 1 only the actual image, 2 only the placeholder. The
        // actual image is also switched to FOCUS_CROP, which Fresco needs for a focus point to
        // matter; the placeholder's scale type is left as it is, so its focus point has effect
        // only if it already uses FOCUS_CROP.
        if ((applyTo & 1) != 0) {
            rootView.getHierarchy().setActualImageScaleType(com.facebook.drawee.drawable.ScalingUtils.ScaleType.FOCUS_CROP);
            rootView.getHierarchy().setActualImageFocusPoint(focusPoint.getPoint());
        }
        if ((applyTo & 2) != 0) {
            rootView.getHierarchy().setPlaceholderImageFocusPoint(focusPoint.getPoint());
        }
    }
}
