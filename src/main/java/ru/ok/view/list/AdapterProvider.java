/*
 * Supplies a RecyclerView adapter to callers that need one.
 */
package ru.ok.view.list;

import android.support.v7.widget.RecyclerView;

public interface AdapterProvider {

    RecyclerView.Adapter<?> getAdapter();
}
