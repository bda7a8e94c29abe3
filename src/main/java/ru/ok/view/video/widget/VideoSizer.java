/*
 * Computes the size a video view should take within a given area, using the rotation and
 * width/height ratio set through setVideoInfo. fitToSize stores the resulting width and height for
 * the getters, and the rotation is snapped to a multiple of 90 for the caller to apply to the
 * view.
 */
package ru.ok.view.video.widget;

import android.os.Looper;

public class VideoSizer {
    /**
     * -1 means no video info yet; while the ratio is not positive, fitToSize simply fills the
     * view.
     */
    private int videoRotation = -1;
    private float aspectRatio = -1f;

    private int width;
    private int height;
    private int rotation;

    private boolean cropping;

    private void quantizeRotation(int degrees) {
        // Rounds to the nearest multiple of 90 and wraps into 0..270; for example, 100 gives
        // (100+360+45)/90 = 5, and 5 % 4 = 1, so 90.
        rotation = ((((degrees + 360 + 90 / 2) / 90) % 4) * 90);
    }

    private void setSize(int newWidth, int newHeight) {
        width = newWidth;
        height = newHeight;
    }

    public int getRotation() {
        return rotation;
    }

    public void fitToSize(int viewWidth, int viewHeight) {
        cropping = false;
        if (aspectRatio <= 0) {
            setSize(viewWidth, viewHeight);
            return;
        }

        if (aspectRatio > 0) {
            // At 90 or 270 degrees, the area's sides are swapped before ratios are compared, so w
            // and h stay in the video's own orientation and are stored that way.
            boolean rotated = (videoRotation % 180) == 90;
            int w, h;
            if (rotated) {
                w = viewHeight;
                h = viewWidth;
            } else {
                w = viewWidth;
                h = viewHeight;
            }
            float viewRatio = (float) w / (float) h;

            // rel is the relative ratio difference; for example, a 16:9 video (1.78) in a 4:3 area
            // (1.33) gives about 0.33, meaning the video is wider than the area.
            float rel = aspectRatio / viewRatio - 1;

	        /* if the ratios differ by less than 10%, one side is enlarged so that
	         * the original w/h ratio is kept;
	         * otherwise one side is shrunk to fit the view
	        */

            if (Math.abs(rel) < 0.1) {
                // Example: a 1000x600 area and ratio 1.75 give rel = 1.75/1.667 - 1 ≈ 0.05, so w =
                // 600 * 1.75 = 1050, slightly wider than the area.
                if (rel > 0) {
                    w = (int) (h * aspectRatio);
                } else {
                    h = (int) (w / aspectRatio);
                }

                setSize(w, h);
                return;
            }

            // Beyond 10%, the box shrinks to fit inside the area; for example, 16:9 in a 1200x900
            // area keeps w = 1200 and sets h to about 675.
            if (rel > 0) {
                h = (int) (w / aspectRatio);
                if (!rotated) {
                    cropping = true;
                }
            } else {
                w = (int) (h * aspectRatio);
                if (rotated) {
                    cropping = true;
                }
            }

            setSize(w, h);
        }
    }

    public boolean setVideoInfo(int degrees, float wHRatio) {
        // Adding 3600 keeps the sum positive for inputs down to -3645, so integer division rounds
        // to the nearest 90; for example, -80 gives 3565/90 = 39, 39*90 = 3510, and 3510 % 360 =
        // 270.
        int newRotation = ((((degrees + 3600 + 90 / 2) / 90) * 90) % 360);
        // Must be called on the main thread; otherwise it throws before any state changes.
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new RuntimeException("expected main thread");
        }

        // Returns false when nothing changed, so callers can skip rotating and relayout.
        if ((this.videoRotation == newRotation) && (wHRatio == this.aspectRatio)) {
            return false;
        }

        videoRotation = newRotation;
        aspectRatio = wHRatio;

        quantizeRotation(newRotation);

        return true;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
