/*
 * Toggles immersive full-screen on an activity by flipping system UI flags on its decor view, each
 * only from the API level that defines it.
 */
package ru.ok.util;

import android.app.Activity;
import android.os.Build;
import android.util.Log;
import android.view.View;

public final class FullScreenUtils {

    public static void toggleFullScreen(Activity activity) {
        int uiVisibility = activity.getWindow().getDecorView().getSystemUiVisibility();
        // The OR leaves the value unchanged only if the sticky-immersive bit is set; this check
        // only picks the log message.
        if ((uiVisibility | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY) == uiVisibility) {
            Log.d("Utils", "FullScreenUtils.toggleFullScreen: Turning immersive mode mode off. ");
        } else {
            Log.d("Utils", "FullScreenUtils.toggleFullScreen: Turning immersive mode mode on.");
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            // XOR flips each flag, so a second call restores the previous state.
            uiVisibility ^= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            uiVisibility ^= View.SYSTEM_UI_FLAG_FULLSCREEN;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            uiVisibility ^= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        }
        activity.getWindow().getDecorView().setSystemUiVisibility(uiVisibility);
    }
}
