/*
 * Extends the list model with display text, image entries, an expanded flag and two single
 * references. collectLinkKeys reports infoKey and itemKey after the inherited list keys.
 * collectFields fills the inherited lists first, then looks up those two keys in the fetched map
 * to get a VideoRef and a Video.
 */
package ru.ok.mediatopic;

import android.text.TextUtils;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import ru.ok.model.entity.MapUtils;
import ru.ok.model.entity.Referenceable;
import ru.ok.resource2.ImageSize;
import ru.ok.b.video.VideoRef;
import ru.ok.b.videoserial.Video;

/**
 * Base model for items
 */
public abstract class ItemModel extends AbstractListModel<Referenceable> {

    String name;
    String kind;
    String summary;
    List<ImageSize> entries;
    boolean expanded;
    String infoKey;
    String title;
    /**
     * Set only by collectFields from the value stored under infoKey; it stays null until then.
     */
    private VideoRef info;
    String itemKey;
    private Video item;

    protected ItemModel(int type) {
        super(type);
    }

    public ItemModel(int type,
                     String name,
                     String kind,
                     String summary,
                     List<ImageSize> entries,
                     List<String> refKeys,
                     boolean multi,
                     boolean expanded,
                     String infoKey,
                     String title,
                     String itemKey) {
        // The keys list starts empty, so links from a newly built model come only from refKeys,
        // infoKey and itemKey.
        super(type, Collections.<String>emptyList(), refKeys, multi);
        this.name = name;
        this.kind = kind;
        this.summary = summary;
        this.entries = entries;
        this.expanded = expanded;
        this.infoKey = infoKey;
        this.title = title;
        this.itemKey = itemKey;
    }

    @Override
    public void collectLinkKeys(List<String> keys) {
        super.collectLinkKeys(keys);

        // TextUtils.isEmpty treats null and "" alike, so an unset infoKey or itemKey adds nothing
        // to the key list.
        if (!TextUtils.isEmpty(infoKey)) {
            keys.add(infoKey);
        }
        if (!TextUtils.isEmpty(itemKey)) {
            keys.add(itemKey);
        }
    }

    @Override
    public void collectFields(Map<String, Object> fields) {
        super.collectFields(fields);

        info = MapUtils.getTypedValue(infoKey, fields, VideoRef.class, this);
        item = MapUtils.getTypedValue(itemKey, fields, Video.class, this);
    }

    @Override
    protected Class entryClass() {
        return Void.class;
    }

    public String getSummary() {
        return summary;
    }

    public String getName() {
        return name;
    }

    public String getKind() {
        return kind;
    }

    public List<ImageSize> getEntries() {
        return entries;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public VideoRef getInfo() {
        return info;
    }

    public String getTitle() {
        return title;
    }

    public Video getItem() {
        return item;
    }
}
