/*
 * Turns a list of photos into stream render items arranged as a collage. layout asks
 * LayoutHelper.chooseLayout for a plan from the photo sizes and the display values cached in the
 * constructor. One of four private builders then appends full-width single items, two-photo rows
 * and at most one show-more item to the target list. Each builder starts at the given offset,
 * advances it by what addItem returns, and reports how many positions it used, which layout passes
 * back as its own result.
 */
package ru.ok.render.stream;

import android.text.TextUtils;

import java.util.List;

import ru.ok.clicks.DiscussionClick;
import ru.ok.clicks.PhotoClick;
import ru.ok.b.discussion.Discussion;
import ru.ok.b.display.DisplayMetrics2;
import ru.ok.b.photo.ImageOptions;
import ru.ok.b.photo.Photo;
import ru.ok.b.photo.PhotoPositionSource;
import ru.ok.render.CountProvider;
import ru.ok.render.RenderItem;
import ru.ok.render.stream.model.ImageSpec;
import ru.ok.render.stream.model.MaxWidthSizer;
import ru.ok.render.stream.model.Sizer;
import ru.ok.render.stream.items.ShowMoreItem;
import ru.ok.render.stream.items.SinglePhotoItem;
import ru.ok.render.stream.items.TextItem;
import ru.ok.render.stream.items.TwoPhotosCollageItem;

/**
 * Show photos layout<br/>
 * <br/>
 * <strong>Designed for:</strong><br/>
 * <ul>
 * <li>Stream items.</li>
 * <li>Layouting {@link ru.ok.b.photo.Photo photos} section.</li>
 * </ul>
 *
 * @param <TData> an associated data the layout must carry with it
 */
public class CollageLayout<TData> extends SpacedStreamRenderer<TData, List<Photo>> {

    private final float density;
    private final boolean compact;
    private final float scale;
    private final int maxWidth;
    private final int gap;
    private final int dpi;

    public CollageLayout(TData data, DisplayMetrics2 dm) {
        this(data, dm, 4);
    }

    public CollageLayout(TData data, DisplayMetrics2 dm, int gapId) {
        super(data, dm);
        gap = dm.getDimension(gapId);
        compact = dm.isVisible();
        // Compact mode pins scale at 1, so the aspect-ratio thresholds in chooseLayout become 1
        // and 2 instead of following the metrics.
        scale = compact ? 1f : dm.getScale();
        maxWidth = dm.getPaddingStart();
        dpi = dm.getPaddingEnd();
        // The division is on ints before widening to float, so 480 gives 4 and 200 gives 1.
        density = dpi / 120;
    }

    /**
     * Plan 2 puts photos 0 and 1 on one row; a third or later photo is not drawn itself but is
     * reached through layoutItemAt at index 2. createPairItem reads both indexes, so at least two
     * photos are required.
     */
    private int layoutStartingWithPair(TData data, int offset, boolean overlaySupported,
        boolean[] overlayShown, List<RenderItem<TData>> target, List<Photo> photos, int spacing,
        Discussion discussion, Discussion actions) {
        int start = offset;
        offset += addItem(target, LayoutHelper.createPairItem(metrics, data,
            photos, 0, 1, discussion, actions), offset);
        if (photos.size() > 2) {
            offset += layoutItemAt(target, offset, overlaySupported, overlayShown,
                discussion, actions, photos, 2);
        }
        return offset - start;
    }

    /**
     * Covers photos left over from position onward. With overlay support it only sets
     * overlayShown[0] and returns 0. Otherwise it adds one ShowMoreItem whose click opens the
     * discussion if one is given, or else the photo at position with a position source over the
     * whole list; layout always passes a null discussion, so the photo click is used from there.
     */
    private int layoutItemAt(List<RenderItem<TData>> items, int offset,
        boolean overlaySupported, boolean[] overlayShown, Discussion discussion,
        Discussion actions, List<Photo> photos, int position) {
        int start = offset;
        if (overlaySupported) {
            overlayShown[0] = true;
        } else {
            CountProvider clickAction;
            if (discussion != null) {
                clickAction = new DiscussionClick(discussion, actions);
            } else {
                PhotoPositionSource photoPositionSource = new PhotoPositionSource(photos, position);
                clickAction = new PhotoClick(photos.get(position), null, photoPositionSource);
            }
            offset += addItem(items, new ShowMoreItem(data, clickAction), offset);
        }
        return offset - start;
    }

    /**
     * cols 1 asks createImageSource for an image as wide as the whole column, and MaxWidthSizer
     * keeps the photo's ratio, e.g. 1200x800 gives 1.5.
     */
    private SinglePhotoItem<TData> createItem(TData data, Photo photo,
        Discussion discussion, Discussion actions, ImageOptions options) {

        float aspectRatio = (float) photo.getWidth() / photo.getHeight();
        Sizer sizer = new MaxWidthSizer(aspectRatio);
        ImageSpec imageSpec = LayoutHelper.createImageSource(metrics, photo, 1, sizer, options);
        return new SinglePhotoItem<TData>(data, imageSpec, discussion, actions);
    }

