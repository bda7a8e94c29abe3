package ru.ok.model.entity;

/**
 * Lookup interface for objects that have timestamp
 */
public interface Timestamped {
    /**
     * AbstractEntity returns the value given at construction or read back from a stream.
     */
    long getTimestamp();
}
