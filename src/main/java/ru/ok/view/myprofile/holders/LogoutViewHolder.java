/*
 * Wraps the logout row of the profile settings list and passes a tap anywhere on that row to the
 * settings callbacks' onLogoutClicked. The static create inflates the row layout against the
 * parent without attaching it, and the constructor then registers the holder itself as the row's
 * click listener, so each holder listens to its own row only.
 */
package ru.ok.view.myprofile.holders;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ru.ok.presentation.myprofile.settings.MyProfileSettingsView;
import ru.ok.view.myprofile.ResourceIds;

public class LogoutViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private final MyProfileSettingsView.MyProfileSettingsCallbacks listener;

    public LogoutViewHolder(final View itemView, final MyProfileSettingsView.MyProfileSettingsCallbacks listener) {
        super(itemView);
        this.listener = listener;

        itemView.setOnClickListener(this);
    }

    public static LogoutViewHolder create(final LayoutInflater inflater, final ViewGroup parent, final MyProfileSettingsView.MyProfileSettingsCallbacks listener) {
        View view = inflater.inflate(ResourceIds.LayoutIds.item_myprofile_logout, parent, false);
        return new LogoutViewHolder(view, listener);
    }

    @Override
    public void onClick(View view) {
        // The listener may be null; taps on the row are then ignored instead of failing.
        if (listener != null) {
            listener.onLogoutClicked();
        }
    }
}
