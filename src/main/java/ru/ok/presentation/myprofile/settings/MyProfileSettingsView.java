/*
 * Contract for the profile settings view: it takes callbacks for logout and FAQ clicks and shows
 * whether the friends and FAQ entries are enabled.
 */
package ru.ok.presentation.myprofile.settings;

public interface MyProfileSettingsView {

    interface MyProfileSettingsCallbacks {
        void onLogoutClicked();
        void onFaqClicked();
    }

    void setCallbacks(MyProfileSettingsCallbacks myProfileSettingsCallbacks);
    void setFriendsEnabled(boolean enabled);
    void setFaqEnabled(boolean enabled);

}
