/*
 * Lays out one photo as a single stream item, picking a Sizer from the photo's size against the
 * column width. layout reads the width, compact flag and density from the metrics. It builds the
 * sizer with createSquareLayout in compact mode or createScaledLayout otherwise. The photo is then
 * wrapped in an animated GIF item or in a single photo item that uses the sizer's image spec. The
 * paddings resolved at construction go into every sizer built here.
 */
package ru.ok.render.stream;

import java.util.List;

import ru.ok.clicks.PhotoClick;
import ru.ok.b.display.DisplayMetrics2;
import ru.ok.b.photo.ImageOptions;
import ru.ok.b.photo.Photo;
import ru.ok.render.RenderItem;
import ru.ok.render.stream.model.ChoiceSizer;
import ru.ok.render.stream.model.FixedSizer;
import ru.ok.render.stream.model.ImageSpec;
import ru.ok.render.stream.model.PaddedScaler;
import ru.ok.render.stream.model.Sizer;
import ru.ok.render.stream.items.AnimatedGifItem;
import ru.ok.render.stream.items.SinglePhotoItem;

/**
 * Single photo layout<br/>
 * <br/>
 * <strong>Designed for:</strong><br/>
 * <ul>
 * <li>Stream items.</li>
 * <li>{@link ru.ok.b.photo.Photo photo}</li>
 * </ul>
 *
 * @param <TData> an associated data the layout must carry with it
 */
public class SinglePhotoLayout<TData> extends SpacedStreamRenderer<TData, Photo> {

    private final int horizontalPadding;
    private final int verticalPadding;

    public SinglePhotoLayout(TData data, DisplayMetrics2 dm) {
        this(data, dm, 0, 0);
    }

    /**
     * horizontal and vertical are dimension ids resolved once through getDimension; the
     * two-argument constructor passes 0 for both.
     */
    public SinglePhotoLayout(TData data, DisplayMetrics2 dm, int horizontal, int vertical) {
        super(data, dm);
        horizontalPadding = dm.getDimension(horizontal);
        verticalPadding = dm.getDimension(vertical);
    }

    /**
     * limit is the density from layout, so clippedWidth and clippedHeight are the photo's size
     * scaled by it. A photo that stays narrower than maxWidth gets a ChoiceSizer of a width-share
     * scaler and a second option; a wider one gets one scaler with its ratio capped at 3.
     */
    private Sizer createSquareLayout(int maxWidth, float limit, int width, int height, int lowTideGap) {
        float aspectRatio = (float) width / height;
        int clippedWidth = (int) (width * limit);
        int clippedHeight = (int) (height * limit);
        Sizer sizer;
        if (clippedWidth < maxWidth) {
            Sizer first;
            Sizer second;
            int w;
            // Tiny photos are raised to lowTideGap on their longer side: with lowTideGap 200, a
            // 30x60 photo at limit 2 is 60x120, so w = 200*0.5 = 100 and the height becomes 200; a
            // landscape one takes w = 200.
            if (clippedWidth < lowTideGap) {
                if (clippedWidth <= clippedHeight) {
                    w = (int) (lowTideGap * aspectRatio);
                } else {
                    w = lowTideGap;
                }
            } else {
                w = clippedWidth;
            }
            // Width as a share of the column, e.g. w 100 over maxWidth 1000 gives 0.1.
            first = new PaddedScaler(aspectRatio, w * 1f / maxWidth,
                horizontalPadding, verticalPadding);
            if (clippedHeight < maxWidth) {
                // When the height also stays under maxWidth, the second option is the exact pixel
                // size, w by w / aspectRatio.
                second = new FixedSizer(w, (int) (w / aspectRatio), horizontalPadding, verticalPadding);
            } else {
                second = new PaddedScaler(aspectRatio, aspectRatio,
                    horizontalPadding, verticalPadding);
            }
            sizer = new ChoiceSizer(first, second);
        } else {
            // Ratios above 3 are capped at 3; a portrait ratio under 1 fills both scaler values, a
            // landscape one is paired with 1.
            float scale = (aspectRatio > 3) ? 3 : aspectRatio;
            if (scale < 1) {
                sizer = new PaddedScaler(scale, scale, horizontalPadding, verticalPadding);
            } else {
                sizer = new PaddedScaler(scale, 1, horizontalPadding, verticalPadding);
            }
        }
        return sizer;
    }

