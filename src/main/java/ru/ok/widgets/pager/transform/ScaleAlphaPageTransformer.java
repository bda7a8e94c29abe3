package ru.ok.widgets.pager.transform;

import android.view.View;

public class ScaleAlphaPageTransformer extends BasePageTransformer {

    private static float MIN_SCALE = 0.85f;
    private static float MIN_ALPHA = 0.75f;

    @Override
    public void applyTransformation(View page, float position) {
        // The centred page gets all properties restored, so no shrink or fade lingers after a
        // swipe settles.
        if (position == 0) {
            resetView(page);
            return;
        }

        int pageWidth = page.getWidth();
        int pageHeight = page.getHeight();

        if (position <= -1) { // [-Infinity,-1]
            // This page is way off-screen to the left.
            resetView(page);
        } else if (position < 1) { // (-1,1)
            // Modify the default slide transition to shrink the page as well
            float scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position));
            // Example: a 1000x2000 page at scale 0.85 gives vertMargin 150 and horzMargin 75, so
            // the translation is 75 - 75 = 0.
            float vertMargin = pageHeight * (1 - scaleFactor) / 2;
            float horzMargin = pageWidth * (1 - scaleFactor) / 2;
            if (position < 0) {
                page.setTranslationX(horzMargin - vertMargin / 2);
            } else {
                page.setTranslationX(-horzMargin + vertMargin / 2);
            }

            // Scale the page down (between MIN_SCALE and 1)
            page.setScaleX(scaleFactor);
            page.setScaleY(scaleFactor);

            // Fade the page relative to its size.
            page.setAlpha(MIN_ALPHA +
                    (scaleFactor - MIN_SCALE) /
                            (1 - MIN_SCALE) * (1 - MIN_ALPHA));

        } else { // [1,+Infinity]
            // This page is way off-screen to the right.
            resetView(page);
        }

    }

    /**
     * Restores every property the transformation touches.
     */
    private void resetView(View page){
        page.setAlpha(1f);
        page.setTranslationX(0f);
        page.setScaleX(1f);
        page.setScaleY(1f);
    }
}
