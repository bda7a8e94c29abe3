/*
 * Holds the single logout row and lets its enabled flag be changed after creation.
 */
package ru.ok.view.pages.profile;

import android.content.Context;

import ru.ok.presentation.myprofile.settings.MyProfileSettingsView;
import ru.ok.view.myprofile.items.ProfileLogoutItem;

public class ToggleSettingsAdapter extends SettingsViewTypeAdapter {
    final ProfileLogoutItem logoutItem = new ProfileLogoutItem();

    public ToggleSettingsAdapter(Context context, MyProfileSettingsView.MyProfileSettingsCallbacks settingsListener) {
        super(context, settingsListener);
        addItem(logoutItem, 0);
    }

    /**
     * Sets the flag on the item and then refreshes position 0, which is the only item this adapter
     * adds, so the row is rebound with the new value.
     */
    public void setLogoutEnabled(boolean enabled) {
        logoutItem.enabled = enabled;
        notifyItemChanged(0);
    }
}
