/*
 * Extends a comment with a sync state and error info, for a comment kept locally until it is sent;
 * equality adds the sync state to the base comment's equality.
 */
package ru.ok.b.comment;

import ru.ok.b.discussion.Discussion;
import ru.ok.discussion.Comment;
import ru.ok.model.error.ErrorInfo;
import ru.ok.resource.Resource;

public class UnsyncedLocalComment extends Comment {
    public final ErrorInfo errorInfo;
    public final int syncState;

    public UnsyncedLocalComment(Discussion targetRef, String id, String text, long date, String authorId, int authorType, int syncState, ErrorInfo errorInfo) {
        super(targetRef, id, text, date, authorId, authorType);
        this.syncState = syncState;
        this.errorInfo = errorInfo;
    }

    @Override
    public String toString() {
        // The sync state prints as a name from the status formatter rather than as its raw int.
        return "UnsyncedLocalComment{discussion=" + this.target + ", text='" + this.text + '\'' + ", creationTs=" + this.date + ", syncState=" + Resource.Status.StatusFormatter.stateName(this.syncState) + ", errorInfo=" + this.errorInfo + '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof UnsyncedLocalComment) || !super.equals(o)) {
            return false;
        }
        // errorInfo is not compared, so two instances that differ only in it are equal.
        return this.syncState == ((UnsyncedLocalComment) o).syncState;
    }

    @Override
    public int hashCode() {
        // Combines with a multiplier of 31: a base hash of 10 and a state of 2 give 312. It uses
        // the same syncState that equals compares.
        return (super.hashCode() * 31) + this.syncState;
    }
}
