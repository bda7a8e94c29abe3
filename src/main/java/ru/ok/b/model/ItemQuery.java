package ru.ok.b.model;

/**
 * A filter on stream items: its name, which items it keeps, and the filter_options it asks the
 * server for (none unless a filter says otherwise).
 */
public interface ItemQuery {
    String getName();

    boolean accept(Photo item);

    default String getFilterOptions() {
        return null;
    }
}
