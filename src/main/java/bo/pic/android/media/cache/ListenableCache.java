/*
 * A cache that accepts listeners, which are given values through onValue.
 */
package bo.pic.android.media.cache;

public interface ListenableCache<K, V> extends SimpleCache<K, V> {

    void addListener(ValueListener<V> listener);

    interface ValueListener<V> {

        void onValue(V value);

    }

}
