package ru.ok.domain.profile;

/**
 * Opens user and group profiles. The callers use several names for the two operations:
 * openUser, showUser, openProfile and openUserProfile open a user; openGroup, showGroup and
 * openGroupProfile open a group. openUser/openUserProfile and openGroup/openGroupProfile call
 * each other, so an implementation overrides one of each pair.
 */
public interface LikesSource extends ProfileLinkListener {

    default void openUserProfile(String uid) {
        openUser(uid);
    }

    default void openGroupProfile(String gid) {
        openGroup(gid);
    }

    @Override
    default void openUser(String uid) {
        openUserProfile(uid);
    }

    @Override
    default void openGroup(String gid) {
        openGroupProfile(gid);
    }

    default void showUser(String uid) {
        openUser(uid);
    }

    default void showGroup(String gid) {
        openGroup(gid);
    }

    default void openProfile(String uid) {
        openUser(uid);
    }
}
