/*
 * Forwards user and group open requests to a delegate, except for one id of the configured kind:
 * type 7 drops openUser for ignoredId, and type 2 drops openGroup for it. With type 7 and
 * ignoredId "a", openUser("a") is dropped while openGroup("a") still goes through.
 */
package ru.ok.presentation.profile;

import ru.ok.domain.profile.ProfileLinkListener;
import ru.ok.domain.profile.LikesSource;

public class FilteredProfileListener implements ProfileLinkListener, LikesSource {

    private final ProfileLinkListener delegate;
    private final int targetType;
    private final String ignoredId;

    public FilteredProfileListener(ProfileLinkListener delegate, String ignoredId, int targetType) {
        this.delegate = delegate;
        this.ignoredId = ignoredId;
        this.targetType = targetType;
    }

    @Override
    public void openUser(String userId) {
        if (this.targetType != 7 || !userId.equals(this.ignoredId)) {
            this.delegate.openUser(userId);
        }
    }

    @Override
    public void openGroup(String groupId) {
        if (this.targetType != 2 || !groupId.equals(this.ignoredId)) {
            this.delegate.openGroup(groupId);
        }
    }
}
