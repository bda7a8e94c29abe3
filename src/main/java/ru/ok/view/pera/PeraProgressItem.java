/*
 * Progress row with no data of its own; bind is empty because the progress layout needs nothing
 * set.
 */
package ru.ok.view.pera;

import android.support.v7.widget.RecyclerView;

import ru.ok.view.AppResources;

class PeraProgressItem extends PeraItem {

    @Override
    int getViewType() {
        return AppResources.IdRes.view_type_pera_progress;
    }

    @Override
    void bind(RecyclerView.ViewHolder holder) {}

}
