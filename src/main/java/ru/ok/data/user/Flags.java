/*
 * Immutable pair of booleans named for uid and gid permission results.
 */
package ru.ok.data.user;

public class Flags {
    public final boolean allowedUid;
    public final boolean allowedGid;

    public Flags(boolean allowedUid, boolean allowedGid) {
        this.allowedUid = allowedUid;
        this.allowedGid = allowedGid;
    }
}
