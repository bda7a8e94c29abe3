/*
 * Caches a single key/value pair, reloading under the instance lock whenever the key changes or
 * the value is null.
 */
package ru.ok.data;

public abstract class LastKeyCache<K, V> {
    private K key;
    private V value;

    public synchronized V get(K key) {
        if (this.value == null || this.key == null || !this.key.equals(key)) {
            this.value = load(key);
            this.key = key;
        }
        return this.value;
    }

    protected abstract V load(K key);
}
