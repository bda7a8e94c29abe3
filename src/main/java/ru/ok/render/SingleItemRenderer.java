package ru.ok.render;

import java.util.List;

public abstract class SingleItemRenderer<TData, TSource> implements Renderer<TData, TSource> {

    protected final TData data;

    public SingleItemRenderer(TData data) {
        this.data = data;
    }

    /**
     * Always returns 1 whatever count is. Callers add the result to their running count.
     */
    protected int addItem(List<RenderItem<TData>> items, RenderItem<TData> item, int count) {
        items.add(item);
        return count + 1 - count;
    }
}
