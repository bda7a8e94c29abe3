/*
 * Records one event as an immutable item and writes it as a JSON object. Callers fill a Builder,
 * and build copies its fields into a new item, taking the wall-clock timestamp at that moment. log
 * hands the item to OneLog.log. write serialises the item: null optional fields are left out, and
 * data and custom values are written as text.
 */
package ru.ok.android.onelog;

import android.util.SparseArray;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import ru.ok.android.json.value.JsonWriter;

/**
 * One logged event of a collector: a type, an operation, a count and a time (a duration or a
 * moment, as the collector means it), optional indexed data, named custom values and the network
 * it happened on. The timestamp is taken when the item is built.
 */
public class OneLogItem {
    private final String collector;
    private final int type;
    private final String operation;
    private final int count;
    private final long time;
    private final String network;
    private final SparseArray<Object> data;
    private final Map<String, Object> custom;
    private final long timestamp;

    protected OneLogItem(Builder builder) {
        this.collector = builder.collector;
        this.type = builder.type;
        this.operation = builder.operation;
        this.count = builder.count;
        this.time = builder.time;
        this.network = builder.network;
        // A shallow copy, so later setDatum calls on the same builder do not change an item
        // already built.
        this.data = builder.data.clone();
        // Copied so later setCustom calls do not leak into this item. The LinkedHashMap keeps
        // insertion order for write, and the unmodifiable wrapper stops getCustom callers from
        // changing it.
        this.custom = Collections.unmodifiableMap(new LinkedHashMap<>(builder.custom));
        // Stamped at build time, not at log time. Each build from one builder yields a separate
        // item with its own timestamp.
        this.timestamp = System.currentTimeMillis();
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getCollector() {
        return collector;
    }

    public int getType() {
        return type;
    }

    public String getOperation() {
        return operation;
    }

    public int getCount() {
        return count;
    }

    public long getTime() {
        return time;
    }

    public String getNetwork() {
        return network;
    }

    /**
     * An index that was never set gives null.
     */
    public Object getDatum(int index) {
        return data.get(index);
    }

    public Map<String, Object> getCustom() {
        return custom;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void log() {
        OneLog.log(this);
    }

    /**
     * Writes the item as one JSON object; description, when not null, is added as "user".
     */
    public void write(JsonWriter out, String description) throws IOException {
        out.beginObject();
        out.name("timestamp").value(timestamp);
        out.name("type").value(type);
        if (operation != null) {
            out.name("operation").value(operation);
        }
        out.name("count").value(count);
        out.name("time").value(time);
        if (network != null) {
            out.name("network").value(network);
        }
        if (data.size() > 0) {
            out.name("data").beginArray();
            // SparseArray keeps its keys sorted, so the last key is the highest index.
            int last = data.keyAt(data.size() - 1);
            // Writes a dense array from index 0 up to the highest key, and every gap becomes null.
            // For example, data at 0 and 3 is written as [d0, null, null, d3]. Negative indices
            // are never written, and if every key is negative the array is empty.
            for (int i = 0; i <= last; i++) {
                Object datum = data.get(i);
                out.value(datum == null ? null : datum.toString());
            }
            out.endArray();
        }
        if (!custom.isEmpty()) {
            out.name("custom").beginObject();
            for (Map.Entry<String, Object> entry : custom.entrySet()) {
                // Entries come out in the order setCustom first added them. Setting a name again
                // replaces the value but keeps its place.
                out.name(entry.getKey()).value(entry.getValue() == null ? null : entry.getValue().toString());
            }
            out.endObject();
        }
        if (description != null) {
            out.name("user").value(description);
        }
        out.endObject();
    }

    @Override
    public String toString() {
        return "OneLogItem{" + collector + ", " + operation + ", type=" + type + ", count=" + count + ", time=" + time + "}";
    }

    public static class Builder {
        String collector;
        int type;
        String operation;
        int count;
        long time;
        String network;
        final SparseArray<Object> data = new SparseArray<>();
        final Map<String, Object> custom = new LinkedHashMap<>();

        protected Builder() {
        }

        public Builder setCollector(String collector) {
            this.collector = collector;
            return this;
        }

        public Builder setType(int type) {
            this.type = type;
            return this;
        }

        /**
         * Any object; it is kept as its text (an enum by its name).
         */
        public Builder setOperation(Object operation) {
            this.operation = operation == null ? null : operation.toString();
            return this;
        }

        public Builder setCount(int count) {
            this.count = count;
            return this;
        }

        public Builder setTime(long time) {
            this.time = time;
            return this;
        }

        public Builder setNetwork(String network) {
            this.network = network;
            return this;
        }

        public Builder setDatum(int index, Object value) {
            data.put(index, value);
            return this;
        }

        public Builder setCustom(String name, Object value) {
            custom.put(name, value);
            return this;
        }

        /**
         * Can be called repeatedly; each item gets its own copy of data and custom.
         */
        public OneLogItem build() {
            return new OneLogItem(this);
        }

        public void log() {
            build().log();
        }
    }
}
