/*
 * Pairs a page with a boolean hasMore flag, both fixed at construction.
 */
package ru.ok.b.paging;

public class PageWithFlag<T, A extends Anchor> {

    public final Page<T, A> page;

    public final boolean hasMore;

    public PageWithFlag(Page<T, A> page, boolean hasMore) {
        this.page = page;
        this.hasMore = hasMore;
    }
}
