package ru.ok.model.entity;

import java.util.List;
import java.util.Map;

/**
 * Interface for object, that provides links to another objects by keys.
 */
public interface LinkProvider {
    /**
     * Appends keys of linked objects. ObjectGraphWalker looks these keys up in its field map.
     */
    void collectLinkKeys(List<String> keys);

    void collectFields(Map<String, Object> fields);
}
