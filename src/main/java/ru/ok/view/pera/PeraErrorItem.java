/*
 * Error row item: it reports the error view type so the adapter creates a PeraErrorViewHolder, and
 * binds by writing its stored message into that holder's text.
 */
package ru.ok.view.pera;

import android.support.v7.widget.RecyclerView;

import ru.ok.view.AppResources;

class PeraErrorItem extends PeraItem {

    private final String message;

    PeraErrorItem(String message) {
        this.message = message;
    }

    @Override
    int getViewType() {
        return AppResources.IdRes.view_type_pera_error;
    }

    @Override
    void bind(RecyclerView.ViewHolder holder) {
        ((PeraErrorViewHolder) holder).setErrorText(message);
    }

}
