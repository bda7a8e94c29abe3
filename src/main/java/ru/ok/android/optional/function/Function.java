/*
 * Generic interface over an input and a result type; declares no methods.
 */
package ru.ok.android.optional.function;

public interface Function<T, U> {
}
