package ru.ok.core.rendering.paging;

import java.util.List;

import ru.ok.b.paging.Anchor;
import ru.ok.b.paging.Page;
import ru.ok.render.RenderItem;

/**
 * A data page together with the render items made from it. The anchors, timestamp and flags are
 * the data page's; the items are the rendered ones.
 */
public class RenderedPage<T, A extends Anchor> implements Page<RenderItem<T>, A> {

    private final Page<T, A> data;
    private final List<RenderItem<T>> items;

    public RenderedPage(Page<T, A> data, List<RenderItem<T>> items) {
        this.data = data;
        this.items = items;
    }

    /** The page the items were rendered from. */
    public Page<T, A> getData() {
        return data;
    }

    /** The same as getData. */
    public Page<T, A> getPage() {
        return data;
    }

    /** Where the data page came from: its origin (1 network, 2 cache). */
    public int getState() {
        return data.getOrigin();
    }

    /** The anchor the data page was loaded with. */
    public A getAnchor() {
        return data.getPrevAnchor();
    }

    @Override
    public A getPrevAnchor() {
        return data.getPrevAnchor();
    }

    @Override
    public A getNextAnchor() {
        return data.getNextAnchor();
    }

    @Override
    public A getPageAnchor() {
        return data.getPageAnchor();
    }

    @Override
    public int getElementCount() {
        return items.size();
    }

    @Override
    public List<RenderItem<T>> getItems() {
        return items;
    }

    @Override
    public void setTimestamp(long timestamp) {
        data.setTimestamp(timestamp);
    }

    @Override
    public long getTimestamp() {
        return data.getTimestamp();
    }

    @Override
    public void setOrigin(int origin) {
        data.setOrigin(origin);
    }

    @Override
    public int getOrigin() {
        return data.getOrigin();
    }

    @Override
    public String toString() {
        return "RenderedPage{data=" + data + ", items=" + items.size() + '}';
    }
}
