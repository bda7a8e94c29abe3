/*
 * Render item base that adds a compact flag fixed at construction.
 */
package ru.ok.render.stream;

import ru.ok.render.RenderItem;

public abstract class StreamBaseItem<TData> extends RenderItem<TData> {

    public final boolean compact;

    protected StreamBaseItem(int type, TData data, boolean compact) {
        super(type, data);
        this.compact = compact;
    }
}
