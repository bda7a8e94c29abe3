/*
 * Looks up a stored field by id; AbstractEntity answers null before collectFields.
 */
package ru.ok.model.entity;

public interface FieldLookup {
    Object getField(String fieldId);
}
