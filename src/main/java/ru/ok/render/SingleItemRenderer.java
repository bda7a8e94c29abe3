package ru.ok.render;

import java.util.List;

public abstract class SingleItemRenderer<TData, TSource> implements Renderer<TData, TSource> {

    protected final TData data;

    public SingleItemRenderer(TData data) {
        this.data = data;
    }

    /**
     * The one rendering step under the names its callers use: render (Renderer), renderItem (the
     * feed renderers) and layout (the photo and video layouts). A subclass implements one of them.
     */
    @Override
    public int render(TSource source, int count, List<RenderItem<TData>> items) {
        return renderItem(source, count, items);
    }

    public int renderItem(TSource source, int count, List<RenderItem<TData>> items) {
        return layout(source, count, items);
    }

    public int layout(TSource source, int count, List<RenderItem<TData>> items) {
        throw new UnsupportedOperationException(getClass().getName() + " implements none of render, renderItem, layout");
    }

    /**
     * Always returns 1 whatever count is. Callers add the result to their running count.
     */
    protected int addItem(List<RenderItem<TData>> items, RenderItem<TData> item, int count) {
        items.add(item);
        return count + 1 - count;
    }
}
