/*
 * Base for everything a renderer appends to a channel: a fixed type and data, plus mutable layout
 * state (depth, padding, offset, list position) that renderers adjust after the item is created.
 */
package ru.ok.render;

import ru.ok.videoevents.IdsProvider;

public abstract class RenderItem<TData> {

    public final TData data;
    public final int type;
    private int depth = 0;
    private Padding padding;
    private int offset = 0;
    private int index;
    private int total;
    IdsProvider attachment;

    protected RenderItem(int type, TData data) {
        this.type = type;
        this.data = data;
    }

    public void setDepth(int depth) {
        this.depth = depth;
    }

    /**
     * isFirst and isLast compare against these values. Before any call both are 0, so an item
     * reports first but not last, because 0 == 0 - 1 is false.
     */
    public void setPosition(int index, int total) {
        this.index = index;
        this.total = total;
    }

    public void setPadding(int start, int top, int end) {
        this.padding = new Padding(start, top, end);
    }

    public boolean isFirst() {
        return index == 0;
    }

    public boolean isLast() {
        return index == total - 1;
    }

    public int getDepth() {
        return depth;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public int getOffset() {
        return offset;
    }

    /**
     * Offsets accumulate; the spacing helpers in SpacedStreamRenderer call this method, so
     * repeated calls add up rather than replace.
     */
    public void addOffset(int offset) {
        this.offset += offset;
    }

    public IdsProvider getAttachment() {
        return attachment;
    }
}
