/*
 * A value that can be marked omitted and queried for that mark.
 */
package ru.ok.android.json.omit;

public interface Omittable {
    boolean isOmitted();
    void omit();
}
