package ru.ok.model.entity;

import java.util.Map;

/**
 * Prepares a page's attribute map before its items collect their fields from it: the entities in
 * it are linked to each other, as EntityResolver.resolve does.
 */
public final class EntityFields {

    private EntityFields() {
    }

    public static void prepare(Map<String, Object> attributes) {
        EntityResolver.resolve(attributes);
    }
}
