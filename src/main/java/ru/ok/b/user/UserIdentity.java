/*
 * Common view of a user for display: a name, avatar URLs and, through Referenceable, an id and a
 * reference. Its default methods alias these under the names the avatar views read.
 */
package ru.ok.b.user;

import ru.ok.model.entity.Referenceable;

public interface UserIdentity extends Referenceable {

    String getDisplayName();

    String getAvatarUrl();

    String getBigAvatarUrl();

    /**
     * The avatar views' names for getAvatarUrl, getBigAvatarUrl and getTypeId.
     */
    default String getPicUrl() {
        return getAvatarUrl();
    }

    default String getBigPicUrl() {
        return getBigAvatarUrl();
    }

    default int getType() {
        return getTypeId();
    }
}
