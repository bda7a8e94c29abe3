/*
 * Immutable carrier of a value and two nullable Boolean flags; callers map a null flag to
 * defaults.
 */
package ru.ok.data.user;

public class Holder<T> {
    public final T value;
    public final Boolean flag1;
    public final Boolean flag2;

    public Holder(T value, Boolean flag1, Boolean flag2) {
        this.value = value;
        this.flag1 = flag1;
        this.flag2 = flag2;
    }
}
