/*
 * Creates CommentsProvider instances, and CommentsProvider keeps one such factory in its static
 * field.
 */
package ru.ok.view.e.factory;

public interface FactoryProvider {
    CommentsProvider create();
}
