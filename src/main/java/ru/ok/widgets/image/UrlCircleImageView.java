/*
 * Image view whose drawee hierarchy gets circular rounding; each constructor replaces the
 * hierarchy's rounding params after the superclass constructor returns.
 */
package ru.ok.widgets.image;

import android.content.Context;
import android.util.AttributeSet;

import com.facebook.drawee.generic.RoundingParams;

public class UrlCircleImageView extends ImageUrlView {

    public UrlCircleImageView(Context context) {
        super(context);
        configureHierarchy();
    }

    public UrlCircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        configureHierarchy();
    }

    public UrlCircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        configureHierarchy();
    }

    @Override
    public void configureHierarchy() {
        RoundingParams roundingParams = new RoundingParams();
        roundingParams.setRoundAsCircle(true);
        // BITMAP_ONLY rounds the bitmap itself rather than painting an overlay color over the
        // corners.
        roundingParams.setRoundingMethod(RoundingParams.RoundingMethod.BITMAP_ONLY);

        getHierarchy().setRoundingParams(roundingParams);
    }

}
