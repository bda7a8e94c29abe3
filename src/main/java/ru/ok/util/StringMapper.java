/*
 * Converts a value to the string ListSorter sorts it by.
 */
package ru.ok.util;

public interface StringMapper<T> {
    String map(T t);
}
