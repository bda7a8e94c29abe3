/*
 * Click event carrying a GroupInfo; getCount returns the fixed group click resource id.
 */
package ru.ok.clicks;

import ru.ok.group.info.GroupInfo;
import ru.ok.render.CountProvider;

public class GroupClick implements CountProvider {
    public final GroupInfo group;

    public GroupClick(GroupInfo group) {
        this.group = group;
    }

    @Override
    public int getCount() {
        return R.id.click_type_group;
    }
}
