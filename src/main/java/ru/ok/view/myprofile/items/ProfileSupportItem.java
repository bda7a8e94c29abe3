/*
 * List entry for the support row: it carries only its view type and holds no data.
 */
package ru.ok.view.myprofile.items;

import android.support.v7.widget.RecyclerView;

import ru.ok.view.adapter.ItemAdapter;
import ru.ok.view.myprofile.ResourceIds;

public class ProfileSupportItem extends ItemAdapter.Item {

    public ProfileSupportItem() {
        super(ResourceIds.ViewIds.view_type_profile_support);
    }

    /**
     * Intentionally empty; the support row's click handling lives in its holder.
     */
    @Override
    protected void bind(RecyclerView.ViewHolder holder) {

    }
}
