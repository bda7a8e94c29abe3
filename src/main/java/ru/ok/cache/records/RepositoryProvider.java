/*
 * Returns the RecordRepository for a string key; implementations decide how keys map to
 * repositories.
 */
package ru.ok.cache.records;

public interface RepositoryProvider {

    RecordRepository getRepository(String key);
}
