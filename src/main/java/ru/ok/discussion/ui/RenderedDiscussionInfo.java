/*
 * A DiscussionInfo copy, with content and extra carried over by the copy constructor, plus a list
 * of render items.
 */
package ru.ok.discussion.ui;

import java.util.ArrayList;

import ru.ok.discussion.DiscussionInfo;
import ru.ok.render.RenderItem;

public class RenderedDiscussionInfo extends DiscussionInfo {

    public final ArrayList<RenderItem<DiscussionInfo>> renders;

    public RenderedDiscussionInfo(DiscussionInfo info, ArrayList<RenderItem<DiscussionInfo>> renders) {
        super(info);
        this.renders = renders;
    }
}
