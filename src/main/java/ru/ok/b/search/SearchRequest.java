/*
 * Mutable search request: its kind is fixed at construction, while the query, owner, paging
 * counters, cursor, sort key range and display texts are set freely by callers; the hits list is
 * read only through getHits.
 */
package ru.ok.b.search;

import java.util.ArrayList;

@SuppressWarnings("unused")
public final class SearchRequest
{
    public final int kind;
    public String query;
    public String owner;
    public int offset;
    public int retries = 0;
    public int pageSize;
    public int totalCount;
    public int limit = 0;
    public String cursor;
    public SortKey fromKey;
    public SortKey toKey;
    public CharSequence headline;
    public CharSequence snippet;
    public CharSequence caption;
    private ArrayList<SearchHit> hits;

    public SearchRequest(int kind)
    {
        this.kind = kind;
    }

    public ArrayList<SearchHit> getHits()
    {
        return hits;
    }
}
