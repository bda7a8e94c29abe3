package ru.ok.model.entity;

/**
 * Interface for objects that are referenced by type and id,
 * formatted as type:id.
 */
public interface Referenceable {
    String getReference();

    String getId();

    int getTypeId();

    final class ReferenceFormat {
        public static String format(int type, String id) {
            // Unknown type ids still give a reference, e.g. type 99 with id "a" gives
            // "unknown(99):a".
            return EntityType.EntityTypeNames.typeName(type) + ":" + id;
        }
    }
}
