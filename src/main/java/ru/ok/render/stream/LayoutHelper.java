/*
 * Holds the static sizing rules shared by the collage and single-photo layouts. chooseLayout
 * scores consecutive photo pairs with scorePair to decide how many leading photos can sit two per
 * row. createPairItem and createImageSource turn the chosen photos into items whose image URIs are
 * sized for the column count.
 */
package ru.ok.render.stream;

import android.net.Uri;

import java.util.List;

import ru.ok.b.discussion.Discussion;
import ru.ok.b.display.DisplayMetrics2;
import ru.ok.b.photo.ImageOptions;
import ru.ok.b.photo.Photo;
import ru.ok.b.photo.PhotoPositionSource;
import ru.ok.b.photo.PhotoSize;
import ru.ok.render.stream.model.ImageSpec;
import ru.ok.render.stream.model.MaxWidthSizer;
import ru.ok.render.stream.model.Sizer;
import ru.ok.render.stream.items.TwoPhotosCollageItem;

final class LayoutHelper {

    // -1: the pair does not fit side by side; 0: it fits; 1: it fits and ends the collage rows
    private static int scorePair(int pos1, int pos2, List<Photo> photos,
        boolean compact, float scale, int maxWidth, float density) {
        Photo photo1 = photos.get(pos1);
        int width1 = photo1.getWidth();
        int height1 = photo1.getHeight();
        Photo photo2 = photos.get(pos2);
        int width2 = photo2.getWidth();
        int height2 = photo2.getHeight();
        // Row width relative to photo 1's height once photo 2 is scaled to that height: two
        // 300x300 photos give (300 + 1*300)/300 = 2, and with maxWidth 1000 the row height size is
        // 500.
        float aspectRatio = (width1 + (float) height1 / height2 * width2) / height1;
        float size = (int) (maxWidth / aspectRatio);
        // The ratio must lie within scale and 5, and the row height may not exceed either photo's
        // height times density; with density 2 both limits are 600, so 500 fits.
        boolean fits = aspectRatio >= scale && aspectRatio <= 5
            && size <= (int) (height1 * density)
            && size <= (int) (height2 * density);
        int time = fits ? 0 : -1;
        // In compact mode a narrow row, with a ratio below 2*scale, is allowed only as the first
        // pair, where 1 makes chooseLayout stop after it.
        if (time == 0 && compact && aspectRatio < 2 * scale) {
            time = pos1 == 0 ? 1 : -1;
        }
        return time;
    }

    static int chooseLayout(List<Photo> photos,
        boolean compact, float scale, int maxWidth, float density) {
        int count = photos.size();
        if (count >= 2) {
            int finalScore = 0;
            // Only pairs 0-1 and 2-3 are scored, and -1 stops the loop, so finalScore ends at 0, 2
            // or 4.
            int limit = Math.min(photos.size(), 4);
            for (int pos = 0; pos + 1 < limit; pos += 2) {
                int time = scorePair(pos, pos + 1, photos, compact, scale, maxWidth, density);
                if (time < 0) {
                    break;
                }
                finalScore += 2;
                if (time > 0) {
                    break;
                }
            }
            // With three or more photos and no four-photo plan, tries single plus pair: photo 0
            // must reach maxWidth at width*density, with a ratio of at least scale (2*scale when
            // compact), and pair 1-2 must score exactly 0. Success gives 3, replacing a 2.
            if (finalScore <= 3 && count >= 3) {
                Photo photo = photos.get(0);
                int width = photo.getWidth();
                int height = photo.getHeight();
                float firstRatio = (float) width / height;
                float size = maxWidth * 1f;
                boolean fits = size <= (int) (width * density)
                    && (!compact && firstRatio >= scale || compact && firstRatio >= 2 * scale);
                if (fits) {
                    int pairScore = scorePair(1, 2, photos, compact, scale, maxWidth, density);
                    if (pairScore == 0) {
                        finalScore = 3;
                    }
                }
            }
            return finalScore;
        }
        return count;
    }

    static ImageSpec createImageSource(DisplayMetrics2 dm, Photo photo, int cols,
        Sizer sizer, ImageOptions options) {
        // 1080 over 2 columns asks for 540-wide images and a 108-wide preview. With no matching
        // size both URIs stay null, yet a spec is still returned.
        int maxWidth = dm.getPaddingStart() / cols;
        int previewMaxWidth = maxWidth / 5;
        Uri imageUri = null;
        Uri previewImageUri = null;
        PhotoSize size = photo.findSize(maxWidth, 0);
        if (size != null) {
            imageUri = size.getUri();
            previewImageUri = photo.getSizeUri(previewMaxWidth, size, false);
        }
        return new ImageSpec(photo, sizer, null, options, imageUri, previewImageUri, false);
    }

    static <TData> TwoPhotosCollageItem<TData> createPairItem(DisplayMetrics2 dm,
        TData data, List<Photo> photos, int position1, int position2,
        Discussion discussion, Discussion actions) {
        Photo photo1 = photos.get(position1);
        Photo photo2 = photos.get(position2);
        float width1 = photo1.getWidth();
        float height1 = photo1.getHeight();
        float width2 = photo2.getWidth();
        float height2 = photo2.getHeight();
        // Photo 2 is scaled to photo 1's height and the row is split by widths: 400x300 with
        // 600x600 gives rw 400 and rh 300, so shares of 4/7 and 3/7.
        float ratio = height1 / height2;
        float rw = width1;
        float rh = width2 * ratio;
        PhotoPositionSource positionSource1 = new PhotoPositionSource(photos, position1);
        PhotoPositionSource positionSource2 = new PhotoPositionSource(photos, position2);
        MaxWidthSizer sizer1 = new MaxWidthSizer(width1 / height1);
        MaxWidthSizer sizer2 = new MaxWidthSizer(width2 / height2);
        ImageSpec imageSpec1 = createImageSource(dm, photo1, 2, sizer1, positionSource1);
        ImageSpec imageSpec2 = createImageSource(dm, photo2, 2, sizer2, positionSource2);
        return new TwoPhotosCollageItem<>(data,
            rw / (rw + rh), rh / (rw + rh), imageSpec1, imageSpec2, discussion, actions);
    }
}
