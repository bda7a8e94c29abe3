/*
 * Supplies the ProfileAction instance that ProfileAction.ProfileActionHolder stores on first use.
 */
package ru.ok.view.profile.action;

public interface ProfileActionFactory {

    ProfileAction create();

}
