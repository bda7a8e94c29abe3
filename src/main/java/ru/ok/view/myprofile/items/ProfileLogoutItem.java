/*
 * List entry for the logout row, identified by its view type; binding copies the enabled flag onto
 * the row view.
 */
package ru.ok.view.myprofile.items;

import android.support.v7.widget.RecyclerView;

import ru.ok.view.adapter.ItemAdapter;
import ru.ok.view.myprofile.ResourceIds;

public class ProfileLogoutItem extends ItemAdapter.Item {

    public boolean enabled;

    public ProfileLogoutItem() {
        super(ResourceIds.ViewIds.view_type_profile_logout);
    }

    @Override
    protected void bind(RecyclerView.ViewHolder holder) {
        // Both flags follow enabled, which stays false until a caller sets it.
        holder.itemView.setEnabled(enabled);
        holder.itemView.setClickable(enabled);
    }
}
