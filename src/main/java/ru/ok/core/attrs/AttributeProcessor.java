package ru.ok.core.attrs;

import java.util.Map;

import ru.ok.model.entity.EntityResolver;

/**
 * Prepares a page's attribute map once before its items read it: the entities in it are linked
 * to each other.
 */
public final class AttributeProcessor {

    private AttributeProcessor() {
    }

    public static void process(Map<String, Object> attributes) {
        EntityResolver.resolve(attributes);
    }
}
