/*
 * The edge test LoadMoreController uses when it is given none. Data position 0 is first and
 * itemCount - 1 is last, so with 5 items only position 4 counts as last.
 */
package ru.ok.load_more;

class DefaultEdgeChecker implements EdgeChecker {
     @Override
     public boolean isFirstItem(int position, int itemCount) {
          return position == 0;
     }

     @Override
     public boolean isLastItem(int position, int itemCount) {
          return position == itemCount + -1;
     }
}
