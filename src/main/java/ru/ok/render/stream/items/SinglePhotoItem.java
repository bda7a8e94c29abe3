/*
 * Render item for one photo under the single-photo view type, holding its ImageSpec and the two
 * Discussion values taken from the sample and original arguments.
 */
package ru.ok.render.stream.items;

import ru.ok.b.discussion.Discussion;
import ru.ok.render.RenderItem;
import ru.ok.render.stream.StreamViewTypes;
import ru.ok.render.stream.model.ImageSpec;

public class SinglePhotoItem<TData> extends RenderItem<TData> {
    public final ImageSpec photo;
    public final Discussion smallSize;
    public final Discussion largeSize;

    public SinglePhotoItem(TData id, ImageSpec photo, Discussion sample, Discussion original) {
        super(StreamViewTypes.id.view_type_single_photo, id);
        this.photo = photo;
        this.smallSize = sample;
        this.largeSize = original;
    }
}
