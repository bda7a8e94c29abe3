/*
 * Single-method test giving true or false for one value.
 */
package ru.ok.android.optional.function;

public interface Predicate<T> {

    boolean test(T t);
}
