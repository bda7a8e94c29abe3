package ru.ok.model.paging.impl;

import java.util.ArrayList;
import java.util.List;

import ru.ok.b.paging.Anchor;
import ru.ok.b.paging.Page;

/**
 * A page of items with the anchor it was loaded for and the anchors of the next and previous
 * pages (null where there is none). flags tells where the page came from (1 network, 2 cache);
 * setOrigin sets it.
 */
public class VideoPage<TItem, TAnchor extends Anchor> implements Page<TItem, TAnchor> {

    protected TAnchor pageAnchor;
    protected List<TItem> items;
    protected TAnchor nextAnchor;
    protected TAnchor prevAnchor;
    protected long timestamp;
    protected int flags;

    protected VideoPage() {
        this.items = new ArrayList<>();
    }

    public VideoPage(VideoPage<TItem, TAnchor> source) {
        this.pageAnchor = source.pageAnchor;
        this.items = source.items;
        this.nextAnchor = source.nextAnchor;
        this.prevAnchor = source.prevAnchor;
        this.timestamp = source.timestamp;
        this.flags = source.flags;
    }

    /**
     * prevAnchor is the anchor the page was asked for (the key PageList and the paging view model
     * match pages by), nextAnchor continues after the page (direction 1) and pageAnchor before it
     * (direction 2): the callers (RecordList's previousAnchor, CommentsPageParser, the merged copy in
     * DiscussionCommentsRepositoryImpl) pass them in this order.
     */
    public VideoPage(TAnchor prevAnchor, List<TItem> items, TAnchor nextAnchor, TAnchor pageAnchor) {
        this.pageAnchor = pageAnchor;
        this.items = items == null ? new ArrayList<TItem>() : items;
        this.nextAnchor = nextAnchor;
        this.prevAnchor = prevAnchor;
    }

    /**
     * Refills every field, as a serializer does after creating an empty page.
     */
    public void setContent(TAnchor pageAnchor, List<TItem> items, TAnchor nextAnchor, TAnchor prevAnchor,
                           long timestamp, int flags) {
        this.pageAnchor = pageAnchor;
        this.items = items == null ? new ArrayList<TItem>() : items;
        this.nextAnchor = nextAnchor;
        this.prevAnchor = prevAnchor;
        this.timestamp = timestamp;
        this.flags = flags;
    }

    @Override
    public TAnchor getPrevAnchor() {
        return prevAnchor;
    }

    @Override
    public TAnchor getNextAnchor() {
        return nextAnchor;
    }

    @Override
    public TAnchor getPageAnchor() {
        return pageAnchor;
    }

    /** The anchor the page was asked for. */
    public TAnchor getAnchor() {
        return prevAnchor;
    }

    @Override
    public int getElementCount() {
        return items.size();
    }

    @Override
    public List<TItem> getItems() {
        return items;
    }

    @Override
    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public void setOrigin(int origin) {
        this.flags = origin;
    }

    @Override
    public int getOrigin() {
        return flags;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{anchor=" + pageAnchor + ", items=" + items.size()
                + ", next=" + nextAnchor + ", prev=" + prevAnchor + ", flags=" + flags + '}';
    }
}
