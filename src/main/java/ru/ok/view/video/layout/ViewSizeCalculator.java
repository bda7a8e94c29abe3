/*
 * Works out how large a video surface should be within a measured area and how far to rotate it.
 * updateAspectRatio or updateFromDimensions, called on the main thread, record the video's
 * rotation and aspect; fitToAspect then sizes the view from the measured size, and the getters
 * read the result. Until an aspect is known the view keeps the measured size.
 */
package ru.ok.view.video.layout;

import android.os.Looper;

public class ViewSizeCalculator {
    private int viewWidth;
    private int viewHeight;
    private int rotationDegrees;
    private int rawRotation = -1;
    private float aspectRatio = -1.0f;
    private boolean wasCropped;

    private void updateRotation(int degrees) {
        // Snaps to the nearest quarter turn: 314 gives 719/90 = 7, 7 % 4 = 3, so 270.
        rotationDegrees = ((degrees + 360 + 45) / 90 % 4) * 90;
    }

    private void setSize(int width, int height) {
        this.viewWidth = width;
        this.viewHeight = height;
    }

    public int getRotationDegrees() {
        return rotationDegrees;
    }

    public void fitToAspect(int measuredWidth, int measuredHeight) {
        this.wasCropped = false;
        if (aspectRatio <= 0) {
            setSize(measuredWidth, measuredHeight);
            return;
        }

        // also skips an aspect ratio that is not a number
        if (!(aspectRatio > 0)) {
            return;
        }

        int width, height;
        boolean phoneCamera = true;
        // For a quarter turn the measured box is swapped so that the comparison happens in video
        // orientation.
        if (rawRotation % 180 == 90) {
            height = measuredWidth;
            width = measuredHeight;
        } else {
            height = measuredHeight;
            width = measuredWidth;
            phoneCamera = false;
        }
        float viewAspectRatio = width / (float) height;
        float realAspectRatio = aspectRatio;
        // Relative mismatch, where above 0 means the video is wider than the box: a 16:9 video in
        // a 1000x1000 box gives 1.78/1 - 1 = 0.78.
        float aspectRatio = realAspectRatio / viewAspectRatio - 1;

        final double WRONG_ASPECT_THRESHOLD = 0.1;
        // Within 10 percent the side is enlarged to match exactly: box 1000x600 and 16:9 give
        // 0.067, so width becomes 1066 and overflows the box slightly.
        if (Math.abs(aspectRatio) < WRONG_ASPECT_THRESHOLD) {
            if (aspectRatio > 0) {
                width = (int) (height * realAspectRatio);
            } else {
                height = (int) (width / realAspectRatio);
            }
            setSize(width, height);
        } else {
            // Larger mismatches shrink one side to fit inside the box; wasCropped is set for a
            // wider video without a quarter turn, or a narrower one with it.
            if (aspectRatio > 0) {
                height = (int) (width / realAspectRatio);
                if (!phoneCamera) {
                    wasCropped = true;
                }
            } else {
                width = (int) (height * realAspectRatio);
                if (phoneCamera) {
                    wasCropped = true;
                }
            }
            setSize(width, height);
        }
    }

    public boolean updateAspectRatio(int rotationDegrees, float aspect) {
        // Rounds to 0, 90, 180 or 270; the 3600 offset keeps moderate negatives non-negative, e.g.
        // -100 gives 3545/90 = 39, 3510 % 360 = 270.
        rotationDegrees = ((rotationDegrees + 3600 + 45) / 90 * 90) % 360;
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new RuntimeException("expected main thread");
        }
        // Returns true only when rotation or aspect changed, so callers can relayout only then.
        if (rawRotation != rotationDegrees || aspect != this.aspectRatio) {
            rawRotation = rotationDegrees;
            aspectRatio = aspect;
            updateRotation(rotationDegrees);
            return true;
        }
        return false;
    }

    public boolean updateFromDimensions(int videoWidth, int videoHeight, int rotationDegrees) {
        // Aspect is width over height before rotation; a zero height gives infinity, or NaN when
        // both are zero.
        return updateAspectRatio(rotationDegrees, videoWidth / (float) videoHeight);
    }

    public int getViewWidth() {
        return viewWidth;
    }

    public int getViewHeight() {
        return viewHeight;
    }

    public int getDisplayWidth() {
        // A quarter turn shows the view's height across the screen.
        if (rawRotation % 180 == 90) {
            return getViewHeight();
        }
        return getViewWidth();
    }

    public boolean isCropped() {
        return wasCropped;
    }
}
