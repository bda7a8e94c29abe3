/*
 * Flattens a list of comments into render items: for each comment a header with the author and a
 * click target, then items for its photo and video attachments, then a footer with likes and a
 * relative time. Each helper appends to out and returns how many items it added, and render uses
 * those counts to number each comment's items from zero within that comment.
 */
package ru.ok.data.stream.feed;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;

import ru.ok.clicks.GroupClick;
import ru.ok.clicks.UserClick;
import ru.ok.discussion.Comment;
import ru.ok.discussion.DiscussionInfo;
import ru.ok.comments.items.CommentFooterItem;
import ru.ok.comments.items.CommentItem;
import ru.ok.b.display.DisplayMetrics2;
import ru.ok.model.entity.AbstractEntity;
import ru.ok.group.info.GroupInfo;
import ru.ok.b.photo.Photo;
import ru.ok.b.user.UserIdentity;
import ru.ok.b.user.UserInfo;
import ru.ok.b.videoserial.Video;
import ru.ok.render.CountProvider;
import ru.ok.render.RenderItem;
import ru.ok.render.Renderer;
import ru.ok.render.stream.SinglePhotoLayout;
import ru.ok.render.stream.VideoLayout;
import ru.ok.util.TimeFormatter;

public class CommentsRenderer implements Renderer<Comment, List<Comment>> {
    private final Application application;
    private final DiscussionInfo query;
    private final DisplayMetrics2 settings;

    public CommentsRenderer(Application application, DisplayMetrics2 settings, DiscussionInfo info) {
        this.application = application;
        this.query = info;
        this.settings = settings;
    }

    /**
     * Returns the number of items added for one comment: one header, the attachment items and one
     * footer, so a comment without attachments gives 2.
     */
    private int renderItem(Comment comment, int position, List<RenderItem<Comment>> out) {
        UserIdentity author = comment.getAuthor();
        // Authors that are neither users nor groups get a null click target.
        CountProvider authorClick = null;
        if (author instanceof UserInfo) {
            authorClick = new UserClick((UserInfo) author);
        } else if (author instanceof GroupInfo) {
            authorClick = new GroupClick((GroupInfo) author);
        }
        out.add(createItem(comment, author, authorClick, comment.getReplyToUser()));
        int pos = position + 1;
        if (comment.attachments != null) {
            pos += renderItems(comment, comment.attachments, pos, out);
        }
        String text = TimeFormatter.formatRelativeShort(this.application, comment.date);
        out.add(new CommentFooterItem(comment, comment.likeInfo, text));
        pos++;
        return pos - position;
    }

    /**
     * Attachments other than photos and videos are skipped and add nothing to the count.
     */
    private int renderItems(Comment comment, ArrayList<AbstractEntity> items, int position, List<RenderItem<Comment>> out) {
        int size = items.size();
        for (int i = 0; i < size; i++) {
        }
        int pos = position;
        for (int index = 0; index < size; index++) {
            AbstractEntity item = items.get(index);
            if (item instanceof Photo) {
                pos += renderLayout(comment, (Photo) item, pos, out);
            } else if (item instanceof Video) {
                pos += renderGroup(comment, (Video) item, pos, out);
            }
        }
        return pos - position;
    }

    private int renderLayout(Comment comment, Photo item, int position, List<RenderItem<Comment>> out) {
        // Built for each photo, so its items carry the comment that the photo belongs to.
        return new SinglePhotoLayout<>(comment, this.settings, 52, 20).layout(item, position, out);
    }

    private int renderGroup(Comment comment, Video video, int position, List<RenderItem<Comment>> out) {
        // Built for each video in the same way as the photo layout.
        return new VideoLayout<>(comment, this.settings, null, null).layout(video, position, out);
    }

    @Override
    public int render(List<Comment> in, int position, List<RenderItem<Comment>> out) {
        int total = 0;
        for (int i = 0; i != in.size(); i++) {
            // Records where this comment's items begin in out, so the loop below can find them.
            int first = out.size();
            int count = renderItem(in.get(i), 0, out);
            total += count;
            // items of each comment are numbered within that comment
            for (int k = 0; k < count; k++) {
                // Example: a comment without attachments gives count 2, so its header gets
                // position 0 of 2 and its footer position 1 of 2.
                out.get(first + k).setPosition(k, count);
            }
        }
        return total;
    }

    /**
     * Overridable hook that builds the header item for a comment.
     */
    protected CommentItem createItem(Comment data, UserIdentity author, CountProvider countProvider, UserIdentity entity) {
        return new CommentItem(data, author, countProvider, data.getReplyToUser());
    }
}
