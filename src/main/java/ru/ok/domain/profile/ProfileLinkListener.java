package ru.ok.domain.profile;

/**
 * Opens the profile of a user or a group.
 */
public interface ProfileLinkListener {

    void openUser(String userId);

    void openGroup(String groupId);
}
