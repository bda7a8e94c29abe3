package ru.ok.model.entity;

/**
 * Receives each object ObjectGraphWalker visits, along with its reference key, which may be null.
 */
public interface FieldVisitor {
    void accept(String reference, Object value);
}
