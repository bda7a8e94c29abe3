/*
 * Immutable holder of one int, used as the sort key type of search hits and request ranges.
 */
package ru.ok.b.search;

public class SortKey
{
    public final int value;

    public SortKey(int value)
    {
        this.value = value;
    }
}
