/*
 * Pairs a page with an item position, and provides a LiveData mapping that wraps each loaded page
 * resource into such a pair.
 */
package ru.ok.b.paging;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Transformations;

import ru.ok.resource.Resource;

public class PageAndPosition<T, A extends Anchor> {

    public final Page<T, A> page;
    public final int position;

    public PageAndPosition(Page<T, A> page, int position) {
        this.page = page;
        this.position = position;
    }

    /**
     * Keeps each resource's state and error info; a null resource stays null, null data stays
     * null, and any other page is paired with position -1.
     */
    public static <T, A extends Anchor, TPage extends Page<T, A>> LiveData<Resource<PageAndPosition<T, A>>> toPageAndPosition(LiveData<Resource<TPage>> pagesLiveData) {
        return Transformations.map(pagesLiveData, input -> {
            if (input == null) {
                return null;
            }
            return new Resource<>(input.state, input.data == null ? null : new PageAndPosition<>(input.data, -1), input.errorInfo);
        });
    }

    @Override
    public String toString() {
        return "PageAndPosition{" +
            "page=" + page +
            ", position=" + position +
            '}';
    }
}
