/*
 * Contract for pushing like, discussion, reshare and views data into an action widget in one call.
 */
package ru.ok.ok_widgets.actions;

import ru.ok.b.discussion.Discussion;
import ru.ok.b.likeinfo.LikeInfo;
import ru.ok.b.likeinfo.LikeInfoWithId;
import ru.ok.model.state.LikeInfoState;

public interface ActionBinder {
    void bind(LikeInfo likeInfo, Discussion discussion, LikeInfoState reshareInfo, LikeInfoWithId viewsInfo);
}
