/*
 * Passes an entity's owner like info, discussion source and like state to a stream listener as one
 * actions bundle, tagged with a discussion type and an optional tag.
 */
package ru.ok.render.stream;

import ru.ok.b.discussion.Discussion;
import ru.ok.model.discussion.DiscussionType;
import ru.ok.b.discussion.DiscussionTypes;
import ru.ok.model.entity.AbstractEntity;
import ru.ok.model.feed.ActionsInfo;
import ru.ok.b.likeinfo.LikeInfo;
import ru.ok.model.state.LikeInfoState;

public final class StreamDispatcher {

    public static void dispatch(AbstractEntity entity, StreamEntry listener) {
        // Defaults to the group discussion type and a null tag.
        dispatchWithOptions(entity, listener, DiscussionTypes.groupType, null);
    }

    public static void dispatchWithOptions(AbstractEntity entity, StreamEntry listener, DiscussionType type, String entityTag) {
        LikeInfo owner = entity.getOwner();
        Discussion source = entity.getSource();
        LikeInfoState context = entity.getContext();
        // Nothing is sent when all three are null.
        if (!(owner == null && source == null && context == null)) {
            listener.setContentWithTag(new ActionsInfo(owner, source, context, type), entity, entityTag);
        }
    }
}
