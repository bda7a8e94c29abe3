/*
 * Single-method source of an item count, held by CountedRenderItem.
 */
package ru.ok.render;

public interface CountProvider {

    int getCount();
}
