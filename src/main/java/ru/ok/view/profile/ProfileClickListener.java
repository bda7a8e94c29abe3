/*
 * Receives home-button clicks from the profile header and the fragment.
 */
package ru.ok.view.profile;

public interface ProfileClickListener {
    void onHomeClick();
}
