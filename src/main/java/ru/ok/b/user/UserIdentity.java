package ru.ok.b.user;

import ru.ok.model.entity.Referenceable;

/**
 * Minimal user view: a display name plus small and big avatar URLs.
 */
public interface UserIdentity extends Referenceable {

    String getDisplayName();

    String getAvatarUrl();

    String getBigAvatarUrl();
}
