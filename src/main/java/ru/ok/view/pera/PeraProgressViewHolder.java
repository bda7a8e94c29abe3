/*
 * Wraps the item_progress layout for the progress row; it keeps no view references because nothing
 * in that row changes after inflation, and create inflates without attaching so RecyclerView can
 * add the view itself.
 */
package ru.ok.view.pera;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ru.ok.view.AppResources;

class PeraProgressViewHolder extends RecyclerView.ViewHolder {

    PeraProgressViewHolder(View view) {
        super(view);
    }

    static PeraProgressViewHolder create(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(AppResources.LayoutRes.item_progress, parent, false);
        return new PeraProgressViewHolder(view);
    }

}
