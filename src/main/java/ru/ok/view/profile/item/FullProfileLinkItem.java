/*
 * Row for the full-profile link: it registers the full-profile-link view type and, on bind, stores
 * its AppLinkData as a tag on the holder's item view, where FullProfileLinkViewHolder reads it
 * back on click.
 */
package ru.ok.view.profile.item;

import android.support.v7.widget.RecyclerView;

import ru.ok.b.callback.AppLinkData;
import ru.ok.view.adapter.ItemAdapter;
import ru.ok.view.profile.Resources2;

public class FullProfileLinkItem extends ItemAdapter.Item {

    public final AppLinkData appLink;

    public FullProfileLinkItem(AppLinkData appLink) {
        super(Resources2.ViewIds.view_type_full_profile_link);
        this.appLink = appLink;
    }

    @Override
    protected void bind(RecyclerView.ViewHolder holder) {
        holder.itemView.setTag(Resources2.ViewIds.tag_system_app_link, appLink);
    }
}
