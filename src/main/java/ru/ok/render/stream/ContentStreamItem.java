/*
 * Stream item that carries a StreamItemState as its content and an optional MessageSpanFormatter
 * listener; visible is private and never changed here, so isVisible always returns true.
 */
package ru.ok.render.stream;

import ru.ok.render.stream.model.StreamItemState;

public abstract class ContentStreamItem<TData> extends StreamBaseItem<TData> {

    public final StreamItemState content;
    public MessageSpanFormatter listener = null;

    private boolean visible = true;

    public void setListener(MessageSpanFormatter listener) {
        this.listener = listener;
    }

    protected ContentStreamItem(int type, TData data, StreamItemState state, boolean compact) {
        super(type, data, compact);
        this.content = state;
    }

    public boolean isVisible() {
        return visible;
    }
}
