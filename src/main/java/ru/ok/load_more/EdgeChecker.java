/*
 * Decides whether a data position counts as the first or last item, given the data item count.
 */
package ru.ok.load_more;

public interface EdgeChecker {
     boolean isFirstItem(int i, int i2);

     boolean isLastItem(int i, int i2);
}
