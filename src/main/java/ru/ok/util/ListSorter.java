package ru.ok.util;

import java.util.ArrayList;
import java.util.Arrays;

public final class ListSorter {
    /**
     * Equality and hash use the key only and ignore index, which matches compareTo. Two items with
     * the same key compare as equal.
     */
    static class SortKey implements Comparable {
        final String key;

        int index;

        SortKey(String key, int index) {
            this.key = key;
            this.index = index;
        }

        public int compareKey(SortKey o) {
            // This is plain String order, which is case-sensitive. A null key from the mapper
            // throws here.
            return this.key.compareTo(o.key);
        }

        @Override
        public int compareTo(Object another) {
            return compareKey((SortKey) another);
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof SortKey)) {
                return false;
            }
            return this.key.equals(((SortKey) o).key);
        }

        @Override
        public int hashCode() {
            return this.key.hashCode();
        }
    }

    /*
        This class is optimized to sort a list of strings.
        It also optimized to make a minimum number of copy operations.
        It works in 2 steps:
        1. sort and store sorted array of key-strings--index-of-item
        2. substitute items in list according to sorted array
    */
    public static <T> void sortWithKeys(ArrayList<T> items, StringMapper<T> stringMapper) {
        // Sorts in place. Each item is read once and written once, apart from one extra saved
        // value per cycle.
        int size = items.size();
        if (size < 2) {
            return; // arr of 1 item is already sorted
        }

        // *** first step ***

        SortKey[] sortedKeys = new SortKey[size];
        for (int i = 0; i < size; i++) {
            // The mapper runs exactly once per item, before any item moves.
            sortedKeys[i] = new SortKey(stringMapper.map(items.get(i)), i);
        }

        // sort
        Arrays.sort(sortedKeys);

        // *** second step ***

        for (int i = 0; i < size; i++) {
            // sortedKeys[i].index is the old position of the item that belongs at i. It is -1 once
            // an earlier cycle has filled slot i.
            int newIndex = sortedKeys[i].index; // old index of sorted item
            // The -1 check stops a slot that was already placed by a previous cycle from being
            // moved again.
            if (newIndex == i || newIndex == -1) {
                continue;  // this item is at the right place, don't touch it
            }

            // remember item at i-th place
            T savedItem = items.get(i);

            // now reorder existing items
            sortedKeys[i].index = -1; // mark that the key is already processed
            int index; // stores the old index of item to be substituted
            int oldIndex = i;

            // Follows one permutation cycle. For [c,a,b] the sorted indexes are [1,2,0]:
            // items[0]=a, items[1]=b, and then the saved c goes to slot 2.
            while ((index = newIndex) != i) {
                // move item from location to new location
                items.set(oldIndex, items.get(index));

                // advance
                oldIndex = index;
                // This must be read before the -1 mark below overwrites it.
                newIndex = sortedKeys[index].index;

                // don't process again
                sortedKeys[index].index = -1;
            }

            // here we substitute the oldIndex value which is not referenced with newIndex == i
            // here newIndex == i, and we don't need to update sortIndexes like above
            items.set(oldIndex, savedItem);
        }
    }

}
