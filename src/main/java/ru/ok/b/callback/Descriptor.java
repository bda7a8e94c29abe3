package ru.ok.b.callback;

/**
 * Exposes a count, name and type, plus a key lookup.
 */
public interface Descriptor {

    int getCount();

    String getName();

    String getType();

    boolean hasKey(String key);

    /**
     * Whether the app with this package name is installed; the same as hasKey.
     */
    default boolean isInstalled(String packageName) {
        return hasKey(packageName);
    }
}
