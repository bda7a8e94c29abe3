package ru.ok.b.model;

/**
 * Whose stream is shown: type 1 the current user's main feed, 2 a user's feed, 3 a group's feed.
 * Equal type and id mean the same stream, so instances serve as map keys.
 */
public final class AuthorInfo {
    public final int type;
    public final String id;

    private AuthorInfo(int type, String id) {
        this.type = type;
        this.id = id;
    }

    public static AuthorInfo forCurrentUser() {
        return new AuthorInfo(1, null);
    }

    /**
     * The current user's main feed, the same stream as forCurrentUser.
     */
    public static AuthorInfo get() {
        return forCurrentUser();
    }

    public static AuthorInfo forUser(String userId) {
        return new AuthorInfo(2, userId);
    }

    public static AuthorInfo forOwner(String ownerId) {
        return new AuthorInfo(3, ownerId);
    }

    /**
     * "main", "user_<id>" or "group_<id>".
     */
    public String getKey() {
        switch (type) {
            case 2:
                return "user_" + id;
            case 3:
                return "group_" + id;
            default:
                return "main";
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AuthorInfo)) return false;
        AuthorInfo that = (AuthorInfo) o;
        return type == that.type && (id == null ? that.id == null : id.equals(that.id));
    }

    @Override
    public int hashCode() {
        return type * 31 + (id == null ? 0 : id.hashCode());
    }

    @Override
    public String toString() {
        return "AuthorInfo{" + getKey() + '}';
    }
}
