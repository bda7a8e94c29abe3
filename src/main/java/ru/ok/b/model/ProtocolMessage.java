package ru.ok.b.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ru.ok.b.paging.AnchoredList;
import ru.ok.model.entity.EntityResolver;

/**
 * One page of the news feed: its items, the anchor it was loaded with, the anchor of the next
 * page and the entities the items refer to (attributes, also readable as entities). prepare
 * links the entities to each other and resolves every item's refs against them; complete does
 * the same for a page read back from storage. time is when the page was fetched.
 */
public class ProtocolMessage extends AnchoredList<Photo, MediaItem> {

    public HashMap<String, Object> entities;
    long time;

    public ProtocolMessage() {
    }

    public ProtocolMessage(ProtocolMessage source) {
        super(source);
        this.entities = source.entities;
        this.time = source.time;
    }

    public ProtocolMessage(MediaItem source, ArrayList<Photo> items, MediaItem nextAnchor,
                           HashMap<String, Object> sections) {
        super(source, items, nextAnchor, null, sections);
        this.entities = sections;
    }

    /**
     * Links the entities to each other, numbers the items by position and resolves their refs.
     */
    public void prepare() {
        if (attributes == null) {
            attributes = new HashMap<>();
        }
        entities = attributes;
        EntityResolver.resolve(attributes);
        List<Photo> list = items;
        for (int i = 0, n = list.size(); i < n; i++) {
            Photo item = list.get(i);
            item.position = i;
            item.entityType = i;
            item.collectFields(attributes);
        }
    }

    /**
     * Called by the serializer once every field is read.
     */
    void complete() {
        prepare();
    }

    public void setFetchTimestamp(long time) {
        this.time = time;
    }

    public long getFetchTimestamp() {
        return time;
    }

    /** Where the page came from: 1 network, 2 cache. */
    public void setSource(int source) {
        setOrigin(source);
    }

    public int getSource() {
        return getOrigin();
    }
}
