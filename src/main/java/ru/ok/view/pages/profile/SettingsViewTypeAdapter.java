/*
 * Creates the view holders for the settings rows by mapping three view-type constants to the
 * logout, support and space holder classes. The logout and support holders receive the callbacks
 * listener so their clicks reach it; the space holder needs none. Subclasses add the actual items,
 * and any view type outside these three makes onCreateViewHolder throw with the type shown in hex.
 */
package ru.ok.view.pages.profile;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import ru.ok.presentation.myprofile.settings.MyProfileSettingsView;
import ru.ok.view.adapter.ItemAdapter;
import ru.ok.view.myprofile.ResourceIds;
import ru.ok.view.myprofile.holders.LogoutViewHolder;
import ru.ok.view.myprofile.holders.SpaceViewHolder;
import ru.ok.view.myprofile.holders.SupportViewHolder;

public class SettingsViewTypeAdapter extends ItemAdapter<ItemAdapter.Item, RecyclerView.ViewHolder> {
    private final MyProfileSettingsView.MyProfileSettingsCallbacks settingsListener;

    protected SettingsViewTypeAdapter(Context context, MyProfileSettingsView.MyProfileSettingsCallbacks settingsListener) {
        super(context);
        this.settingsListener = settingsListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflater used in each branch is a field inherited from ItemAdapter.
        if (viewType == ResourceIds.ViewIds.view_type_profile_logout) {
            return LogoutViewHolder.create(inflater, parent, settingsListener);
        } else if (viewType == ResourceIds.ViewIds.view_type_profile_support) {
            return SupportViewHolder.create(inflater, parent, settingsListener);
        } else if (viewType == ResourceIds.ViewIds.view_type_profile_space) {
            return SpaceViewHolder.create(inflater, parent);
        }
        throw new IllegalArgumentException("Unexpected view type: 0x" + Integer.toHexString(viewType));
    }
}
