/*
 * Returns a ComposedEntityRepository selected by a string key.
 */
package ru.ok.composer;

public interface ComposedEntityRepositoryProvider {
    ComposedEntityRepository getRepository(String str);
}
