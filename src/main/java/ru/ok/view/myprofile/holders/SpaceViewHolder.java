/*
 * Holds an inflated spacer row for the profile settings list; it keeps no listener or state, and
 * create inflates the layout against the parent without attaching it.
 */
package ru.ok.view.myprofile.holders;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ru.ok.view.myprofile.ResourceIds;

public class SpaceViewHolder extends RecyclerView.ViewHolder {
    public SpaceViewHolder(final View itemView) {
        super(itemView);
    }

    public static SpaceViewHolder create(final LayoutInflater inflater, final ViewGroup parent) {
        View view = inflater.inflate(ResourceIds.LayoutIds.item_myprofile_space, parent, false);
        return new SpaceViewHolder(view);
    }
}
