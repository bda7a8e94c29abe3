/*
 * Declares two boolean comparisons of an old item against a new item.
 */
package ru.ok.view.paged;

public interface ItemDiffCallback<TItem> {
    boolean areItemsTheSame(TItem oldItem, TItem newItem);

    boolean areContentsTheSame(TItem oldItem, TItem newItem);
}
