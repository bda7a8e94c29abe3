/*
 * Anchored page of rendered feed items that also keeps the raw Photo items they came from, so
 * attributes can be applied to those items later.
 */
package ru.ok.render.stream.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ru.ok.core.attrs.AttributeProcessor;
import ru.ok.b.model.Photo;
import ru.ok.b.model.MediaItem;
import ru.ok.b.paging.AnchoredList;
import ru.ok.render.RenderItem;

public class FeedContent extends AnchoredList<RenderItem<Photo>, MediaItem> {
    private final List<Photo> items;

    public FeedContent(MediaItem data, ArrayList<RenderItem<Photo>> renderedItems, MediaItem nextAnchor, HashMap<String, Object> protoData, List<Photo> items) {
        super(data, renderedItems, nextAnchor, null, protoData);
        this.items = items;
    }

    @Override
    public void applyAttributes() {
        // The shared attributes map is processed first and then handed to every raw item in list
        // order, so each item sees the processed map.
        AttributeProcessor.process(this.attributes);

        for (Photo item : this.items) {
            item.applyAttributes(this.attributes);
        }
    }

    public List<Photo> getFeedItems() {
        return this.items;
    }
}
