/*
 * Base stream presenter that also holds the screen source and uses it to build the footer
 * presenter, a VideoStatsLogger created on first request.
 */
package ru.ok.lite.stream;

import android.support.v4.app.Fragment;

import ru.ok.discussion.DiscussionListener;
import ru.ok.b.likeinfo.LikeInfoRepository;
import ru.ok.core.photo.PhotoNavigator;
import ru.ok.domain.profile.LikesSource;
import ru.ok.core.reactions.LikesNavigator;
import ru.ok.b.urlmap.UrlCallback;
import ru.ok.b.videoserial.VideoListener;
import ru.ok.b.videoserial.VideoSelectListener;
import ru.ok.lite.video.stats.VideoStatsLogger;
import ru.ok.view.resources.StreamPresenter;
import ru.ok.view.video.widget.ScreenSource;

public class FeedPlayerProvider extends StreamPresenter {

    private final ScreenSource playerFactory;

    public FeedPlayerProvider(Fragment fragment, PhotoNavigator photoNavigator, LikesSource likesSource, DiscussionListener discussionListener, VideoSelectListener videoSelectListener, UrlCallback urlCallback, LikesNavigator headerNavigator, LikeInfoRepository likeInfoRepository, ScreenSource playerFactory) {
        super(fragment, photoNavigator, likesSource, discussionListener, videoSelectListener, urlCallback, headerNavigator, likeInfoRepository);
        this.playerFactory = playerFactory;
    }
    /**
     * Cached footer presenter, null until getFooterPresenter first runs.
     */
    private VideoListener player;
    @Override
    public VideoListener getFooterPresenter() {
        // The first call builds the logger with the screen source. Every later call returns that
        // same instance, so each presenter keeps one logger.
        if (player == null) {
            player = new VideoStatsLogger(playerFactory);
        }
        return player;
    }

}
