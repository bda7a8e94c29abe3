/*
 * Creates the renderer that turns a page of comments into items for a given discussion.
 */
package ru.ok.data.stream.feed;

import java.util.List;

import ru.ok.discussion.Comment;
import ru.ok.discussion.DiscussionInfo;
import ru.ok.render.Renderer;

public interface FeedSource {
    Renderer<Comment, List<Comment>> createRenderer(DiscussionInfo discussionInfo);
}
