/*
 * Pairs a page list with an item position; the list is held by reference, so later changes to it
 * are seen through this pair.
 */
package ru.ok.b.paging;

public class PageListAndPosition<T, A extends Anchor> {

    public final PageList<T, A> pageList;
    public final int position;

    public PageListAndPosition(PageList<T, A> forwardPageList, int position) {
        this.pageList = forwardPageList;
        this.position = position;
    }

    @Override
    public String toString() {
        return "PageListAndPosition{" +
            "pageList=" + pageList +
            ", position=" + position +
            '}';
    }
}
