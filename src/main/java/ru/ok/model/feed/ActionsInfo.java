package ru.ok.model.feed;

import ru.ok.b.discussion.Discussion;
import ru.ok.b.likeinfo.LikeInfo;
import ru.ok.model.discussion.DiscussionType;
import ru.ok.model.info.ItemInfo;
import ru.ok.model.state.LikeInfoState;

/**
 * Footer with the action widgets of an entity: its likes (owner), its discussion (source), its
 * reshare state (context) and the kind of discussion the comments button opens. As an ItemInfo it
 * carries the discussion's id and type, the reshare state and the likes.
 */
public class ActionsInfo extends ItemInfo {
    public final LikeInfo owner;
    public final Discussion source;
    public final LikeInfoState context;
    public final DiscussionType discussionType;

    public ActionsInfo(LikeInfo owner, Discussion source, LikeInfoState context) {
        this(owner, source, context, null);
    }

    public ActionsInfo(LikeInfo owner, Discussion source, LikeInfoState context, DiscussionType discussionType) {
        super(source == null ? null : source.id, source == null ? 0 : source.type, context, owner);
        this.owner = owner;
        this.source = source;
        this.context = context;
        this.discussionType = discussionType;
    }
}
