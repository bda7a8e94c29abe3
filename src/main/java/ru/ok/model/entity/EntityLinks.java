package ru.ok.model.entity;

import java.util.Map;

/**
 * Resolves the links between the entities of a reply; the same as EntityResolver.resolve.
 */
public final class EntityLinks {

    private EntityLinks() {
    }

    public static void resolveLinks(Map<String, Object> entities) {
        EntityResolver.resolve(entities);
    }
}
