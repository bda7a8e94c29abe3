package ru.ok.model.entity;

import java.util.ArrayList;
import java.util.Map;

/**
 * Links the entities of one reply to each other: every entity that is a LinkProvider collects
 * the objects its keys name from the same map. A null map is left alone.
 */
public final class EntityResolver {

    private EntityResolver() {
    }

    public static void resolve(Map<String, Object> entities) {
        if (entities == null) {
            return;
        }
        // A snapshot, so collectFields may read the map while it is walked.
        ArrayList<Object> values = new ArrayList<>(entities.values());
        for (Object value : values) {
            if (value instanceof LinkProvider) {
                ((LinkProvider) value).collectFields(entities);
            }
        }
    }
}
