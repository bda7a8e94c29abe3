/*
 * Loads one comment page for a discussion as an RxTask by passing the discussion, anchor and page
 * number to the DataSource unchanged. When the discussion's info carries a GroupInfo as its extra,
 * every comment in that page written by that group is then given that GroupInfo as its author, so
 * group comments show the info already held for the discussion. compute only calls load.
 */
package ru.ok.data.feed2;

import java.util.List;

import ru.ok.data.RxTask;
import ru.ok.discussion.Comment;
import ru.ok.discussion.DiscussionInfo;
import ru.ok.b.discussion.Discussion;
import ru.ok.group.info.GroupInfo;
import ru.ok.b.paging.ChronologicalAnchor;
import ru.ok.b.paging.Page;
import ru.ok.util.PluralUtils;
import ru.ok.model.entity.EntityType;

public class CommentsPageTask extends RxTask<Page<Comment, ChronologicalAnchor>> {

    private final DataSource source;

    private final Discussion request;

    private final DiscussionInfo context;

    private final ChronologicalAnchor options;

    private final int page;

    protected CommentsPageTask(DataSource source, Discussion request,
                               DiscussionInfo context, ChronologicalAnchor options, int page) {
        this.source = source;
        this.request = request;
        this.context = context;
        this.options = options;
        this.page = page;
    }

    /**
     * Changes the comments inside the page in place and returns nothing; an empty page leaves
     * nothing to do.
     */
    private void applyUpdates(Page<Comment, ChronologicalAnchor> result, GroupInfo group) {
        List<Comment> list = result.getItems();
        int size = list.size();
        for (int i = 0; i < size; i++) {
            Comment comment = list.get(i);
            // Both checks must hold: a comment by a user whose id happens to equal the group's id
            // is left as it is.
            if (comment.authorType == EntityType.GROUP &&
                    PluralUtils.equalStrings(comment.authorId, group.getId())) {
                comment.setAuthor(group);
            }
        }
    }

    @Override
    protected Page<Comment, ChronologicalAnchor> compute() {
        return load();
    }

    protected Page<Comment, ChronologicalAnchor> load() {
        Page<Comment, ChronologicalAnchor> result =
                source.loadPage(request, options, page);
        // A null page from the source is returned as null, and context is never read in that case.
        if (result != null) {
            // context is dereferenced whenever a page comes back, so it must be non-null for any
            // request that can return items.
            Object extra = context.getExtra();
            if (extra instanceof GroupInfo) {
                applyUpdates(result, (GroupInfo) extra);
            }
        }
        return result;
    }

}
