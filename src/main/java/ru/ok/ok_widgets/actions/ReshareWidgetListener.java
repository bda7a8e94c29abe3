/*
 * Receives reshare clicks with the reshare state and content key; the discussion variant serves
 * reshare-count clicks.
 */
package ru.ok.ok_widgets.actions;

import android.view.View;

import ru.ok.b.discussion.Discussion;
import ru.ok.model.state.LikeInfoState;

public interface ReshareWidgetListener {
    void onReshareClick(View v, LikeInfoState reshareInfo, String contentKey);

    void onReshareWithDiscussionClick(View v, LikeInfoState reshareInfo, Discussion discussion, String contentKey);
}
