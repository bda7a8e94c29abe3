/*
 * Holds the header items of a profile list: the main profile card, the horizontal photo strip and
 * the full-profile link, each mapped by view-type id to its holder. ProfileController creates it
 * and drives the main item. The fragments and the pagination listener add or remove the other
 * items through the public methods, which defer to ItemAdapter's addItem and removeItem.
 */
package ru.ok.view.profile;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import ru.ok.domain.profile.ProfileData;
import ru.ok.presentation.profile.ProfileView;
import ru.ok.view.adapter.ItemAdapter;
import ru.ok.view.photo.horizontal.HorizontalPhotosHolder;
import ru.ok.view.profile.holder.FullProfileLinkViewHolder;
import ru.ok.view.profile.holder.ProfileMainViewHolder;
import ru.ok.view.profile.item.ProfileMainItem;

public class ProfileAdapter<TProfile> extends ItemAdapter<ItemAdapter.Item, RecyclerView.ViewHolder>  {
    private ProfileMainItem<TProfile> mainItem;

    private final ProfileView.Listener<TProfile> profileListener;
    private final ProfileClickListener clickListener;

    /**
     * Package-private; in this package ProfileController creates it.
     */
    ProfileAdapter(Context context, ProfileView.Listener<TProfile> profileListener, ProfileClickListener clickListener) {
        super(context);
        this.profileListener = profileListener;
        this.clickListener = clickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // An unknown view type throws, so each new item type needs a branch here.
        if (viewType == R.id.view_type_profile_main) {
            return ProfileMainViewHolder.create(inflater, parent, profileListener, clickListener);
        } else if(viewType == R.id.view_type_horizontal_photos) {
            return HorizontalPhotosHolder.create(inflater, parent);
        }else if(viewType == R.id.view_type_full_profile_link) {
            return FullProfileLinkViewHolder.create(inflater, parent, profileListener);
        }
        throw new IllegalArgumentException("Unexpected view type: " + viewType);
    }

    void showProfile(ProfileData<TProfile> profile, boolean refreshing) {
        // Replaces the remembered main item on every call. refreshPages reuses that item, so it
        // has effect only after this has run once.
        mainItem = new ProfileMainItem(profile, refreshing);
        addItem(mainItem, 0);
    }

    void refreshPages(boolean subscriptionPending) {
        // Before the first showProfile there is no main item and the call is ignored.
        if (mainItem != null) {
            mainItem.setLoading(subscriptionPending);
            addItem(mainItem, 0);
        }
    }

    public void addViewItem(Item item, int viewType) {
        addItem(item, viewType);
    }

    public void addViewItemWithFallback(Item item, int viewType, int fallbackViewType) {
        // The fallback view type is passed through unchanged as the before-anchor of addItem.
        addItem(item, viewType, fallbackViewType);
    }

    /**
     * Removes through removeItem with the given value; callers in this package pass view-type ids
     * such as R.id.view_type_full_profile_link.
     */
    public void showViewAt(int position) {
        removeItem(position);
    }
}
