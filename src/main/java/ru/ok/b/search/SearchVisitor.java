/*
 * Callback interface that is handed a search request to act on.
 */
package ru.ok.b.search;

public interface SearchVisitor
{
    void visit(SearchRequest request);
}
