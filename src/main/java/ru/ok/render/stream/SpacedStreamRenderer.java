/*
 * Renderer base that adds one spacing amount, read from the display metrics and cached, to the
 * offset of the last item in a channel. The three helpers differ only in which last item
 * qualifies: a TextItem, one of six photo, GIF, video or link item types, or any item at all. On
 * an empty list each of them does nothing.
 */
package ru.ok.render.stream;

import java.util.List;

import ru.ok.b.display.DisplayMetrics2;
import ru.ok.render.RenderItem;
import ru.ok.render.SingleItemRenderer;
import ru.ok.render.stream.items.AnimatedGifItem;
import ru.ok.render.stream.items.LinkItem;
import ru.ok.render.stream.items.SinglePhotoItem;
import ru.ok.render.stream.items.TextItem;
import ru.ok.render.stream.items.TwoPhotosCollageItem;
import ru.ok.render.stream.items.VideoAutoplayItem;
import ru.ok.render.stream.items.VideoThumbItem;

public abstract class SpacedStreamRenderer<TData, TSource> extends SingleItemRenderer<TData, TSource> {

    protected final DisplayMetrics2 metrics;
    /**
     * -1 marks the spacing as not fetched yet; this field is separate from the count arguments of
     * render.
     */
    private int count = -1;

    public SpacedStreamRenderer(TData data, DisplayMetrics2 random) {
        super(data);
        this.metrics = random;
    }

    /**
     * Caches metrics.getDimension(10) on the first call. A negative result is fetched again on the
     * next call.
     */
    protected int resolveCount() {
        if (count < 0) {
            count = metrics.getDimension(10);
        }
        return count;
    }

    protected void applySpacingToLast(List<RenderItem<TData>> items) {
        int last = items.size();
        if (last > 0) {
            RenderItem<TData> item = items.get(last - 1);
            if (item instanceof TextItem) {
                item.addOffset(resolveCount());
            }
        }
    }

    /**
     * Example: a list ending in a LinkItem gets the spacing added, while one ending in a TextItem
     * is left unchanged.
     */
    protected void applySpacingToLastOfTypes(List<RenderItem<TData>> items) {
        int last = items.size();
        if (last > 0) {
            RenderItem<TData> item = items.get(last - 1);
            if (item instanceof SinglePhotoItem || item instanceof TwoPhotosCollageItem
                    || item instanceof AnimatedGifItem
                    || item instanceof VideoAutoplayItem || item instanceof VideoThumbItem
                    || item instanceof LinkItem) {
                item.addOffset(resolveCount());
            }
        }
    }

    /**
     * MessageRenderer uses this between body parts, where any kind of preceding item gets spaced.
     */
    protected void applySpacingToLastItem(List<RenderItem<TData>> items) {
        int last = items.size();
        if (last > 0) {
            RenderItem<TData> item = items.get(last - 1);
            item.addOffset(resolveCount());
        }
    }
}
