package ru.ok.b.callback;

/**
 * Exposes a count, name and type, plus a key lookup.
 */
public interface Descriptor {

    int getCount();

    String getName();

    String getType();

    boolean hasKey(String key);
}
