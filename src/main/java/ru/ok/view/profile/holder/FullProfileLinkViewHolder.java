/*
 * Makes the whole full-profile-link row clickable and, on click, reads the AppLinkData that
 * FullProfileLinkItem stored in the view's tag_system_app_link tag and passes it to the listener's
 * setListener. Keeping the link in the view tag rather than a field means a recycled holder acts
 * on the link of the item it was last bound to.
 */
package ru.ok.view.profile.holder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ru.ok.b.callback.AppLinkData;
import ru.ok.presentation.profile.ProfileView;
import ru.ok.view.profile.Resources2;

public class FullProfileLinkViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private final ProfileView.Listener listener;

    public FullProfileLinkViewHolder(View view, ProfileView.Listener listener) {
        super(view);
        this.listener = listener;
        view.setOnClickListener(this);
    }

    public static FullProfileLinkViewHolder create(LayoutInflater inflater, ViewGroup parent, ProfileView.Listener listener) {
        View v = inflater.inflate(Resources2.LayoutIds.item_full_profile_link, parent, false);
        return new FullProfileLinkViewHolder(v, listener);
    }

    @Override
    public void onClick(View v) {
        AppLinkData appLink = (AppLinkData) v.getTag(Resources2.ViewIds.tag_system_app_link);
        // A row bound with a null link, or never bound, leaves the tag null, and the click is
        // ignored.
        if (appLink != null) {
            listener.setListener(appLink);
        }
    }
}
