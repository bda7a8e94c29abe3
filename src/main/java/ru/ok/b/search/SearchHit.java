/*
 * Plain mutable holder for a hit's text span, text, sort key and count.
 */
package ru.ok.b.search;

@SuppressWarnings({"unused", "MismatchedReadAndWriteOfArray", "Anonymous2MethodRef"})
public class SearchHit
{
    public int start;
    public int end;
    public String text;
    public SortKey sortKey;
    public int count;
}
