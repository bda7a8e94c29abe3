/*
 * Computes and caches pixel sizes for paid smiles and builds the image view that shows one. Each
 * size is computed on its first call from the given metrics or context and then kept in a static
 * field for the life of the process, so later calls ignore their arguments.
 */
package ru.ok.view.emoji.legacy.image;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.ImageView;

import ru.ok.view.emoji.legacy.R;
import ru.ok.view.emoji.legacy.view.SmileImageView;

public final class SmileSizes {

    private static float scaledSize;
    private static int baseSize;
    private static int densityFactor;

    public static float getScaledSize(DisplayMetrics displayMetrics) {
        // Zero marks a value not yet computed. For example, a factor of 2 at densityDpi 320 gives
        // 2 * 320 / 160 = 4.0 before the fixed scaling on the next line.
        if (scaledSize == 0.0f) {
            scaledSize = (float) getDensityFactor(displayMetrics) * displayMetrics.densityDpi / 160.0f;
            scaledSize *= 0.20833333f;
        }
        return scaledSize;
    }

    public static int getBaseSize(Context context) {
        if (baseSize == 0) {
            baseSize = context.getResources()
                    .getDimensionPixelSize(R.dimen.payed_smile_base_size);
        }
        return baseSize;
    }

    public static int getDensityFactor(DisplayMetrics displayMetrics) {
        // A density of 2.0 falls in the second branch and gives 2; anything above 2.5, such as
        // 3.0, gives 1.
        if (densityFactor == 0) {
            if (displayMetrics.density <= 1.5f) {
                densityFactor = 2;
            } else if (displayMetrics.density <= 2.5f) {
                densityFactor = 2;
            } else {
                densityFactor = 1;
            }
        }
        return densityFactor;
    }

    public static SmileImageView createSmileView(Context context) {
        SmileImageView smileView = new SmileImageView(context);

        smileView.setScaleType(ImageView.ScaleType.CENTER);
        smileView.setClickable(true);
        smileView.setBackgroundResource(R.drawable.emoji_selector_ripple);
        smileView.setId(R.id.image);
        // The view fills its parent, so the centered image sits in the middle of the clickable
        // ripple area.
        smileView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return smileView;
    }
}
