/*
 * One shared ProfileAction is created through the static factory when ProfileActionHolder is first
 * loaded; factory must be set before then, or the holder's initialization fails.
 */
package ru.ok.view.profile.action;

import ru.ok.view.profile.UserProfileFragment;

public abstract class ProfileAction {

    public static ProfileActionFactory factory;

    public static final class ProfileActionHolder {

        public static final ProfileAction instance = ProfileAction.factory.create();

    }

    public abstract void bind(UserProfileFragment fragment);

}
