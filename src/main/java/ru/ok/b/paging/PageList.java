/*
 * Ordered list of pages seen as one flat run of items, keeping a running total of element counts
 * so that size checks need no walk. Flat item positions are mapped to page indices and offsets
 * inside a page by walking the pages and summing their counts. Every change goes through
 * insertPage, replacePage, indexOfPage or clear so the total stays in step, and subclasses
 * touching pages must keep it in step the same way. Pages are matched by their previous anchor.
 */
package ru.ok.b.paging;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"WeakerAccess", "SameParameterValue"})
public class PageList<T, A extends Anchor> {
    protected final List<Page<T, A>> pages = new ArrayList<>();
    // Sum of page counts taken when each page was added or replaced; if a page's count changes
    // later, this total no longer matches.
    private int elementCount;

    public PageList() {
    }

    // Copies page references, not the pages, and builds the total through appendPage.
    public PageList(PageList<T, A> source) {
        int count = source.getPageCount();
        for (int i = 0; i < count; i++) {
            appendPage(source.getPage(i));
        }
    }

    /**
     * Ищет страницу с таким же prevAnchor и заменяет ее на кандидата, если нашли.
     * @param candidate - страница, имеющая такой же prevAnchor, что и уже существующая.
     * @return - позиция первого элемента найденной страницы или -1.
     */
    public int indexOfPage(Page<T, A> candidate) {
        // Returns the flat position of the replaced page's first item: with pages of 10 and 5
        // items and the match on the second, the result is 10. The total shifts by the size
        // difference; a candidate with a null previous anchor throws NullPointerException.
        int positionOffset = 0;
        A prevAnchor = candidate.getPrevAnchor();
        for (int i = 0, n = pages.size(); i < n; i++) {
            Page<T, A> page = pages.get(i);
            if (prevAnchor.equals(page.getPrevAnchor())) {
                pages.set(i, candidate);
                elementCount += candidate.getElementCount() - page.getElementCount();
                return positionOffset;
            } else {
                positionOffset += page.getElementCount();
            }
        }
        return -1;
    }

    // Returns a page index, not an item position, for the first page whose previous anchor equals
    // the argument, or -1; a null argument throws.
    public int indexOfAnchor(A anchor) {
        for (int i = 0, n = pages.size(); i < n; i++) {
            Page page = pages.get(i);
            if (anchor.equals(page.getPrevAnchor())) {
                return i;
            }
        }
        return -1;
    }

    // Null when there are no pages.
    public Page<T, A> getLastPage() {
        return pages.size() > 0 ? pages.get(pages.size() - 1) : null;
    }

    public Page<T, A> getPage(int position) {
        //noinspection unchecked
        return pages.get(position);
    }

    // The single place pages are added; adding straight to pages would skip the total update.
    public final void insertPage(int position, Page<T, A> page) {
        pages.add(position, page);
        elementCount += page.getElementCount();
    }

    // Direction 1 appends; any other value, BACKWARD included, prepends.
    public final void addPage(Page<T, A> page, int direction) {
        insertPage(direction == 1 ? pages.size() : 0, page);
    }

    // Walks the pages summing counts until the position falls inside one: with pages of 3 and 4
    // items, position 5 is index 2 of the second page. A negative or too large position throws
    // IndexOutOfBoundsException.
    public T getItem(int position) {
        int pageStart = 0;
        for (Page<T, A> page : pages) {
            int n = page.getElementCount();
            int pageEnd = pageStart + n;
            if (position >= pageStart && position < pageEnd) {
                int indexInPage = position - pageStart;
                if (indexInPage >= 0) {
                    return page.getItems().get(indexInPage);
                }
                break;
            }
            pageStart = pageEnd;
        }
        throw new IndexOutOfBoundsException("Index " + position + " is out of bounds, size=" + getElementCount());
    }

    @SuppressWarnings("unchecked")
    public <P extends Page<T, A>> P getFirstPage() {
        return (P) (pages.isEmpty() ? null : pages.get(0));
    }

    // Swaps the page at index i and shifts the total by the count difference, so replacing 10
    // items with 12 adds 2.
    public void replacePage(int i, Page<T, A> page) {
        Page prevPage = pages.get(i);
        elementCount += page.getElementCount() - prevPage.getElementCount();
        pages.set(i, page);
    }

    public void prependPage(Page<T, A> page) {
        insertPage(0, page);
    }

    public void clear() {
        pages.clear();
        elementCount = 0;
    }

    // Same walk as getItem, but returns the offset inside the page, or -1 when no page holds the
    // position.
    public int getIndexInPage(int itemPosition) {
        int pageStart = 0;
        for (Page page : pages) {
            int pageEnd = pageStart + page.getElementCount();
            if (itemPosition >= pageStart && itemPosition < pageEnd) {
                return itemPosition - pageStart;
            }
            pageStart = pageEnd;
        }
        return -1;
    }

    public void appendPage(Page<T, A> page) {
        insertPage(getPageCount(), page);
    }

    public int getPageCount() {
        return pages.size();
    }

    // Returns the index of the page holding the flat item index, or -1; an empty page has an empty
    // range and never matches.
    public int getPageIndexForItem(int itemIndex) {
        int startIndex = 0;
        for (int i = 0, pagesSize = pages.size(); i < pagesSize; i++) {
            final int endIndex = startIndex + pages.get(i).getElementCount();
            if (itemIndex >= startIndex && itemIndex < endIndex) {
                return i;
            }
            startIndex = endIndex;
        }
        return -1;
    }

    // Sums the counts of pages before pageIndex: 0 for index 0, the full total for the page count,
    // and a larger index throws.
    public int getItemOffsetOfPage(int pageIndex) {
        int pos = 0;
        for (int i = 0; i < pageIndex; i++) {
            pos += pages.get(i).getElementCount();
        }
        return pos;
    }

    // True when the total is zero, which also holds when pages exist but all are empty.
    public boolean isEmpty() {
        return elementCount == 0;
    }

    public int getElementCount() {
        return elementCount;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{" +
            "pages=" + pages +
            ", elementCount=" + elementCount +
            '}';
    }
}
