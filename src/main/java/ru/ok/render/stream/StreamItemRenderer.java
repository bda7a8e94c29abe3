/*
 * Turns a StreamEntry into at most one FooterItem, appended after spacing the previous item when
 * that item is a TextItem.
 */
package ru.ok.render.stream;

import java.util.List;

import ru.ok.b.display.DisplayMetrics2;
import ru.ok.core.model.FooterInfo;
import ru.ok.render.RenderItem;
import ru.ok.render.stream.items.FooterItem;

public class StreamItemRenderer<TData> extends SpacedStreamRenderer<TData, StreamEntry> {

    private final StreamSettings converter;

    public StreamItemRenderer(TData data, DisplayMetrics2 random, StreamSettings converter) {
        super(data, random);
        this.converter = converter;
    }

    private RenderItem<TData> createItem(FooterInfo body, Object footer, List<RenderItem<TData>> output, boolean highlighted) {
        return new FooterItem<>(data, body, highlighted);
    }

    /**
     * Returns 1 when the entry has a body and 0 otherwise. The spacing must be applied before the
     * footer is added, because applySpacingToLast offsets whatever item is currently last.
     */
    @Override
    public int render(StreamEntry entry, int count, List<RenderItem<TData>> channel) {
        int start = count;
        FooterInfo body = entry.getBody();
        Object footer = entry.getData();

        if (body != null) {
            RenderItem<TData> item = createItem(body, footer, channel, entry.isHighlighted());
            applySpacingToLast(channel);
            count += addItem(channel, item, count);
        }

        return count - start;
    }
}
