/*
 * A cache record of up to three string keys, each paired with a value slot, plus order, timestamp,
 * limit and count. It takes part in link resolution through LinkProvider: collectLinkKeys reports
 * the non-empty keys, and collectFields later fills each value slot from a map indexed by those
 * keys. The setters and getters are used by StorageRecordSerializer to copy every field to and
 * from a stream.
 */
package ru.ok.cache.records;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import java.util.List;
import java.util.Map;

import ru.ok.model.entity.LinkProvider;

public class StorageRecord implements LinkProvider {

    /**
     * Keys may be null or empty; either one means that slot takes no part in link collection or
     * field filling.
     */
    @Nullable
    private String primaryKey;
    /**
     * Timestamp, limit and count are stored as given, with no range checks.
     */
    private long timestamp;
    private int limit;
    private int count;

    @Nullable
    private String secondaryKey;

    @Nullable
    private String tertiaryKey;

    @Nullable
    private Object primaryValue;

    @Nullable
    private Object secondaryValue;

    @Nullable
    private Object tertiaryValue;

    /**
     * Starts at 999 when the record is built directly; StorageRecordSerializer.read overwrites it
     * with the stored value.
     */
    private int order = 999;

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setTertiaryValue(@Nullable Object tertiaryValue) {
        this.tertiaryValue = tertiaryValue;
    }

    public void setPrimaryKey(@Nullable String primaryKey) {
        this.primaryKey = primaryKey;
    }

    /**
     * Appends each non-empty key in primary, secondary, tertiary order. Null and empty keys are
     * skipped by TextUtils.isEmpty, and a key that appears in two slots is added twice.
     */
    @Override
    public void collectLinkKeys(List<String> keys) {
        if (!TextUtils.isEmpty(primaryKey)) {
            keys.add(primaryKey);
        }
        if (!TextUtils.isEmpty(secondaryKey)) {
            keys.add(secondaryKey);
        }
        if (!TextUtils.isEmpty(tertiaryKey)) {
            keys.add(tertiaryKey);
        }
    }

    /**
     * For each non-empty key the matching value is replaced by fieldMap.get(key), so a key absent
     * from the map sets that value to null and discards the previous one. Slots with empty keys
     * keep their values. Example: primaryKey "a", secondaryKey null and fieldMap {a=5} give
     * primaryValue 5 and leave secondaryValue unchanged.
     */
    @Override
    public void collectFields(Map<String, Object> fieldMap) {
        if (!TextUtils.isEmpty(primaryKey)) {
            primaryValue = fieldMap.get(primaryKey);
            if (primaryValue == null) {
            }
        }
        if (!TextUtils.isEmpty(secondaryKey)) {
            secondaryValue = fieldMap.get(secondaryKey);
            if (secondaryValue == null) {
            }
        }
        if (!TextUtils.isEmpty(tertiaryKey)) {
            tertiaryValue = fieldMap.get(tertiaryKey);
            if (tertiaryValue == null) {
            }
        }
    }

    @Nullable
    public Object getPrimaryValue() {
        return primaryValue;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setPrimaryValue(@Nullable Object primaryValue) {
        this.primaryValue = primaryValue;
    }

    public void setSecondaryKey(@Nullable String secondaryKey) {
        this.secondaryKey = secondaryKey;
    }

    @Nullable
    public Object getSecondaryValue() {
        return secondaryValue;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setSecondaryValue(@Nullable Object secondaryValue) {
        this.secondaryValue = secondaryValue;
    }

    public void setTertiaryKey(@Nullable String tertiaryKey) {
        this.tertiaryKey = tertiaryKey;
    }

    @Nullable
    public Object getTertiaryValue() {
        return tertiaryValue;
    }

    public int getLimit() {
        return limit;
    }

    public int getCount() {
        return count;
    }

    public long getTimestamp() {
        return timestamp;
    }

    @Nullable
    public String getPrimaryKey() {
        return primaryKey;
    }

    @Nullable
    public String getSecondaryKey() {
        return secondaryKey;
    }

    @Nullable
    public String getTertiaryKey() {
        return tertiaryKey;
    }
}
