/*
 * Base for adapter rows: each subclass names its view type and fills the holder created for that
 * type.
 */
package ru.ok.view.pera;

import android.support.v7.widget.RecyclerView;

abstract class PeraItem {

    abstract int getViewType();

    abstract void bind(RecyclerView.ViewHolder holder);

}
