/*
 * Base for entities that are addressed by a "type:id" reference and can be linked to other objects
 * through a shared key-to-object map. The caller first gathers link keys through collectLinkKeys,
 * fills a map with the linked objects, then passes it to collectFields. collectFields resolves
 * this entity's own value and uses ObjectGraphWalker to record every reachable object by
 * reference, which getField then reads. Persistent state travels either through the Parcel methods
 * or through EntitySerializer, each with its own fixed field order.
 */
package ru.ok.model.entity;

import android.os.Parcel;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.ok.b.discussion.Discussion;
import ru.ok.b.likeinfo.LikeInfo;
import ru.ok.model.state.LikeInfoState;

/**
 * Base class for data enities
 */
public abstract class AbstractEntity implements Referenceable, FieldLookup, LinkProvider, Timestamped {
    LikeInfo owner;
    LikeInfoState context;
    Discussion source;
    /**
     * Default used by the no-argument constructor until setId or deserialization replaces it.
     */
    String id = "no_id";
    String valueKey;
    /**
     * Built lazily by getReference or set directly by setReference or deserialization; it is
     * stored, so it is not rebuilt from the id.
     */
    String cachedReference;
    long timestamp;

    /**
     * Neither of these transient fields is written by writeToParcel or EntitySerializer, so after
     * restoring they stay null until collectFields runs again.
     */
    transient Object value;
    transient Map<String, Object> fieldValues;

    protected AbstractEntity(String id, LikeInfo owner, Discussion source, LikeInfoState context, long timestamp) {
        this.owner = owner;
        this.source = source;
        this.context = context;
        this.id = id;
        this.timestamp = timestamp;
    }

    protected AbstractEntity() {
    }

    @Override
    public String getReference() {
        // Builds the reference once from the type name and id: for example, type USER with id "42"
        // gives "user:42". setId does not clear the cache, so later id changes do not show here
        // unless setReference replaces the value.
        if (cachedReference == null) {
            cachedReference = ReferenceFormat.format(getTypeId(), id);
        }
        return cachedReference;
    }

    @Override
    public void collectLinkKeys(List<String> links) {
        // Only a non-empty valueKey is offered as a link, so an entity without one adds nothing.
        if (!TextUtils.isEmpty(this.valueKey)) {
            links.add(this.valueKey);
        }
    }

    @Override
    public void collectFields(Map<String, Object> all) {
        if (!TextUtils.isEmpty(this.valueKey)) {
            Object target = all.get(this.valueKey);
            // A missing or null entry keeps any value resolved earlier rather than clearing it.
            if (target != null) {
                this.value = target;
            }
        }

        // A fresh map on each call means fields from an earlier map do not carry over; the walker
        // first stores this entity under its own reference, then each linked object reachable
        // through the map.
        this.fieldValues = new HashMap<>();
        new ObjectGraphWalker(all).walk(getReference(), this, new MapCollector(this.fieldValues));
    }

    public void setReference(String reference) {
        this.cachedReference = reference;
    }

    public void setContext(LikeInfoState context) {
        this.context = context;
    }

    public void setSource(Discussion source) {
        this.source = source;
    }

    public void setOwner(LikeInfo owner) {
        this.owner = owner;
    }

    @Override
    public String getId() {
        return this.id;
    }

    public void setValueKey(String valueKey) {
        this.valueKey = valueKey;
    }

    public void setId(final String id) {
        this.id = id;
    }

    public Object getValue() {
        return this.value;
    }

    @Override
    public Object getField(final String fieldId) {
        // Returns null for every id before collectFields has run.
        return fieldValues == null ? null : fieldValues.get(fieldId);
    }

    @Override
    public long getTimestamp() {
        return timestamp;
    }

    public LikeInfo getOwner() {
        return this.owner;
    }

    public Discussion getSource() {
        return this.source;
    }

    public LikeInfoState getContext() {
        return context;
    }

    /**
     * The order is id, reference, owner, context, source, timestamp, valueKey, which must mirror
     * writeToParcel exactly; EntitySerializer uses a different order, so the two formats cannot be
     * mixed.
     */
    protected void readFromParcel(Parcel src) {
        final ClassLoader loader = AbstractEntity.class.getClassLoader();
        this.id = src.readString();
        this.cachedReference = src.readString();
        this.owner = src.readParcelable(loader);
        this.context = src.readParcelable(loader);
        this.source = src.readParcelable(loader);
        this.timestamp = src.readLong();
        this.valueKey = src.readString();
    }

    protected void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.cachedReference);
        dest.writeParcelable(this.owner, flags);
        dest.writeParcelable(this.context, flags);
        dest.writeParcelable(this.source, flags);
        dest.writeLong(this.timestamp);
        dest.writeString(this.valueKey);
    }
}
