package ru.ok.render;

import java.util.List;

/**
 * Produces render items from a source
 */
public interface Renderer<TData, TSource> {

    /**
     * Returns how far the running count advanced, reported as count minus its starting value.
     */
    int render(TSource source, int count, List<RenderItem<TData>> channel);
}
