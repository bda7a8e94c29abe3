package ru.ok.model.entity;

import java.util.Map;

/**
 * Simple {@link FieldVisitor} implementation, which compiles
 * collection of traversed objects, using their reference as keys.
 */
public class MapCollector implements FieldVisitor {
    private final Map<String, Object> target;

    public MapCollector(Map<String, Object> map) {
        this.target = map;
    }

    @Override
    public void accept(String reference, Object obj) {
        // Objects visited without a reference are never stored, and a later object with the same
        // reference replaces the earlier one.
        if (reference != null) {
            this.target.put(reference, obj);
        }
    }
}
