/*
 * Supplies a ComponentHost through its single get() method.
 */
package ru.ok.view.x.presenter;

public interface ComponentProvider {
    ComponentHost get();
}
