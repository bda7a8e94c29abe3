/*
 * Reports screen measurements from the application's DisplayMetrics: dp-to-pixel conversion,
 * width, height, the smaller side, density in dpi and the width-to-height ratio. The metrics
 * object is fetched on first use, and that same object is reused after that.
 */
package ru.ok.data.display;

import android.app.Application;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import ru.ok.b.display.DisplayMetrics2;
import ru.ok.domain.device.DeviceInfo;

public class DisplayMetricsInfo implements DisplayMetrics2, DeviceInfo {
    private final Application application;
    /**
     * Filled lazily by getMetrics without synchronization.
     */
    private DisplayMetrics metrics;

    public DisplayMetricsInfo(Application application) {
        this.application = application;
    }

    private DisplayMetrics getMetrics() {
        if (metrics == null) {
            metrics = application.getResources().getDisplayMetrics();
        }
        return metrics;
    }

    @Override
    public int getDimension(int dipSize) {
        // The cast truncates toward zero. For example, 10 dp at density 1.5 gives 15 px, while 3
        // dp at density 1.5 gives 4.5, which is returned as 4.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipSize, getMetrics());
    }

    @Override
    public boolean isVisible() {
        return false;
    }

    @Override
    public int getWidth() {
        return getMetrics().widthPixels;
    }

    @Override
    public int getHeight() {
        return getMetrics().heightPixels;
    }

    @Override
    public int getPaddingStart() {
        DisplayMetrics displayMetrics = getMetrics();
        // For example, a 1080 by 1920 screen returns 1080.
        return Math.min(displayMetrics.widthPixels, displayMetrics.heightPixels);
    }

    @Override
    public int getPaddingEnd() {
        return getMetrics().densityDpi;
    }

    @Override
    public float getScale() {
        DisplayMetrics displayMetrics = getMetrics();
        // For example, 1080 / 1920 gives 0.5625. A height of zero or below returns 1.0 instead of
        // dividing.
        return displayMetrics.heightPixels <= 0
                ? 1.0f
                : displayMetrics.widthPixels / (float) displayMetrics.heightPixels;
    }
}
