package ru.ok.b.local;

import java.util.List;

import ru.ok.domain.storage.ComposeException;

/**
 * Items carry start and end indexes, which countBetween and getByIds rely on.
 */
public interface LocalStore<TLocal extends LocalItem> {

    /**
     * @return count of persisted items
     */
    int size() throws ComposeException;

    /**
     * @param from global index start
     * @param to global index end
     * @return count of items containing in given range
     */
    int countBetween(int from, int to);

    /**
     * @param since timestamp
     * @return count of items cached since timestamp
     */
    int countSince(long since);

    /**
     * Insert labels, if not exists, return count of inserted labels
     * @param labels labels to add
     * @return count of inserted labels
     */
    int insertAll(List<String> labels, long timestamp) throws ComposeException;

    /**
     * @param labels labels for existing local items searching
     * @return list of found local items
     */
    List<TLocal> getAll(List<String> labels) throws ComposeException;

    /**
     * @param ids ids of searching local items
     * @return list of found local items
     */
    List<TLocal> getByIds(int... ids) throws ComposeException;

    /**
     * @param id id of searching local item
     * @return the local item
     */
    TLocal getById(int id);

    /**
     * @param item local item for saving or updating
     */
    void put(TLocal item) throws ComposeException;

    /**
     * @return first item
     */
    TLocal first();
}
