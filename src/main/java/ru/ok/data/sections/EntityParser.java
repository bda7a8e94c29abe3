/*
 * Template for entity parsers. parseEntity creates an empty entity and offers each field first to
 * the subclass's parseField, then to parseCommonField, and skips the value if neither consumes it.
 * finish then post-processes the result. parseInto stores the entity in a shared map keyed by its
 * reference, which is how SectionsParser fills its environment.
 */
package ru.ok.data.sections;

import android.text.TextUtils;

import java.io.IOException;
import java.util.Map;

import ru.ok.android.json.value.JsonDeserializer;
import ru.ok.android.json.value.JsonException;
import ru.ok.android.json.value.JsonReader;
import ru.ok.model.entity.Referenceable;

public abstract class EntityParser<T extends Referenceable> implements JsonDeserializer, EntityConsumer {

    protected abstract T createEntity();

    /**
     * Must return true only when it has consumed the value; returning false after reading it would
     * make the next step read or skip the wrong token.
     */
    protected abstract boolean parseField(String name, JsonReader reader, T entity) throws IOException, JsonException;

    @Override
    public Object parse(JsonReader reader) throws IOException, JsonException {
        return parseEntity(reader);
    }

    public T parseEntity(JsonReader reader) throws IOException, JsonException {
        T entity = null;
        // 110 is 'n': the value is a JSON null
        if (reader.peek() == 110) {
            reader.nullValue();
        } else {
            entity = createEntity();

            reader.beginObject();
            while (reader.hasNext()) {
                String name = reader.name();
                if (!parseField(name, reader, entity)) {
                    if (!parseCommonField(name, reader, entity)) {
                        reader.skipValue();
                    }
                }
            }
            reader.endObject();

            // finish may replace the entity, and its result is what callers and parseInto get.
            entity = finish(entity);
        }
        return entity;
    }

    protected T finish(T entity) {
        return entity;
    }

    /**
     * The switch has no cases, so this always returns false and every field that parseField leaves
     * is skipped.
     */
    boolean parseCommonField(String name, JsonReader reader, T entity) {
        switch (name) {
        }
        return false;
    }


    @Override
    public final void parseInto(JsonReader reader, Map<String, Object> into) throws IOException, JsonException {
        Object entity = parseEntity(reader);
        if (entity != null) {
            // Entities with a null or empty reference are not stored. Map.put lets a later entity
            // with the same reference replace an earlier one.
            String reference = ((Referenceable) entity).getReference();
            if (!TextUtils.isEmpty(reference)) {
                into.put(reference, entity);
            }
        }
    }
}
