/*
 * Supplies the load-more indicator for the horizontal photo strip by inflating a dedicated layout;
 * the horizontal flag passed in is not read.
 */
package ru.ok.view.photo.horizontal;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import ru.ok.load_more.LoadMoreView;
import ru.ok.load_more.LoadMoreViewFactory;
import ru.ok.view.p.photo.ResourceIds;

class HorizontalLoadMoreFactory implements LoadMoreViewFactory {
    @Override
    public LoadMoreView createView(Context context, boolean horizontal, ViewGroup parent) {
        // The layout root must itself be a LoadMoreView or the cast fails; parent only supplies
        // layout params and is not attached to.
        return (LoadMoreView) LayoutInflater.from(context).inflate(ResourceIds.Layout.horizontal_load_more, parent, false);
    }
}
