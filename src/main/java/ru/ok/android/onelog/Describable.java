/*
 * Declares a single method, describe(), that returns a String.
 */
package ru.ok.android.onelog;

public interface Describable {

    String describe();
}
