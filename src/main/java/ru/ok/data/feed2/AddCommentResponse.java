/*
 * Carries the outcome of adding a comment: the comment that comes back and its id string, both
 * public and mutable, with toString printing both.
 */
package ru.ok.data.feed2;

import ru.ok.discussion.Comment;

public class AddCommentResponse {

    public Comment comment;

    public String id;

    @Override
    public String toString() {
        return "AddCommentResponse{comment=" + comment + ", id='" + id + "'}";
    }

}