    /**
     * Plan 3 puts photo 0 alone on a full-width row, then photos 1 and 2 as a pair; a fourth photo
     * leads to a show-more item at index 3.
     */
    private int layoutThreePhotos(TData data, int offset, boolean overlaySupported,
        boolean[] overlayShown, List<RenderItem<TData>> target, List<Photo> photos,
        int spacing, Discussion discussion, Discussion actions) {

        int start = offset;
        PhotoPositionSource positionSource = new PhotoPositionSource(photos, 0);
        RenderItem<TData> single = createItem(data, photos.get(0),
            discussion, actions, positionSource);
        RenderItem<TData> pair = LayoutHelper.createPairItem(metrics,
            data, photos, 1, 2, discussion, actions);

        offset += addItem(target, single, offset);
        // Only the lower row takes the gap as its depth; the single row above is added unchanged.
        pair.setDepth(gap);
        offset += addItem(target, pair, offset);

        if (photos.size() > 3) {
            offset += layoutItemAt(target, offset, overlaySupported, overlayShown,
                discussion, actions, photos, 3);
        }
        return offset - start;
    }

    /**
     * Plan 4 stacks two pair rows, photos 0-1 then 2-3, with the gap as depth on the lower one;
     * index 4 onward is reached through a show-more item.
     */
    private int layoutFourPhotos(TData data, int offset, boolean overlaySupported,
        boolean[] overlayShown, List<RenderItem<TData>> target, List<Photo> photos,
        int spacing, Discussion discussion, Discussion actions) {

        int start = offset;
        TwoPhotosCollageItem<TData> pair0 = LayoutHelper.createPairItem(metrics,
            data, photos, 0, 1, discussion, actions);
        TwoPhotosCollageItem<TData> pair1 = LayoutHelper.createPairItem(metrics,
            data, photos, 2, 3, discussion, actions);

        offset += addItem(target, pair0, offset);
        pair1.setDepth(gap);
        offset += addItem(target, pair1, offset);

        if (photos.size() > 4) {
            offset += layoutItemAt(target, offset, overlaySupported, overlayShown,
                discussion, actions, photos, 4);
        }
        return offset - start;
    }

    /**
     * Fallback for every plan other than 2, 3 and 4: photo 0 as one full-width item, read before
     * any size check, so the list must not be empty. A caption appears as a text item above the
     * photo only when there is exactly one photo; with more, photo 1 becomes the show-more target.
     */
    private int layoutWithText(TData data, int offset, boolean overlaySupported,
        boolean[] overlayShown, List<RenderItem<TData>> target, List<Photo> photos,
        int spacing, Discussion discussion, Discussion actions) {
        int start = offset;
        Photo photo = photos.get(0);
        PhotoClick photoClick = null;
        if (photos.size() == 1) {
            String text = photo.getCaption();
            if (!TextUtils.isEmpty(text)) {
                photoClick = new PhotoClick(photo, null, null);
                offset += addItem(target, new TextItem<TData>(data, text, null, photoClick), offset);
            }
        }
        offset += addItem(target, createItem(data, photo, discussion, actions,
            new PhotoPositionSource(photos, 0)), offset);
        if (photos.size() > 1) {
            if (overlaySupported) {
                overlayShown[0] = true;
            } else {
                offset += addItem(target, new ShowMoreItem(data, new PhotoClick(photos.get(1), null,
                    new PhotoPositionSource(photos, 1))), offset);
            }
        }
        return offset - start;
    }

    @Override
    public int layout(List<Photo> photos, final int offset,
        List<RenderItem<TData>> target) {
        // 2, 3 or 4 when pairs fit, otherwise 0, or the photo count itself when fewer than two
        // photos are given.
        int plan = LayoutHelper.chooseLayout(photos, compact, scale, maxWidth, density);
        boolean[] overlayShown = {false};
        // Fixed at false, so leftover photos always get a ShowMoreItem and overlayShown stays
        // false.
        boolean overlaySupported = false;
        int position = offset;
        // A photo or video already last gets its spacing before the collage is added.
        applySpacingToLastOfTypes(target);
        switch (plan) {
            case 2: {
                position += layoutStartingWithPair(data, position, overlaySupported,
                    overlayShown, target, photos, gap, null, null);
                break;
            }
            case 3: {
                position += layoutThreePhotos(data, position, overlaySupported,
                    overlayShown, target, photos, gap, null, null);
                break;
            }
            case 4: {
                position += layoutFourPhotos(data, position, overlaySupported,
                    overlayShown, target, photos, gap, null, null);
                break;
            }
            default: {
                position += layoutWithText(data, position, overlaySupported,
                    overlayShown, target, photos, gap, null, null);
            }
        }
        return position - offset;
    }

}
