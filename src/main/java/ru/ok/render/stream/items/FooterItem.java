/*
 * Render item for a feed footer that stores the FeedFooter passed as cta and the needDivider flag,
 * under the footer view type.
 */
package ru.ok.render.stream.items;

import ru.ok.core.model.FeedFooter;
import ru.ok.render.RenderItem;
import ru.ok.render.stream.StreamViewTypes;

public class FooterItem<TData> extends RenderItem<TData> {
    public final FeedFooter footer;
    public final boolean hasDivider;

    public FooterItem(TData id, FeedFooter cta, boolean needDivider) {
        super(StreamViewTypes.id.view_type_footer, id);
        this.footer = cta;
        this.hasDivider = needDivider;
    }
}
