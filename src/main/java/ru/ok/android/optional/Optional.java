/*
 * Holds one value that may be null, and null means empty; isPresent, get and orElse branch on
 * that. Equality and hashCode use only the held value, so any two empty instances are equal and
 * hash to 0, even one built with the public constructor.
 */
package ru.ok.android.optional;

import java.util.NoSuchElementException;

public final class Optional<T> {

    /**
     * Shared empty instance returned by empty(). The unchecked cast there holds because this
     * instance carries no value of any type.
     */
    private static final Optional<?> EMPTY = new Optional<>(null);

    private final T value;

    public Optional(T value) {
        this.value = value;
    }

    public static <T> Optional<T> empty() {
        @SuppressWarnings("unchecked")
        Optional<T> opt = (Optional<T>) EMPTY;
        return opt;
    }

    public static <T> Optional<T> of(T obj) {
        return new Optional<>(ObjectUtils.requireNonNull(obj));
    }

    public static <T> Optional<T> ofNullable(T obj) {
        // Null maps to the shared empty instance. Any other value goes through of(), which repeats
        // the null check before wrapping it.
        return obj == null ? Optional.<T>empty() : of(obj);
    }

    public boolean isSameOptional(Optional<?> other) {
        return other == this || (other != null && ObjectUtils.equalObjects(value, other.value));
    }

    public boolean isPresent() {
        return value != null;
    }

    public T get() {
        if (value == null) {
            throw new NoSuchElementException();
        }
        return value;
    }

    public T orElse(T another) {
        return value != null ? value : another;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Optional && isSameOptional((Optional<?>) o);
    }

    @Override
    public int hashCode() {
        return ObjectUtils.hashOf(value);
    }

    @Override
    public String toString() {
        return value != null ? String.format("Optional[%s]", value) : "Optional.empty";
    }
}