    /**
     * Follows createSquareLayout, but ratios under 0.75 are raised to 0.75 before any size is
     * computed, so a 300x600 photo counts as 0.75; the metrics scale divides the second value in
     * the tall cases.
     */
    private Sizer createScaledLayout(int maxWidth, float limit, int width, int height, int lowTideGap) {
        float aspectRatio = (float) width / height;
        if (aspectRatio < 0.75f) {
            aspectRatio = 0.75f;
        }
        float scale = metrics.getScale();
        int clippedWidth = (int) (width * limit);
        int clippedHeight = (int) (height * limit);
        Sizer sizer;
        if (clippedWidth < maxWidth) {
            Sizer first;
            Sizer second;
            int w;
            if (clippedWidth < lowTideGap) {
                if (clippedWidth <= clippedHeight) {
                    w = (int) (lowTideGap * aspectRatio);
                } else {
                    w = lowTideGap;
                }
            } else {
                w = clippedWidth;
            }
            first = new PaddedScaler(aspectRatio, w * 1f / maxWidth,
                horizontalPadding, verticalPadding);
            if (clippedHeight < maxWidth) {
                second = new FixedSizer(w, (int) (w / aspectRatio), horizontalPadding, verticalPadding);
            } else {
                second = new PaddedScaler(aspectRatio, aspectRatio / scale,
                    horizontalPadding, verticalPadding);
            }
            sizer = new ChoiceSizer(first, second);
        } else {
            // A large photo narrower than scale offers value 1 and aspectRatio / scale; ratio 0.75
            // with scale 1.5 gives 0.5.
            if (aspectRatio < scale) {
                Sizer shrinkPaddedLarge = new PaddedScaler(aspectRatio, 1,
                    horizontalPadding, verticalPadding);
                Sizer shrinkPaddedSmall = new PaddedScaler(aspectRatio, aspectRatio / scale,
                    horizontalPadding, verticalPadding);
                sizer = new ChoiceSizer(shrinkPaddedLarge, shrinkPaddedSmall);
            } else {
                float scaledRatio = (aspectRatio > 3) ? 3 : aspectRatio;
                sizer = new PaddedScaler(scaledRatio, 1,
                    horizontalPadding, verticalPadding);
            }
        }
        return sizer;
    }

    @Override
    public int layout(Photo photo, int startPosition, List<RenderItem<TData>> target) {
        int maxWidth = metrics.getPaddingStart();
        boolean compact = metrics.isVisible();
        // getPaddingEnd() / 120 is computed on ints, so density is always a whole number.
        float density = metrics.getPaddingEnd() / 120;
        int offset = startPosition;
        int width = photo.getWidth();
        int height = photo.getHeight();
        // Resolved to pixels; the sizers raise very small photos to this size.
        int lowTideGap = metrics.getDimension(80);
        Sizer sizer = compact
            ? createSquareLayout(maxWidth, density, width, height, lowTideGap)
            : createScaledLayout(maxWidth, density, width, height, lowTideGap);
        // Built for both branches, but only the still photo item uses it; an animated photo gets
        // its GIF URL and a click that opens it.
        ImageSpec imageId  = LayoutHelper.createImageSource(metrics, photo, 1, sizer, photoOptions);
        RenderItem<TData> item = photo.isAnimated()
            ? new AnimatedGifItem<>(data, photo.getGifUrl(), photo, new PhotoClick(photo, null, photoOptions))
            : new SinglePhotoItem<>(data, imageId, null, null);
        // A photo or video already last gets its spacing first; this still returns 1.
        applySpacingToLastOfTypes(target);
        offset += addItem(target, item, offset);
        return offset - startPosition;
    }

    private ImageOptions photoOptions;
}
