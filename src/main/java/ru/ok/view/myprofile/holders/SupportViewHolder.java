/*
 * Wraps the support row of the profile settings list and passes a tap anywhere on the row to the
 * callbacks' onFaqClicked. create inflates the row layout against the parent without attaching it,
 * and the constructor stores the callbacks and then makes the holder the row's own click listener.
 */
package ru.ok.view.myprofile.holders;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ru.ok.presentation.myprofile.settings.MyProfileSettingsView;
import ru.ok.view.myprofile.ResourceIds;

public class SupportViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private final MyProfileSettingsView.MyProfileSettingsCallbacks listener;

    public SupportViewHolder(final View itemView, final MyProfileSettingsView.MyProfileSettingsCallbacks listener) {
        super(itemView);

        this.listener = listener;
        itemView.setOnClickListener(this);
    }

    public static SupportViewHolder create(final LayoutInflater inflater, final ViewGroup parent, final MyProfileSettingsView.MyProfileSettingsCallbacks listener) {
        View view = inflater.inflate(ResourceIds.LayoutIds.item_myprofile_support, parent, false);
        return new SupportViewHolder(view, listener);
    }

    @Override
    public void onClick(View view) {
        // With a null listener a tap does nothing, so the row can be built without callbacks.
        if (listener != null) {
            listener.onFaqClicked();
        }
    }
}
