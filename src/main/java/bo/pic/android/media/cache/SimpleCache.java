/*
 * Minimal key-value cache contract: get and put by key.
 */
package bo.pic.android.media.cache;

public interface SimpleCache<K, V> {

    V get(K key);

    V put(K key, V value);

}
