/*
 * Contract for one page of items: the items and their count, the anchor of the page and of its
 * neighbours, and a settable timestamp and origin.
 */
package ru.ok.b.paging;

import java.util.List;

public interface Page<T, A extends Anchor> {
    A getPrevAnchor();

    A getNextAnchor();

    A getPageAnchor();

    int getElementCount();

    List<T> getItems();

    void setTimestamp(long timestamp);

    long getTimestamp();

    void setOrigin(int origin);

    int getOrigin();
}
