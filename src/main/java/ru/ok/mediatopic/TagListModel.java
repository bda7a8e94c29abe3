/*
 * Model with type code 3 that holds label keys and, after collectFields, the matching cache
 * entries. collectLinkKeys hands the labels out as keys, and collectFields fills tags from the
 * fetched map.
 */
package ru.ok.mediatopic;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import ru.ok.b.cache.CacheEntry;
import ru.ok.model.entity.LinkProvider;
import ru.ok.model.entity.MapUtils;

public final class TagListModel extends BaseModel implements LinkProvider {

    List<String> labels;

    /**
     * Transient and filled in place, so it is rebuilt by collectFields rather than stored.
     */
    private final transient List<CacheEntry> tags = new ArrayList<>();

    TagListModel() {
        super(3);
    }

    public TagListModel(List<String> labels) {
        super(3);
        this.labels = labels;
    }

    @Override
    public void collectLinkKeys(List<String> keys) {
        MapUtils.collectNonEmpty(labels, keys);
    }

    @Override
    public void collectFields(Map<String, Object> fields) {
        MapUtils.getTypedValues(labels, tags, fields, CacheEntry.class, this);
    }

    public List<CacheEntry> getTags() {
        return tags;
    }
}
