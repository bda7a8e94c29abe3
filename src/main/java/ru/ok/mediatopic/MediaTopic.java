/*
 * Holds one media topic entity: its owner, flags, content items, optional background, and string
 * references (a key, tags, links) that are resolved against a shared map. collectLinkKeys gathers
 * those reference strings, including those of any item that is a LinkProvider. collectFields later
 * looks the same strings up in a values map and stores the results in mappedValue, tagObjects and
 * linkObjects. Instances come from the public constructor or from MediaTopicSerializer, which
 * fills the package-private fields directly.
 */
package ru.ok.mediatopic;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import ru.ok.b.discussion.Discussion;
import ru.ok.model.entity.AbstractEntity;
import ru.ok.model.entity.FieldLookup;
import ru.ok.model.entity.LinkProvider;
import ru.ok.model.entity.MapUtils;
import ru.ok.b.likeinfo.LikeInfo;
import ru.ok.mediatopic.background.BackgroundItem;
import ru.ok.model.state.LikeInfoState;
import ru.ok.model.entity.EntityType;

public final class MediaTopic extends AbstractEntity implements FieldLookup {

    /**
     * Reference strings; collectFields resolves them into tagObjects and linkObjects, which stay
     * null until then.
     */
    List<String> tags;
    private List<Object> tagObjects;
    boolean enabled;
    boolean pinned;
    boolean hidden;
    /**
     * Looked up in the values map by collectFields; an empty or null key means no lookup is made.
     */
    String key;
    List<String> links;
    private List<Object> linkObjects;
    String caption;
    String ownerName;
    String ownerId;
    List<BaseModel> items;
    boolean liked;
    private Object mappedValue;
    boolean commentsDisabled;
    boolean shared;
    boolean visible;
    int version;
    Long timestamp2;
    boolean hasExtra;
    boolean editable;
    BackgroundItem background;

    /**
     * Used by MediaTopicSerializer.read, which assigns every field directly.
     */
    MediaTopic() {
    }

    /**
     * key, tags, links, caption and timestamp2 are not parameters here; the setters cover key,
     * tags and links.
     */
    public MediaTopic(String id, long updateTime, boolean enabled, LikeInfo likeInfo, Discussion discussionSummary, LikeInfoState likeInfoState, String ownerName, String ownerId, boolean pinned, boolean hidden, boolean liked, List<BaseModel> items, int version, boolean shared, BackgroundItem background, boolean editable) {
        super(id, likeInfo, discussionSummary, likeInfoState, updateTime);
        this.enabled = enabled;
        this.pinned = pinned;
        this.hidden = hidden;
        this.ownerName = ownerName;
        this.ownerId = ownerId;
        this.liked = liked;
        this.items = items;
        this.version = version;
        this.shared = shared;
        this.background = background;
        this.editable = editable;
    }

    public BaseModel getItem(int index) {
        return this.items.get(index);
    }

    @Override
    public void collectLinkKeys(List<String> keys) {
        // The base entity's keys come first, then this topic's own, then each item's.
        super.collectLinkKeys(keys);
        if (!TextUtils.isEmpty(this.key)) {
            keys.add(this.key);
        }
        MapUtils.collectNonEmpty(this.tags, keys);
        MapUtils.collectNonEmpty(this.links, keys);
        // items must be non-null here; an empty list just skips the loop.
        int count = this.items.size();
        for (int i = 0; i < count; i++) {
            BaseModel item = this.items.get(i);
            if (item instanceof LinkProvider) {
                ((LinkProvider) item).collectLinkKeys(keys);
            }
        }
    }

    @Override
    public void collectFields(Map<String, Object> values) {
        super.collectFields(values);
        if (!TextUtils.isEmpty(this.key)) {
            Object data = values.get(this.key);
            if (data != null) {
                // A missing or null entry keeps the previous mappedValue rather than clearing it.
                this.mappedValue = data;
            }
        }
        if (this.tags != null) {
            // A fresh list is made on every call, so calling again replaces earlier results
            // instead of appending to them.
            this.tagObjects = new ArrayList();
            MapUtils.collectValues(this.tags, this.tagObjects, values, this);
        }
        if (this.links != null) {
            this.linkObjects = new ArrayList();
            MapUtils.collectValues(this.links, this.linkObjects, values, this);
        }
        // Items that are not LinkProviders carry no references and are passed over.
        int count = this.items.size();
        for (int i = 0; i < count; i++) {
            BaseModel item = this.items.get(i);
            if (item instanceof LinkProvider) {
                ((LinkProvider) item).collectFields(values);
            }
        }
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    @Override
    public int getTypeId() {
        return EntityType.MEDIA_TOPIC;
    }

    public void setLinks(List<String> links) {
        this.links = links;
    }

    public void setKey(String key) {
        this.key = key;
    }

    /**
     * Null until collectFields has run with tags set.
     */
    public List<Object> getTagObjects() {
        return this.tagObjects;
    }

    public List<Object> getLinkObjects() {
        return this.linkObjects;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public int getItemCount() {
        return this.items.size();
    }

    public boolean isLiked() {
        return this.liked;
    }

    public BackgroundItem getBackground() {
        return this.background;
    }

    @Override
    public String toString() {
        return "MediaTopic{id=" + getId() + "}";
    }
}
