/*
 * Contract for recording keys with timestamps under a string tag, finding old keys grouped by tag,
 * and deleting them one at a time or in bulk.
 */
package ru.ok.data.filecache.meta;

import java.util.ArrayList;
import java.util.Map;

import ru.ok.domain.storage.ComposeException;

public interface MetaStorage<K> {

    public void add(String tag, K key, long tm);
    public void remove(String tag, K key) throws ComposeException;
    public void removeAll(Map<String,ArrayList<K>> oldKeys) throws ComposeException;
    public Map<String,ArrayList<K>> findOlderThan(long tm) throws ComposeException;

}
