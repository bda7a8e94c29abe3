/*
 * Row for the main profile header that keeps the profile data and a mutable loading flag and
 * passes both to ProfileMainViewHolder.bind. setLoading only changes the stored flag; a holder
 * already on screen keeps its old subscribe-button state until the item is bound again.
 */
package ru.ok.view.profile.item;

import android.support.v7.widget.RecyclerView;

import ru.ok.domain.profile.ProfileData;
import ru.ok.view.adapter.ItemAdapter;
import ru.ok.view.profile.Resources2;
import ru.ok.view.profile.holder.ProfileMainViewHolder;

public class ProfileMainItem<TProfile> extends ItemAdapter.Item {

    private final ProfileData<TProfile> profile;
    private boolean loading;

    public ProfileMainItem(ProfileData<TProfile> profile, boolean loading) {
        super(Resources2.ViewIds.view_type_profile_main);
        this.profile = profile;
        this.loading = loading;
    }

    @Override
    protected void bind(RecyclerView.ViewHolder holder) {
        ((ProfileMainViewHolder) holder).bind(profile, loading);
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }
}
