/*
 * Hands each discussion a new ActionCacheFactory renderer built with the application and display
 * metrics, so unsynced local comments there render as local comment items.
 */
package ru.ok.data.user.cache;

import android.app.Application;

import java.util.List;

import ru.ok.data.stream.feed.FeedSource;
import ru.ok.discussion.Comment;
import ru.ok.discussion.DiscussionInfo;
import ru.ok.b.display.DisplayMetrics2;
import ru.ok.render.Renderer;

public class ActionCacheProvider implements FeedSource {
    private final DisplayMetrics2 settings;
    private final Application application;

    public ActionCacheProvider(Application application, DisplayMetrics2 settings) {
        this.application = application;
        this.settings = settings;
    }

    @Override
    public Renderer<Comment,List<Comment>> createRenderer(DiscussionInfo discussion) {
        // A new renderer is made per call; nothing is shared between discussions.
        return new ActionCacheFactory(application, settings, discussion);
    }
}
