/*
 * Pairs a tag label with an integer count in two public final fields.
 */
package ru.ok.tag;

public class Tag {
    public final String label;
    public final int count;

    public Tag(String label, int count) {
        this.label = label;
        this.count = count;
    }
}
