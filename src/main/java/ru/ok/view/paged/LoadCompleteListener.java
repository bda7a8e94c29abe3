/*
 * A single no-argument callback; PagedPagerAdapter calls it after layout.
 */
package ru.ok.view.paged;

public interface LoadCompleteListener {
    void onLoadComplete();
}
