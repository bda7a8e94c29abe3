/*
 * Render item for a two-photo collage that keeps an aspect ratio, an ImageSpec and a Discussion
 * value for each side, under the two-photos-collage view type.
 */
package ru.ok.render.stream.items;

import ru.ok.b.discussion.Discussion;
import ru.ok.render.RenderItem;
import ru.ok.render.stream.StreamViewTypes;
import ru.ok.render.stream.model.ImageSpec;

public class TwoPhotosCollageItem<TData> extends RenderItem<TData> {
    public final float leftAspectRatio;
    public final float rightAspectRatio;
    public final ImageSpec leftPhoto;
    public final ImageSpec rightPhoto;
    /**
     * Unlike the other fields, these two are package-private and not final, so code in this
     * package can replace them after construction.
     */
    Discussion leftPhotoSize;
    Discussion rightPhotoSize;

    public TwoPhotosCollageItem(TData id, float leftRatio, float rightRatio, ImageSpec left, ImageSpec right, Discussion leftThumb, Discussion rightThumb) {
        super(StreamViewTypes.id.view_type_two_photos_collage, id);
        this.leftAspectRatio = leftRatio;
        this.rightAspectRatio = rightRatio;
        this.leftPhoto = left;
        this.rightPhoto = right;
        this.leftPhotoSize = leftThumb;
        this.rightPhotoSize = rightThumb;
    }
}
