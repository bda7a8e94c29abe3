/*
 * A byte-array cache whose keys also map to backing files.
 */
package bo.pic.android.media.cache;

import java.io.File;

public interface FileCache<K> extends SimpleCache<K, byte[]> {

    File getFile(K key);

}
