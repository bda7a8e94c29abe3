package ru.ok.app.ref;

import ru.ok.b.user.UserIdentity;
import ru.ok.model.entity.EntityType;

/**
 * Adapts a BaseAppRef to the UserIdentity interface. The reference, id and user entity type are
 * fixed. The wrapped ref's appId is returned as the display name and its title as the avatar URL.
 * The big avatar is always null.
 */
public class AccountInfoRef implements UserIdentity {
    private final BaseAppRef ref;

    public AccountInfoRef(BaseAppRef ref) {
        this.ref = ref;
    }

    @Override
    public String getReference() {
        return "account_info_ref";
    }

    @Override
    public String getId() {
        return "unknown_account_id";
    }

    @Override
    public int getTypeId() {
        return EntityType.USER;
    }

    @Override
    public String getDisplayName() {
        return ref.appId;
    }

    @Override
    public String getAvatarUrl() {
        return ref.title;
    }

    @Override
    public String getBigAvatarUrl() {
        return null;
    }
}
