/*
 * Builds the support section from a support item and a space item, which are added in the
 * constructor so the rows exist as soon as ProfileSettingsView attaches this adapter.
 */
package ru.ok.view.pages.profile;

import android.content.Context;

import ru.ok.presentation.myprofile.settings.MyProfileSettingsView;
import ru.ok.view.myprofile.ResourceIds;
import ru.ok.view.myprofile.items.ProfileSpaceItem;
import ru.ok.view.myprofile.items.ProfileSupportItem;

public class SupportSettingsAdapter extends SettingsViewTypeAdapter {
    public SupportSettingsAdapter(Context context, MyProfileSettingsView.MyProfileSettingsCallbacks callbacks) {
        super(context, callbacks);
        addItem(new ProfileSupportItem(), 0);
        addItem(new ProfileSpaceItem(), ResourceIds.ViewIds.view_type_profile_support);
    }
}
