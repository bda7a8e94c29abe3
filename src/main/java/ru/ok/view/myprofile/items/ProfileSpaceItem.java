/*
 * List entry for the spacer row: it carries only its view type and holds no data.
 */
package ru.ok.view.myprofile.items;

import android.support.v7.widget.RecyclerView;

import ru.ok.view.adapter.ItemAdapter;
import ru.ok.view.myprofile.ResourceIds;

public class ProfileSpaceItem extends ItemAdapter.Item {

    public ProfileSpaceItem() {
        super(ResourceIds.ViewIds.view_type_profile_space);
    }

    /**
     * Intentionally empty, so binding leaves the spacer view unchanged.
     */
    @Override
    protected void bind(RecyclerView.ViewHolder holder) {

    }
}
